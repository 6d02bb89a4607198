/*
 * Fetches remote JSON documents by key through the REST client's getDynamicJson and parses each
 * with Gson into ad placeholder, ad configuration or paywall models; each fetch catches any
 * exception, logs it and returns null.
 */
package unnamed

import com.belneza.kompas.official.index.data.raw.AdsConfigurationResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AdsFetcher {
    val client: KompasApiService? = RestClient().apiService
    suspend fun fetchAds(): AdsPlaceHolderResponse? {
        return try {
            // A null client gives a null string, which Gson's fromJson turns into null rather than
            // throwing.
            val adsResponse = client?.getDynamicJson("ads_placeholder")
            Gson().fromJson(adsResponse, AdsPlaceHolderResponse::class.java)
        } catch (e: Exception) {
            Logger.logError()
            null
        }
    }

    /** The ads configuration ("ads_configuration"); null on any failure. */
    suspend fun fetchAdsConfiguration(): AdsConfigurationResponse? {
        return try {
            Gson().fromJson(client?.getDynamicJson("ads_configuration"), AdsConfigurationResponse::class.java)
        } catch (e: Exception) {
            Logger.logError()
            null
        }
    }

    /** The content paywalls ("content_paywall"); null on any failure. */
    suspend fun fetchPaywalls(): List<PaywallConfig>? {
        return try {
            // The anonymous TypeToken keeps the PaywallConfig element type, which a class literal
            // would lose to erasure.
            Gson().fromJson<List<PaywallConfig>>(
                client?.getDynamicJson("content_paywall"), object : TypeToken<List<PaywallConfig>>() {}.type
            )
        } catch (e: Exception) {
            Logger.logError()
            null
        }
    }
}
