/*
 * Declares Retrofit tracker endpoints. The two GETs append each map entry as a query parameter,
 * and the POST sends a TrackerEvent as the request body.
 */
package unnamed

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface TrackerApi {


    @GET("TRACKER_API_KEY/v1/video-tracker")
    fun getVideoTracker(@QueryMap query: Map<String, String>): Call<JsonElement?>?

    @GET("TRACKER_API_KEY/v1/audio-tracker")
    fun getAudioTracker(@QueryMap query: Map<String, String>): Call<JsonElement?>?

    @POST("TRACKER_API_KEY/v1/app-tracker")
    fun postAppTracker(@Body body: TrackerEvent): Call<JsonElement?>?


}
