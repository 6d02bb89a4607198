package unnamed

import retrofit2.Call

/**
 * The full URL this call requested, for failure reports.
 */
fun Call<*>.requestUrl(): String = request().url.toString()

/**
 * The status code as text after [prefix], e.g. withPrefix(404, "Code ") gives "Code 404".
 */
fun withPrefix(code: Int, prefix: String): String = prefix + code
