/*
 * Builds Retrofit clients that parse JSON with Gson and deliver callbacks on the Android main
 * thread. Each call builds a new Retrofit instance and caches nothing. getBaseClient reads its URL
 * from the system property on every call, so a property set before the first request takes effect.
 */
package com.cz.APlusPlayerTV.API;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the app's own API.
 */
public class APIClient {

    /** System property with the base client's URL; the start command and the tests set it. */
    public static final String BASE_URL_PROPERTY = "aplus.api.base_url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /** A client for baseUrl ("/" is appended when missing). */
    public static Retrofit dynamicClient(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in "/", and relative paths such as
        // api/config resolve under it; e.g. "B/app" becomes "B/app/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as Retrofit does by itself only when it sees Dalvik.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /** The client for the config server, at the URL of BASE_URL_PROPERTY. */
    public static Retrofit getBaseClient() {
        return dynamicClient(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }
}
