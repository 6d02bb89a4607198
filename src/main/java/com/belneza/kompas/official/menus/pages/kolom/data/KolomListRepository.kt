/*
 * Fetches one page of columns through the Retrofit API service. It passes the converted items to
 * onSuccess, or passes an ErrorObject holding the request URL and failure text to onFailure. While
 * a request is outstanding, isLoading makes further calls return immediately, and every response
 * branch clears it.
 */
package com.belneza.kompas.official.menus.pages.kolom.data

import android.util.Log

import com.belneza.kompas.official.api.ApiService
import com.belneza.kompas.official.api.RestClient
import com.belneza.kompas.official.menus.pages.kolom.KolomListItemUiModel.KolomListItem
import com.belneza.kompas.official.menus.pages.kolom.data.raw.KolomListResponse
import com.belneza.kompas.official.util.ErrorObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KolomListRepository : KolomListDataSource {
    private var restClient: RestClient = RestClient()
    private var isLoading: Boolean = false

    override fun getData(
        page: Int,
        onSuccess: (List<KolomListItem>) -> Unit,
        onFailure: (error: ErrorObject) -> Unit
    ) {
        // A call made during an outstanding request returns silently, so its callbacks never run.
        if (isLoading) return

        isLoading = true

        val apiInterface: ApiService? = restClient.getApiService()
        val call: Call<KolomListResponse>? = apiInterface?.getKolomList(page)
        val callback: Callback<KolomListResponse> = object : Callback<KolomListResponse> {
            override fun onResponse(
                call: Call<KolomListResponse>,
                response: Response<KolomListResponse>
            ) {
                if (response.isSuccessful) {
                    try {
                        val responseBody: KolomListResponse? = response.body()
                        // Only a non-null body that converts to a non-null list reaches onSuccess;
                        // exceptions from the conversion or from onSuccess itself become a failure
                        // below.
                        responseBody?.toKolomListUiModel()?.let(onSuccess)
                        isLoading = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("KolomListRepo", "onFailure: $e")
                        onFailure(ErrorObject(call.request().url().toString(), e.toString()))
                        isLoading = false
                    }
                } else {
                    // Non-2xx responses report only the status, e.g. "Code 404".
                    Log.e("KolomListRepo", "onFailure: Code ${response.code()}")
                    onFailure(ErrorObject(call.request().url().toString(), "Code ${response.code()}"))
                    isLoading = false
                }
            }

            override fun onFailure(call: Call<KolomListResponse>, t: Throwable) {
                Log.e("KolomListRepo", "onFailure: ${t.message}")
                onFailure(ErrorObject(call.request().url().toString(), t.message.toString()))
                isLoading = false
            }
        }
        call?.enqueue(callback)
    }
}
