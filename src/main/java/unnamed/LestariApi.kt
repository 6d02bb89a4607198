package unnamed

import com.belneza.kompas.official.menu.data.raw.LestariResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Lestari (sustainability) channel's article lists, one per pillar id, ten articles a page.
 */
interface LestariApi {
    @GET("apps/lestari")
    fun getLestariArticles(@Query("id") id: String, @Query("page") page: String): Call<LestariResponse>
}
