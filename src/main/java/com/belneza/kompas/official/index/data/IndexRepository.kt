/*
 * Implements IndexDataSource on top of one RestClient's apiService. The suspend getters take three
 * forms. Some return the service result directly. Some fetch a JSON payload by key and parse it
 * with the shared Gson instance, turning any exception into a logged null. getWPAIO runs a
 * blocking call on Dispatchers.IO. The callback methods enqueue Retrofit calls and route a
 * rejected status, a mapping exception or a transport failure to onFailure, with transport
 * failures reported as code 503. No call order is required, since the methods share only
 * restClient and gson.
 */
package com.belneza.kompas.official.index.data

import com.belneza.kompas.official.index.data.raw.AdsConfigurationResponse
import com.belneza.kompas.official.index.data.raw.DynamicMenuResponse
import com.belneza.kompas.official.index.data.raw.IndexLatestOnlyResponse
import com.belneza.kompas.official.index.data.raw.IndexResponse
import com.belneza.kompas.official.index.data.raw.LivingAssistanceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement
import unnamed.ApiCallFailureLogger
import unnamed.ErrorLogger
import unnamed.RestClient
import unnamed.WpaioResponse
import unnamed.isSuccessfulResponse
import unnamed.urlOf

class IndexRepository : IndexDataSource {

    private var isLoading = false

    /**
     * Every request made by this repository goes through this client's apiService.
     */
    private var restClient = RestClient()

    /**
     * One parser instance is reused by getDynamicMenu and getAdsConfiguration.
     */
    private val gson = Gson()


    /**
     * There is no try here, so exceptions thrown by getHomePage reach the caller instead of
     * becoming null.
     */
    override suspend fun getData(page: Int): IndexResponse? {
        return restClient?.apiService?.getHomePage(page)
    }

    override suspend fun getDynamicMenu(): List<DynamicMenuResponse>? {
        try {
            // The key selects which stored JSON document the service returns.
            val dataFromFirebase = restClient?.apiService?.getDynamicJson("dynamic_menu")

            // The payload is parsed as a JSON array, and a null payload makes Gson return null, so
            // the method returns null.
            val data =
                gson?.fromJson<Array<DynamicMenuResponse>>(
                    dataFromFirebase,
                    TypeToken.get(Array<DynamicMenuResponse>::class.java)
                )

            return data?.toList()

        } catch (e: Exception) {
            // Request and parse errors are both caught here and logged without the exception, then
            // execution falls through to return null.
            ErrorLogger.logError()
        }
        return null
    }

    override suspend fun getAdsConfiguration(): AdsConfigurationResponse? {

        try {
            // This uses the same fetch-by-key path as getDynamicMenu, with a different key and a
            // single object instead of an array.
            val dataFromFirebase = restClient?.apiService?.getDynamicJson("ads_configuration")

            val data =
                gson?.fromJson<AdsConfigurationResponse>(
                    dataFromFirebase,
                    TypeToken.get(AdsConfigurationResponse::class.java)
                )

            return data
        } catch (e: Exception) {
            ErrorLogger.logError()
        }
        return null
    }

