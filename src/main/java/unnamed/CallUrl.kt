package unnamed

import retrofit2.Call

/**
 * The URL a call requests, as reported with API failures.
 */
val Call<*>.callUrl: String
    get() = request().url.toString()
