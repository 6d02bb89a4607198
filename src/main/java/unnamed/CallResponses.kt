package unnamed

import retrofit2.Call
import retrofit2.Response

/**
 * True when the server answered with a 2xx code; any other code goes to the caller's failure path.
 */
fun <T> Call<T>.isSuccessfulResponse(response: Response<T>): Boolean = response.isSuccessful

/**
 * The address the call was made to, for failure reports.
 */
fun Call<*>.urlOf(): String = request().url.toString()
