/*
 * Declares a Retrofit GET whose address is passed in per call via @Url, returning the body as a
 * Gson JsonObject.
 */
package com.rendanix.studio.cricket.util;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface ApiServices {
    @Headers("Content-Type: application/json")
    @GET
    Call<JsonObject> getCityState(@Url String url);

}
