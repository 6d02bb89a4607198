/*
 * OkHttp interceptor that, while debug logging is enabled for the tag TAG, logs each request's
 * URL, connection, headers and POST body. It then logs the response's URL, elapsed time, headers
 * and full body. Reading the body consumes it, so the response is rebuilt around the buffered
 * text.
 */
package com.belneza.kompas.official.configs;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // When the tag is not loggable, the request passes straight through and no body is read.
        if (!Log.isLoggable("TAG", Log.DEBUG)) {
            return chain.proceed(request);
        }

        long t1 = System.nanoTime();
        String method = "request";
        String requestLog = String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers());
        if (request.method().compareToIgnoreCase("post") == 0) {
            requestLog = "\n" + requestLog + "\n" + bodyToString(request);
        }
        Log.d("TAG", method + "\n" + requestLog);

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // Elapsed nanoseconds are divided by 1e6 to give milliseconds, so 2,500,000 ns is shown as
        // 2.5ms.
        String responseLog = String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers());

        // The whole body is loaded into memory as one string, however large it is.
        String bodyString = response.body().string();

        Log.d("TAG", "response" + "\n" + responseLog + "\n" + bodyString);

        // The body was consumed above, so hand back a fresh copy of it
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), bodyString))
                .build();
    }

    /**
     * Returns the body as UTF-8 text, or "did not work" if writing it fails. The request must have
     * a body.
     */
    public static String bodyToString(final Request request){
        String bodyPost = "did not work";
        try {
            final Request copy = request.newBuilder().build();

            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);

            bodyPost = buffer.readUtf8();
        } catch (final IOException e) {}

        return bodyPost;
    }
}
