/*
 * Retrofit endpoints for recommendations, each returning a Call the caller must execute or
 * enqueue; the POST sends a free-form map as its body, and the GETs carry fixed query strings,
 * with the video one adding category and item id.
 */
package unnamed

import com.belneza.kompas.official.detail.data.raw.recommendation.DetailRecommendationResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RecommendationApi {

    @POST("/rec/newsportal/api/v2/recommendation/item")
    fun postRecommendations(@Body request: Map<String, @JvmSuppressWildcards Any?>): Call<DetailRecommendationResponse>

    @GET("/rec/mediahub/api/v2/recommendation/item?item-type=vertical&page-type=homepage-publisher&publisher=YOUR_HOMEPAGE_PUBLISHER_ID")
    fun getHomepageRecommendations(): Call<DetailRecommendationResponse>

    @GET("/rec/mediahub/api/v2/recommendation/item?item-type=video&page-type=watchpage&publisher=YOUR_VIDEO_PUBLISHER_ID")
    fun getVideoRecommendations(
        @Query("category") category: String,
        @Query("item-id") videoId: String
    ): Call<VideoRecommendationResponse>
}
