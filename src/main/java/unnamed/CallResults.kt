package unnamed

import retrofit2.Call
import retrofit2.Response

/**
 * True when the reply to this call came back with a 2xx status.
 */
fun <T> Call<T>.isSuccessfulResponse(response: Response<T>): Boolean = response.isSuccessful

/**
 * The full URL this call requested, for failure reports.
 */
fun Call<*>.requestUrl(): String = request().url.toString()

/**
 * The status code as text after [prefix], e.g. withPrefix(404, "Code ") gives "Code 404".
 */
fun withPrefix(code: Int, prefix: String): String = prefix + code
