/*
 * Adds Basic authentication to outgoing OkHttp requests. Each request's URL is logged under the
 * "API" tag, and its headers are replaced by an Authorization and User-Agent pair. The request is
 * then passed on through the chain, and the response code is logged before the response is
 * returned.
 */
package unnamed

import java.util.Objects
import okhttp3.Credentials
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Interceptor untuk menambahkan Basic Authentication header.
 */
class BasicAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val logger = Timber.Forest
        logger.tag("API")
        logger.d(Objects.toString(request.url))

        // headers() replaces the whole header set, so any header the caller put on the request is
        // dropped rather than merged.
        val authenticatedRequest = request.newBuilder()
            .headers(mapOf(
                "Authorization" to Credentials.basic("YOUR_API_USER", "YOUR_API_PASSWORD"),
                "User-Agent" to "newsapp-android"
            ).toHeaders())
            .build()

        val response = chain.proceed(authenticatedRequest)

        // Timber's tag applies only to the next log call, so it is set again before the second
        // message.
        logger.tag("API")
        logger.d("${response.code} " + Objects.toString(response.request.url))

        return response
    }
}
