/*
 * Builds the Retrofit service objects for the app's backends once per process, at class load, and
 * hands them out through static getters. initClients creates two OkHttp clients with logging, one
 * of which can answer authentication challenges with basic credentials. It then builds eight
 * Retrofit instances, each pairing a base URL (passed through baseUrl for an optional host
 * override) with a lenient Gson converter and the MAIN_THREAD callback executor. Only the
 * push-server service uses the authenticating client; the others share the plain client and
 * therefore its connection pool.
 */
package com.belneza.kompas.official.components.api;

import android.os.Handler;
import android.os.Looper;

import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.configs.LoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    /**
     * Replies are handed to the listeners on the main thread, as Retrofit does on a device.
     */
    static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // A new Handler is made for each call; posting to the main Looper queues the callback
            // behind pending UI work rather than running it on the network thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private static API apiDefault;
    private static APIS apisDefault;
    private static API api2016;
    private static API apiColl;
    private static API apiMy;
    private static API apiXml;
    private static APIS ssoApis; //SSO API
    private static API mcfPushApi;

    static {
        try {
            initClients();
        } catch (OutOfMemoryError e) {
            Logging.setLog(Logging.LOG_INFO, "RestClient", "OutOfMemoryError", null);
        }
    }

    public static API getApiDefault() {
        return apiDefault;
    }

    public static APIS getApisDefault() {
        return apisDefault;
    }

    public static API getApi2016() {
        return api2016;
    }

    public static API getApiColl() {
        return apiColl;
    }

    public static API getApiMy() {
        return apiMy;
    }

    public static API getApiXml() {
        return apiXml;
    }

    public static APIS getSsoApis() {
        return ssoApis;
    }

    public static API getMcfPushApi() {
        return mcfPushApi;
    }

    /**
     * The base URL a client uses: namedUrl itself, or its path on the host given by the system
     * property kompas.api.base when that is set ("http://127.0.0.1:8089/" turns
     * "http://api.news.example/2016/" into "http://127.0.0.1:8089/2016/").
     */
    public static String baseUrl(String namedUrl) {
        String base = System.getProperty("kompas.api.base");
        if (base == null || base.trim().isEmpty()) return namedUrl;
        // Trailing slashes on the override are dropped, and the lowercase scheme, the host and the
        // first slash are cut from namedUrl, so a host-only name yields the override plus a single
        // slash. The result keeps namedUrl's trailing slash, which Retrofit requires of a base
        // URL.
        return base.replaceAll("/+$", "") + "/" + namedUrl.replaceFirst("^[a-z]+://[^/]+/?", "");
    }

    private static void initClients() {
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        Gson gLenient = new GsonBuilder().setLenient().create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .build();

        OkHttpClient okHttpClientWithAuthentication = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .authenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        // OkHttp calls this after a 401 reply; returning null when the failed
                        // request already carried credentials gives up instead of retrying with
                        // the same header again and again.
                        if (response.request().header("Authorization") != null) {
                            return null;
                        }
                        String credential = Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD");
                        // Otherwise the request is repeated with a Basic Authorization header
                        // built from the fixed username and password.
                        return response.request().newBuilder()
                                .header("Authorization", credential)
                                .build();
                    }
                })
                .build();

        Retrofit retrofitDefault = new Retrofit.Builder()
                .baseUrl(baseUrl("http://api.news.example/external/"))
                .addConverterFactory(GsonConverterFactory.create(gLenient))
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient)
                .build();

        Retrofit retrofitExternalApis = new Retrofit.Builder()
                .baseUrl(baseUrl("http://apis.news.example/"))
                .addConverterFactory(GsonConverterFactory.create(gLenient))
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient)
                .build();

        Retrofit retrofit2016 = new Retrofit.Builder()
                .baseUrl(baseUrl("http://api.news.example/2016/"))
                .addConverterFactory(GsonConverterFactory.create(gLenient))
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient)
                .build();

        Retrofit retrofitColl = new Retrofit.Builder()
                .baseUrl(baseUrl("http://api.news.example/coll/"))
                .addConverterFactory(GsonConverterFactory.create(gLenient))
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient)
                .build();

        Retrofit retrofitMy = new Retrofit.Builder()
                .baseUrl(baseUrl("http://api.my.news.example/"))
                .addConverterFactory(GsonConverterFactory.create(gLenient))
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient)
                .build();

        Retrofit retrofitXml = new Retrofit.Builder()
                .baseUrl(baseUrl("http://xml.news.example/"))
                .addConverterFactory(GsonConverterFactory.create(gLenient))
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient)
                .build();

        Retrofit ssoApisRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl("http://sso-apis.news.example/"))
                .addConverterFactory(GsonConverterFactory.create(gLenient))
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient)
                .build();
        ssoApis = ssoApisRetrofit.create(APIS.class);


        Retrofit mcfPushApiRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl("http://mcf-push.news.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gLenient))
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClientWithAuthentication)
                .build();
        mcfPushApi = mcfPushApiRetrofit.create(API.class);

        // These six are assigned last, so an OutOfMemoryError earlier in setup leaves them null
        // while ssoApis and mcfPushApi may already be set.
        apiDefault = retrofitDefault.create(API.class);
        apisDefault = retrofitExternalApis.create(APIS.class);
        api2016 = retrofit2016.create(API.class);
        apiColl = retrofitColl.create(API.class);
        apiMy = retrofitMy.create(API.class);
        apiXml = retrofitXml.create(API.class);
    }
}
