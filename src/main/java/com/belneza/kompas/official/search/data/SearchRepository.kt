/*
 * Builds a search request from a keyword, page, optional date range, sort key and site id,
 * enqueues it on the REST client's API service, and hands the total count and mapped list items,
 * or an ApiCallFailureLogger, to the caller's callbacks. A second method fetches the site list and
 * maps each entry to a SiteID model. The isLoading flag is shared state that lets only one search
 * run at a time, and the site lookup does not use it.
 */
package com.belneza.kompas.official.search.data

import com.belneza.kompas.official.search.data.raw.SearchResponse
import com.belneza.kompas.official.search.data.raw.SiteIDResponse

import java.net.URLEncoder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.ApiCallFailureLogger
import unnamed.RestClient
import unnamed.callUrl
import timber.log.Timber

class SearchRepository : SearchDataSource {

    /**
     * Its apiService is nullable, and both methods send nothing when it is null; in that case the
     * search only clears isLoading.
     */
    val restClient = RestClient()

    var isLoading = false

    override fun loadSearchResult(
        keyword: String,
        page: Int,
        startDate: String?,
        endDate: String?,
        sort: String,
        site_id: String,
        onSuccess: (totalItem: Int, List<SearchItemUiModel.SearchListItem>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // While a search is in flight, further calls return at once and neither callback fires, so
        // the caller gets no sign that the request was not sent.
        if (!isLoading) {
            isLoading = true

            // Without a site filter the absolute search endpoint is used and no site_id is sent
            val searchStr = if (site_id == ("0") || site_id == ("")) {
                "https://api.newsportal.example/apps/v1/search?keyword=${URLEncoder.encode(keyword, "UTF-8")}&page=$page&start_date=$startDate&end_date=$endDate&sort=$sort"
            } else {
                "apps/v1/search?keyword=${URLEncoder.encode(keyword, "UTF-8")}&page=$page&start_date=$startDate&end_date=$endDate&sort=$sort&site_id=$site_id"
            }

            // The query string above encodes only the keyword, so spaces become +. The other
            // values go in as they are: a null startDate or endDate appears as the text null, and
            // a site_id of 12 adds &site_id=12.
            restClient.apiService?.search(searchStr)?.run {

                enqueue(object : Callback<SearchResponse> {
                    override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
                        Timber.e(t.message.toString())
                        // Transport errors have no HTTP status, so they are reported as 503 with
                        // the throwable's message.
                        onFailure.invoke(ApiCallFailureLogger(503, call.callUrl, t.message.toString()))
                        isLoading = false
                    }

                    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                        if (response.isSuccessful) {
                            try {
                                // onSuccess runs inside the try, so an exception it throws is also
                                // reported through onFailure. A null body fires neither callback.
                                response.body()?.also { body ->
                                    onSuccess.invoke(body.total, body.toSearchListUiModel())
                                }
                            } catch (ex: Exception) {
                                Timber.e(ex.toString())
                                onFailure.invoke(ApiCallFailureLogger(response.code(), call.callUrl, ex.toString()))
                            }
                        } else {
                            Timber.e(response.code().toString())
                            onFailure.invoke(ApiCallFailureLogger(response.code(), call.callUrl, "Code ${response.code()}"))
                        }
                        // This is cleared on every response path so the next search can start.
                        isLoading = false
                    }
                })
            } ?: run { isLoading = false }
        }
    }

    override fun loadSiteId(
        onSuccess: (kotlin.collections.List<com.belneza.kompas.official.search.data.SearchItemUiModel.SiteID>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // There is no loading guard here, so overlapping calls each send their own request.
        restClient.apiService?.getSites()?.run {
            enqueue(object : Callback<List<SiteIDResponse>> {
                override fun onResponse(call: Call<List<SiteIDResponse>>, response: Response<List<SiteIDResponse>>) {
                    if (response.isSuccessful) {
                        try {
                            response.body()?.also { body ->
                                onSuccess(body.map { bodyChild ->
                                    bodyChild.toSiteIDListUiModel()
                                })
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            Timber.e(ex.toString())
                            onFailure.invoke(ApiCallFailureLogger(response.code(), call.callUrl, ex.toString()))
                        }
                    } else {
                        Timber.e(response.code().toString())
                        onFailure.invoke(ApiCallFailureLogger(response.code(), call.callUrl, "Code ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<List<SiteIDResponse>>, t: Throwable) {
                    Timber.e(t.message.toString())
                    onFailure.invoke(ApiCallFailureLogger(503, call.callUrl, t.message.toString()))
                }
            })
        }
    }
}
