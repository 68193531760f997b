/*
 * native-lib: the three settings UrTranslatorApp reads at start. Each value comes from an
 * environment variable that points at a server on this machine, "" when it is unset.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL
Java_com_zentavan_urdudictionary_UrTranslatorApp_getADSBASEURLNEW(JNIEnv *env, jobject thiz) {
    return setting(env, "URDU_ADS_BASE_URL");
}

JNIEXPORT jstring JNICALL
Java_com_zentavan_urdudictionary_UrTranslatorApp_getGoogleTranslate(JNIEnv *env, jobject thiz) {
    return setting(env, "URDU_TRANSLATE_BASE_URL");
}

JNIEXPORT jstring JNICALL
Java_com_zentavan_urdudictionary_UrTranslatorApp_getYandexAPIKEY1(JNIEnv *env, jobject thiz) {
    return setting(env, "URDU_TRANSLATE_KEY");
}
