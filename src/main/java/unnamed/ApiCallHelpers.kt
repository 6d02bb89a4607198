package unnamed

import retrofit2.Call
import retrofit2.Response

/**
 * True when the server answered with a 2xx status.
 */
fun <T> Call<T>.isSuccessfulResponse(response: Response<T>): Boolean = response.isSuccessful

/**
 * The full URL this call requested, as reported with a failed call.
 */
fun Call<*>.requestUrl(): String = request().url.toString()

/**
 * The status code written after prefix. Example: withPrefix(404, "Code ") gives "Code 404".
 */
fun withPrefix(code: Int, prefix: String): String = prefix + code
