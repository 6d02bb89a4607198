package unnamed

import android.util.Log
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the tracker service. [api] stays null until [initialize] has run.
 */
class TrackerHolder {

    var api: TrackerApi? = null
        private set

    fun initialize() {
        api = Retrofit.Builder()
            .baseUrl(DEFAULT_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(RestClient.httpClient)
            .build()
            .create(TrackerApi::class.java)
    }

    /** Records a screen event with its properties (page views of the home screen). */
    fun track(event: String, properties: JSONObject) {
        Log.d("TrackerHolder", "$event $properties")
    }

    companion object {
        /** The tracker the screens report their page views to. */
        val instance: TrackerHolder by lazy { TrackerHolder() }

        /** The tracker host. The code names none, so this is a placeholder. */
        const val DEFAULT_BASE_URL = "https://tracker.news.example/"
    }
}
