package unnamed

import com.google.gson.Gson as JsonConverter

class AdsFetcher {
    val client: KompasApiService? = RestClient().apiService
    suspend fun fetchAds(): AdsPlaceHolderResponse? {
        // Any failure, in the request or in conversion, is logged and yields null.
        return try {
            val adsResponse = client?.getDynamicJson("ads_placeholder")
            JsonConverter().fromJson(adsResponse, AdsPlaceHolderResponse::class.java)
        } catch (e: Exception) {
            Logger.logError()
            null
        }
    }
}
