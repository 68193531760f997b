package com.zentavan.urdudictionary.customads;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the ad backend, resolved against whatever base URL the building Retrofit
 * instance uses: two POST calls that send a caller-built JSON body and return raw JSON, and a GET
 * translation query.
 */
public interface AdsApi {
    @Headers("Content-Type: application/json")
    @POST("Application/getAdsSettings")
    Call<JsonElement> getAdsSettings(@Body RequestBody requestBody);
    @Headers("Content-Type: application/json")
    @POST("AP/incrementAppClick")
    Call<JsonElement> incrementAppClick(@Body RequestBody requestBody);

    @GET("translate_a/single?client=gtx&dt=t")
    Call<JsonElement> translate(@Query("sl") String sourceLang, @Query("tl") String targetLang, @Query("q") String text);
}
