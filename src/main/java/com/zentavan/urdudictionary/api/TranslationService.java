/*
 * Declares Retrofit endpoints for text translation: two callback-style methods in the older
 * Retrofit API that query a langpair endpoint, one with an added key, and one newer Retrofit call
 * that sends source language, target language and text as query parameters.
 */
package com.zentavan.urdudictionary.api;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

import retrofit2.Call;

public interface TranslationService {

    @GET("/api/get")
    void fetchTranslation(@Query("q") String query, @Query("langpair") String langpair,
                          Callback<Response> cb);

    @GET("/api/get")
    void fetchTranslationWithKey(@Query("key") String key, @Query("q") String query,
                                 @Query("langpair") String langpair, Callback<Response> cb);

    @retrofit2.http.GET("translate_a/single?client=gtx&dt=t")
    Call<JsonElement> translate(@retrofit2.http.Query("sl") String sourceLang, @retrofit2.http.Query("tl") String targetLang, @retrofit2.http.Query("q") String text);
}
