package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's API service. Each instance creates its service on first use, with the base URL
 * that holds at that moment: [DEFAULT_BASE_URL], or the host given by the system property
 * kompas.api.base (see [baseUrl]). All instances share one OkHttp client.
 */
class RestClient {

    /** The API service; null only when it could not be created. */
    val apiService: KompasApiService? by lazy {
        try {
            Retrofit.Builder()
                .baseUrl(baseUrl(DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()
                .create(KompasApiService::class.java)
        } catch (e: OutOfMemoryError) {
            AppLogger.logError("RestClient", e)
            null
        }
    }

    companion object {
        /** The API host. The code names none for this client, so this is a placeholder. */
        const val DEFAULT_BASE_URL = "https://api.news.example/"

        /** When set (e.g. "http://127.0.0.1:8089/"), replaces the host of every client's base URL. */
        const val BASE_URL_PROPERTY = "kompas.api.base"

        val httpClient: OkHttpClient by lazy { OkHttpClient() }

        /**
         * The base URL a client should use: [namedUrl] itself, or its path on the host given by
         * kompas.api.base when that is set, so "https://host.example/apns/" becomes
         * "http://127.0.0.1:8089/apns/".
         */
        fun baseUrl(namedUrl: String): String {
            val base = System.getProperty(BASE_URL_PROPERTY)
            if (base.isNullOrBlank()) return namedUrl
            return base.trimEnd('/') + "/" + namedUrl.replaceFirst(Regex("^[a-z]+://[^/]+/?"), "")
        }
    }
}
