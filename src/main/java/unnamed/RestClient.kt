package unnamed

import android.os.Handler
import android.os.Looper
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's API service on [DEFAULT_BASE_URL]. Each instance creates its service on first
 * use; all instances share one OkHttp client, which sends every request to the host given by the
 * system property kompas.api.base when that is set (see [rebase]).
 */
class RestClient {

    /** The API service; null only when it could not be created. */
    val apiService: KompasApiService? by lazy { service(DEFAULT_BASE_URL, KompasApiService::class.java) }

    /** The recommendation service; null only when it could not be created. */
    val recommendationApi: RecommendationApi? by lazy { service(RECOMMENDATION_BASE_URL, RecommendationApi::class.java) }

    /** The Lestari channel's lists, on the API host; null only when it could not be created. */
    val lestariApiService: LestariApi? by lazy { service(DEFAULT_BASE_URL, LestariApi::class.java) }

    /** The e-paper editions' files, fetched by their full address; null only when it could not be created. */
    val readerApi: ReaderDataSource? by lazy { service(DEFAULT_BASE_URL, ReaderDataSource::class.java) }

    /** The account server's services (sign-in and the user's account); null only when they could not be created. */
    val loginApi: LoginApi? by lazy { service(ACCOUNT_BASE_URL, LoginApi::class.java) }
    val socialLoginApi: SocialLoginApi? by lazy { service(ACCOUNT_BASE_URL, SocialLoginApi::class.java) }
    val userApi: UserApi? by lazy { service(ACCOUNT_BASE_URL, UserApi::class.java) }
    val sessionService: SessionService? by lazy { service(ACCOUNT_BASE_URL, SessionService::class.java) }
    val kompasIdApi: KompasIdApi? by lazy { service(ACCOUNT_BASE_URL, KompasIdApi::class.java) }

    private fun <T> service(baseUrl: String, service: Class<T>): T? = try {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            // Callbacks on the main thread, as Retrofit does on a device (it can't tell it is on
            // Android under Robolectric).
            .callbackExecutor { command -> Handler(Looper.getMainLooper()).post(command) }
            .build()
            .create(service)
    } catch (e: OutOfMemoryError) {
        AppLogger.logError("RestClient", e)
        null
    }

    companion object {
        /** The account server's host. The code names none, so this is a placeholder. */
        const val ACCOUNT_BASE_URL = "https://account.news.example/"

        /** The recommendation host. The code names none, so this is a placeholder. */
        const val RECOMMENDATION_BASE_URL = "https://rec.news.example/"

        /** The API host. The code names none for this client, so this is a placeholder. */
        const val DEFAULT_BASE_URL = "https://api.news.example/"

        /** When set (e.g. "http://127.0.0.1:8089/"), replaces the host of every client's base URL. */
        const val BASE_URL_PROPERTY = "kompas.api.base"

        /**
         * The client every service shares. The property is read for each request, so clients held
         * for the app's lifetime follow it too.
         */
        val httpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(rebase(chain.request().url)).build()) }
                .build()
        }

        /**
         * [url] itself, or its path on the host given by kompas.api.base when that is set, so
         * "https://api.news.example/apps/home" becomes "http://127.0.0.1:8089/apps/home".
         */
        fun rebase(url: HttpUrl): HttpUrl {
            val base = System.getProperty(BASE_URL_PROPERTY)?.toHttpUrlOrNull() ?: return url
            return url.newBuilder()
                .scheme(base.scheme)
                .host(base.host)
                .port(base.port)
                .encodedPath(base.encodedPath.trimEnd('/') + url.encodedPath)
                .build()
        }
    }
}
