/*
 * OkHttp interceptor that logs each request URL under tag "API", forwards a rebuilt copy of the
 * request, and logs the response code.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        chain.getClass();

        Request request = chain.request();
        Log.d("API",  "Request -> " +  request.url());

        Request.Builder builder = request.newBuilder();
        Request request2 = builder.build();
        Response response = chain.proceed(request2);

        // The URL is taken from the request attached to the response, which can differ from the
        // original request when the call is redirected.
        Request request3 = response.request();

        Log.d("API",  "Response <- " +  response.code() + ": " + request3.url());
        return response;
    }
}
