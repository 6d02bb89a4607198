/*
 * Holds one Retrofit API for push requests, built when the class is first loaded, with a lenient
 * Gson converter, request logging and callbacks delivered on the main thread through
 * RestClient.MAIN_THREAD. Its base URL goes through RestClient.baseUrl, so the same
 * system-property override applies, and touching RestClient here runs RestClient's own client
 * setup first.
 */
package com.belneza.kompas.official.components.api;

import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.configs.LoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PushClient {
    private static API pushApi;

    static {
        try {
            initPushApi();
        } catch (OutOfMemoryError e) {
            // Only OutOfMemoryError is caught; pushApi is then left null, and getPushApi returns
            // null.
            Logging.setLog(Logging.LOG_INFO, "PushClient", "OutOfMemoryError", null);
        }
    }

    public static API getPushApi() {
        return pushApi;
    }

    private static void initPushApi() {
        Gson gLenient = new GsonBuilder().setLenient().create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .build();

        Retrofit mcfPushRetrofit = new Retrofit.Builder()
                .baseUrl(RestClient.baseUrl("http://apps.news.example/apns/"))
                .addConverterFactory(GsonConverterFactory.create(gLenient))
                .callbackExecutor(RestClient.MAIN_THREAD)
                .client(okHttpClient)
                .build();

        pushApi = mcfPushRetrofit.create(API.class);
    }
}