    override fun getNextData(
        date: String,
        onSuccess: (List<IndexItemUiModel.ArticleListItem>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        restClient?.apiService?.getHomeByDate(date)?.enqueue(object : Callback<IndexLatestOnlyResponse> {
            override fun onResponse(call: Call<IndexLatestOnlyResponse>, response: Response<IndexLatestOnlyResponse>) {
                // When isSuccessfulResponse rejects the response, only the status code is reported
                // and onSuccess is never called.
                if (call.isSuccessfulResponse(response).not()) {
                    ErrorLogger.logInfo(message = "Code ${response.code()}")
                    onFailure(ApiCallFailureLogger(response.code(), call.urlOf(), "Code ${response.code()}"))
                    return
                }
                try {
                    // A missing body or latest list yields onSuccess(null). Null entries, and
                    // entries whose toUiModel returns null, are dropped: latest [a, null, b], with
                    // b mapping to null, gives [a'].
                    onSuccess(response.body()?.latest?.mapNotNull { it?.toUiModel() })
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger.logInfo(message = e.toString())
                    onFailure(ApiCallFailureLogger(response.code(), call.urlOf(), e.toString()))
                }
            }

            override fun onFailure(call: Call<IndexLatestOnlyResponse>, t: Throwable) {
                ErrorLogger.logInfo(message = t.message.toString())
                // No HTTP response exists here, so 503 stands in as the code, and a null message
                // becomes the text "null".
                onFailure(ApiCallFailureLogger(503, call.urlOf(), t.message.toString()))
            }
        })
    }

    override suspend fun getLivingAssistance(location: String): LivingAssistanceResponse? {
        return restClient?.apiService?.getLivingAssistance(location)
    }

    override fun getDataByDate(
        date: String,
        onSuccess: (List<IndexItemUiModel.ArticleListItem>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // This mirrors getNextData but fetches through getLatestArticles, with identical success
        // mapping and failure reporting.
        restClient?.apiService?.getLatestArticles(date)?.enqueue(object : Callback<IndexLatestOnlyResponse> {
            override fun onResponse(call: Call<IndexLatestOnlyResponse>, response: Response<IndexLatestOnlyResponse>) {
                if (!call.isSuccessfulResponse(response)) {
                    ErrorLogger.logInfo(message = "Code ${response.code()}")
                    onFailure(ApiCallFailureLogger(response.code(), call.urlOf(), "Code ${response.code()}"))
                    return
                }
                try {
                    onSuccess(response.body()?.latest?.mapNotNull { it?.toUiModel() })
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger.logInfo(message = e.toString())
                    onFailure(ApiCallFailureLogger(response.code(), call.urlOf(), e.toString()))
                }
            }

            override fun onFailure(call: Call<IndexLatestOnlyResponse>, t: Throwable) {
                ErrorLogger.logInfo(message = t.message.toString())
                onFailure(ApiCallFailureLogger(503, call.urlOf(), t.message.toString()))
            }
        })
    }

    override fun sendReSubscriptionData(
        orderId: String,
        userId: String,
        onSuccess: (Boolean) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit,
    ) {
        restClient?.apiService?.updateSubscriptionUser(orderId, userId)?.enqueue(object : Callback<JsonElement?> {
            override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {
                if (!call.isSuccessfulResponse(response)) {
                    ErrorLogger.logInfo(message = "Code ${response.code()}")
                    onFailure(ApiCallFailureLogger(response.code(), call.urlOf(), "Code ${response.code()}"))
                    return
                }
                try {
                    // The result is true when data is an object containing a status key, whatever
                    // its value: {"data":{"status":false}} gives true. A missing body or missing
                    // data gives false. A body that is not an object throws and goes to onFailure.
                    onSuccess(response.body()?.asJsonObject?.getAsJsonObject("data")?.has("status") ?: false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger.logInfo(message = e.toString())
                    onFailure(ApiCallFailureLogger(response.code(), call.urlOf(), e.toString()))
                }
            }

            override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                ErrorLogger.logInfo(message = t.message.toString())
                onFailure(ApiCallFailureLogger(503, call.urlOf(), t.message.toString()))
            }
        })
    }

    override suspend fun getWPAIO(): WpaioResponse? {
        try {
            return withContext(Dispatchers.IO) {
                // execute blocks the thread, so it runs inside withContext(Dispatchers.IO).
                restClient?.apiService?.getBrief()?.execute()?.let {
                    // A non-2xx response makes the whole withContext block return null. A
                    // successful response may still have a null body.
                    if (!it.isSuccessful) return@withContext null
                    it.body()
                }
            }
        } catch (e: Exception) {
            // Network and conversion exceptions are logged without details, and the method returns
            // null.
            ErrorLogger.logError()
        }
        return null
    }

}
