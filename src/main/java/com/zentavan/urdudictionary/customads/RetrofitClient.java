/*
 * Builds a fresh AdsApi on every call from one of two static base URLs that callers fill in. The
 * two factory methods differ only in which URL they use, and each call picks up the URL current at
 * that moment.
 */
package com.zentavan.urdudictionary.customads;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static String baseUrl = "";
    public static String secondaryBaseUrl = "";

    public static AdsApi createPrimaryService() {
        // The interceptor is configured but never attached to a client
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit rejects a base URL that is not an absolute http or https URL or that lacks a
        // trailing slash, so baseUrl must be set before this runs.
        builder.baseUrl(baseUrl);
        return builder.build().create(AdsApi.class);
    }

    public static AdsApi createSecondaryService() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.baseUrl(secondaryBaseUrl);
        return builder.build().create(AdsApi.class);
    }
}
