/*
 * Fetches one column page through the REST client's Retrofit service and turns the asynchronous
 * result into a callback. A successful body is mapped to UI items and passed to onSuccess. HTTP
 * errors, mapping or callback exceptions and transport failures are each wrapped in an
 * ApiCallFailureLogger for onFailure. The isLoading flag is cleared on every path that finishes,
 * so a new request can follow.
 */
package com.belneza.kompas.official.menu.pages.kolom.data

import com.belneza.kompas.official.menu.pages.kolom.KolomListItemUiModel
import com.belneza.kompas.official.menu.pages.kolom.data.raw.KolomListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.ErrorLogger2
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.urlOf

class KolomListRepository : KolomListDataSource {
    private var restClient = RestClient()
    private var isLoading = false

    override fun getData(page: Int, onSuccess: (List<KolomListItemUiModel.KolomListItem>) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        // A call made while a request is in flight returns at once and invokes neither callback.
        if (isLoading) return
        isLoading = true

        // With no service available the request is abandoned and the flag is reset.
        val apiCall = restClient.apiService?.getKolomList(page) ?: run {
            isLoading = false
            return
        }
        apiCall.enqueue(object : Callback<KolomListResponse> {
            override fun onResponse(call: Call<KolomListResponse>, response: Response<KolomListResponse>) {
                if (call.isSuccessfulResponse(response)) {
                    try {
                        // A null body or a null mapping result invokes neither callback.
                        response.body()?.toKolomListUiModel()?.let {
                            onSuccess.invoke(it)
                        }
                        isLoading = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger2.logger.log()
                        onFailure.invoke(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.urlOf(), errorMessage = e.toString()))
                        isLoading = false
                    }
                } else {
                    ErrorLogger2.logger.log()
                    onFailure.invoke(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.urlOf(), errorMessage = "Code ${response.code()}"))
                    isLoading = false
                }
            }

            override fun onFailure(call: Call<KolomListResponse>, t: Throwable) {
                ErrorLogger2.logger.log()
                // Transport failures are reported with a fixed 503 code and the throwable's
                // message.
                onFailure.invoke(ApiCallFailureLogger(errorCode = 503, errorUrl = call.urlOf(), errorMessage = t.message.toString()))
                isLoading = false
            }
        })
    }
}
