package unnamed

class AdsFetcher {
    val client: KompasApiService? = RestClient().service
    suspend fun fetchAds(): AdsPlaceHolderResponse? {
        // Any failure, in the request or in conversion, is logged and yields null.
        return try {
            val adsResponse = client?.getDynamicJson("ads_placeholder")
            JsonConverter().convert(adsResponse, JsonTypeRef(AdsPlaceHolderResponse::class.java)) as AdsPlaceHolderResponse?
        } catch (e: Exception) {
            Logger.logError()
            null
        }
    }
}
