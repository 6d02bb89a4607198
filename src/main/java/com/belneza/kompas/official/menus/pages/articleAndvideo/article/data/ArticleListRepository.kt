/*
 * Fetches one page of article list items for a channel and passes them to a success or failure
 * callback. The "kanal" entry of the map picks the endpoint. Values containing "interest-" go to
 * the for-you list and all others go to the article list. Both responses are turned into the same
 * ArticleListItem type. A single isLoading flag, shared by both branches, lets only one request
 * run at a time: it is set before enqueueing and cleared in each response or failure callback.
 */
package com.belneza.kompas.official.menus.pages.articleAndvideo.article.data

import android.util.Log
import com.belneza.kompas.official.api.RestClient
import com.belneza.kompas.official.foryou.data.raw.ForYouResponse
import com.belneza.kompas.official.menus.pages.articleAndvideo.raw.ArticlesAndVideoResponse
import com.belneza.kompas.official.util.ErrorObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleListRepository : ArticleListDataSource {
    /**
     * Set while a request is in flight. The Retrofit callbacks below clear it so the next getData
     * call can proceed.
     */
    private var isLoading = false
    private var restClient = RestClient()

    override fun getData(
        page: Int,
        limit: Int,
        map: HashMap<String, String>,
        onSuccess: (List<ArticleListItemUiModel.ArticleListItem>) -> Unit,
        onFailure: (error: ErrorObject) -> Unit
    ) {
        // A call made before the previous one completes is dropped silently, so the caller gets
        // neither onSuccess nor onFailure for it. The map must hold a "kanal" key, or the lookups
        // below throw.
        if (isLoading) return
        isLoading = true


        // Channels prefixed with "interest-" are loaded from the for-you list instead
        if (!map["kanal"]!!.contains("interest-")) {
            restClient.apiService?.getArticleList(
                map["kanal"]!!.replace("interest-",""),
                page,
                limit
            )?.enqueue(object :
                Callback<ArticlesAndVideoResponse> {
                override fun onResponse(
                    call: Call<ArticlesAndVideoResponse>,
                    response: Response<ArticlesAndVideoResponse>
                ) {

                    if (response.isSuccessful) {
                        try {
                            // When the body or its list is null, onSuccess is skipped and no
                            // callback fires for this request. A conversion exception goes to the
                            // catch, which reports the request URL.
                            val list = response.body()?.toArticleListItem()
                            if (list != null) {
                                onSuccess(list)
                            }
                            isLoading = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("ArticleListRepo", "onFailure: " + e)
                            onFailure(
                                ErrorObject(  call.request().url().toString(), e.toString())
                            )
                            isLoading = false
                        }
                    } else {
                        // Non-2xx responses report only the HTTP status, for example "Code 404",
                        // together with the request URL.
                        Log.e("ArticleListRepo", "onFailure: Code " + response.code())

                        onFailure(
                            ErrorObject(
                                call.request().url().toString(),
                                "Code " + response.code()
                            )
                        )
                        isLoading = false
                    }

                }

                // Network and parsing failures arrive here. If t.message is null, toString turns
                // it into the text "null".
                override fun onFailure(call: Call<ArticlesAndVideoResponse>, t: Throwable) {
                    Log.e("ArticleListRepo", "onFailure: " + t.message)
                    onFailure(ErrorObject(call.request().url().toString(), t.message.toString()))
                    isLoading = false
                }

            })


        } else {
            // The "interest-" prefix is removed before the call, so a channel value
            // "interest-sport" requests the for-you list for "sport".
            restClient.apiService?.getForYouList(
                map["kanal"]!!.replace("interest-",""),
                page,
                limit
            )?.enqueue(object :
                Callback<ForYouResponse> {
                override fun onResponse(
                    call: Call<ForYouResponse>,
                    response: Response<ForYouResponse>

                ) {
                    if (response.isSuccessful) {
                        try {
                            val rsp = response.body()
                            val list: MutableList<ArticleListItemUiModel.ArticleListItem> = mutableListOf()
                            // Only items with a non-null article are kept; map is used just for
                            // its side effect of filling list. If items is null, onSuccess is
                            // never called, though isLoading is still cleared.
                            rsp?.items?.let { items ->
                                items.map {
                                    it.article?.let { it1 -> list.add(it1) }
                                }

                                onSuccess(list)
                            }
                            isLoading = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("ArticleListRepo", "onFailure: " + e)
                            onFailure(
                                ErrorObject(  call.request().url().toString(), e.toString())
                            )
                            isLoading = false
                        }
                    } else {
                        Log.e("ArticleListRepo", "onFailure: Code " + response.code())

                        onFailure(
                            ErrorObject(
                                call.request().url().toString(),
                                "Code " + response.code()
                            )
                        )
                        isLoading = false
                    }

                }

                override fun onFailure(call: Call<ForYouResponse>, t: Throwable) {
                    Log.e("ArticleListRepo", "onFailure: " + t.message)
                    onFailure(ErrorObject(call.request().url().toString(), t.message.toString()))
                    isLoading = false
                }

            })
        }

    }


}
