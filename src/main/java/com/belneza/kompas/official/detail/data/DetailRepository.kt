/*
 * Loads an article's detail from the REST API, maps the DetailResponse into UI models and posts
 * comments and like/dislike votes, returning results through caller-supplied callbacks. Each
 * request is queued with Retrofit's enqueue. Its onResponse or onFailure turns a rejected
 * response, an exception during mapping or a transport error into an ApiCallFailureLogger.
 * getData, getKompasOneData, postComment and postLikeDislike share the isLoading flag, so while
 * one of them is in flight the others return at once without calling either callback.
 * getSimpleData neither reads nor sets the flag.
 */
package com.belneza.kompas.official.detail.data

import com.belneza.kompas.official.detail.data.raw.detail.DetailResponse
import com.belneza.kompas.official.detail.data.raw.detail.Topic
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonElement
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import unnamed.DebugLogger
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.toXmlPath
import unnamed.requestUrl
import unnamed.withPrefix

/**
 * Backs the detail screen for one article, identified by guid. getData and getSimpleData use guid,
 * while getKompasOneData takes its own slug.
 */
class DetailRepository(override val guid: String) : DetailDataSource {
    /**
     * apiService is nullable, so every request chain uses ?. and, when it is null, nothing is
     * queued and neither callback runs.
     */
    private var restClient: RestClient = RestClient()

    /**
     * Shared busy guard for the four guarded requests. Each of those methods sets it before
     * queuing and clears it in its Retrofit callbacks.
     */
    var isLoading = false

    /**
     * onSuccess receives 21 positional values, in the order passed below. Several neighbouring
     * parameters share the type String?, so the compiler will not catch a swapped argument.
     */
    override fun getData(
        onSuccess: (
            String?, String?, String?, DetailItemUiModel.TopInfo?, List<DetailItemUiModel>?, DetailItemUiModel.Creator,
            List<DetailItemUiModel.Lestari>?, DetailItemUiModel.SpecialArticleAuthorInfo, DetailItemUiModel.Tags?, String?,
            String?, String?, String?, String?, String?, String?, List<DetailItemUiModel.ArticleListSmallItem>?, String?,
            Int?, DetailItemUiModel?, List<Topic>?
        ) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // A call made while another guarded request is pending is dropped silently and gets no
        // callback.
        if (!isLoading) {
            isLoading = true

            restClient.apiService?.getDetail(guid)?.enqueue(object : Callback<DetailResponse> {
                override fun onResponse(call: Call<DetailResponse>, response: Response<DetailResponse>) {
                    if (call.isSuccessfulResponse(response)) {
                        try {
                            val body = response.body()

                            // A null body skips onSuccess without reporting a failure, but the
                            // flag is still cleared below.
                            body?.let {
                                // onSuccess runs inside the try, so an exception thrown by the
                                // caller's own handler is also caught and reported through
                                // onFailure.
                                onSuccess(
                                        it.result?.kanal,
                                        it.result?.suptitle,
                                        it.result?.urlpage,
                                        it.toTopInfoUiModel(),
                                        it.toContentsUiModel(),
                                        it.toCreatorUiModel(),
                                        it.toLestariUiModel(),
                                        it.toSpecialArticleAuthorInfoUiModel(),
                                        it.toTagsUiModel(),
                                        it.result?.parentName,
                                        it.result?.subcategory,
                                        it.result?.tag,
                                        it.result?.keyword,
                                        it.result?.lipsus,
                                        it.result?.lipsusId,
                                        it.result?.source?.text,
                                        it.toRelatedsUiModel(),
                                        it.result?.partner?.logo,
                                        it.result?.allowcomment,
                                        it.toSponsoredUiModel(),
                                        it.result?.topic
                                )
                            }

                            isLoading = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DebugLogger.instance.debug()

                            // errorCode is the HTTP code of a response that passed
                            // isSuccessfulResponse, for example 200, and the message carries the
                            // exception text.
                            onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = e.toString()))

                            isLoading = false
                        }
                    } else {
                        DebugLogger.instance.debug()

                        // The message is built by withPrefix from the status code and the "Code "
                        // prefix.
                        onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = withPrefix(response.code(), "Code ")))

                        isLoading = false
                    }
                }

                override fun onFailure(call: Call<DetailResponse>, t: Throwable) {
                    DebugLogger.instance.debug()

                    // 503 is fixed here and does not come from the server. A null t.message
                    // becomes the text "null" through toString.
                    onFailure(ApiCallFailureLogger(errorCode = 503, errorUrl = call.requestUrl(), errorMessage = t.message.toString()))

                    isLoading = false
                }
            })
        } else {
            // Returns without touching isLoading, so the request already in flight keeps ownership
            // of the flag.
            return
        }
    }

    /**
     * Unlike getData, onSuccess is called even when the body is null, and it then receives three
     * nulls.
     */
    override fun getKompasOneData(slug: String, onSuccess: (DetailItemUiModel.TopInfo?, List<DetailItemUiModel>?, DetailItemUiModel.Creator?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        if (!isLoading) {
            isLoading = true

            restClient.apiService?.getKompasOneDetail(slug)?.enqueue(object : Callback<DetailResponse> {
                override fun onResponse(call: Call<DetailResponse>, response: Response<DetailResponse>) {
                    if (call.isSuccessfulResponse(response)) {
                        try {
                            val body = response.body()

                            onSuccess(body?.toTopInfoUiModel(), body?.toContentsUiModel(), body?.toCreatorUiModel())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DebugLogger.instance.debug()

                            onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = e.toString()))
                        }
                    } else {
                        DebugLogger.instance.debug()

                        onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = withPrefix(response.code(), "Code ")))
                    }

                    // The flag is cleared once here, after either branch, rather than inside each
                    // branch.
                    isLoading = false
                }

                override fun onFailure(call: Call<DetailResponse>, t: Throwable) {
                    DebugLogger.instance.debug()

                    onFailure(ApiCallFailureLogger(errorCode = 503, errorUrl = call.requestUrl(), errorMessage = t.message.toString()))

                    isLoading = false
                }
            })
        } else {
            return
        }
    }

    /**
     * No isLoading check, so this can run alongside any guarded request and is never dropped by
     * one.
     */
    override fun getSimpleData(onSuccess: (DetailItemUiModel.TopInfo?, String?, Int?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        restClient.apiService?.getDetail(guid)?.enqueue(object : Callback<DetailResponse> {
            override fun onResponse(call: Call<DetailResponse>, response: Response<DetailResponse>) {
                if (call.isSuccessfulResponse(response)) {
                    try {
                        val body = response.body()

                        // A null body reports nothing to either callback.
                        body?.let {
                            onSuccess(it.toTopInfoUiModel(), it.result?.urlpage, it.result?.allowcomment)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DebugLogger.instance.debug()

                        onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = e.toString()))
                    }
                } else {
                    DebugLogger.instance.debug()

                    onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = withPrefix(response.code(), "Code ")))
                }
            }

            override fun onFailure(call: Call<DetailResponse>, t: Throwable) {
                DebugLogger.instance.debug()

                onFailure(ApiCallFailureLogger(errorCode = 503, errorUrl = call.requestUrl(), errorMessage = t.message.toString()))
            }
        })
    }

    /**
     * onSuccess (status, message)
     */
    override fun postComment(commentData: HashMap<String, String>, onSuccess: (Boolean, String) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        // The success text is chosen from commentData["method"]. The request itself sends the
        // whole map unchanged.
        if (!isLoading) {
            isLoading = true

            restClient.apiService?.postComment(commentData)?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    if (call.isSuccessfulResponse(response)) {
                        try {
                            val body = response.body()

                            // asJsonObject throws if the body is not a JSON object, and that
                            // exception goes to the catch below. A body without a "status" key
                            // calls neither callback, though the flag is still cleared.
                            body?.let { ads ->
                                if (ads.asJsonObject.has("status")) {
                                    // A JSON null "status" makes asBoolean throw, which is
                                    // reported through onFailure. Any status other than true takes
                                    // the else branch.
                                    val status = ads.asJsonObject.get("status")?.asBoolean

                                    if (status == true) {
                                        // Example: method "reply" yields "Sukses Menulis
                                        // Komentar!", and a method such as "remove_reply" yields
                                        // "Sukses Menghapus Komentar!". "remove" is tested before
                                        // "update", and a missing method falls through to
                                        // "Berhasil".
                                        onSuccess(
                                                status,
                                                when (commentData["method"]) {
                                                    "comment", "reply" -> "Sukses Menulis Komentar!"
                                                    else -> {
                                                        when {
                                                            commentData["method"]?.contains("remove") == true -> "Sukses Menghapus Komentar!"
                                                            commentData["method"]?.contains("update") == true -> "Sukses Mengubah Komentar!"
                                                            else -> "Berhasil"
                                                        }
                                                    }
                                                }
                                        )
                                    } else {
                                        // The server's "message" is used when present, otherwise a
                                        // fixed wait message. The !! follows the has check, but a
                                        // JSON null message makes asString throw into the catch.
                                        onSuccess(
                                                false,
                                                if (ads.asJsonObject.has("message")) ads.asJsonObject.get("message")?.asString!! else "Tunggu beberapa saat lagi untuk komentar"
                                        )
                                    }
                                }
                            }

                            // Reached for a null body, a missing status or after either onSuccess
                            // call.
                            isLoading = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DebugLogger.instance.debug()

                            onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = e.toString()))

                            isLoading = false
                        }
                    } else {
                        DebugLogger.instance.debug()

                        onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = withPrefix(response.code(), "Code ")))

                        isLoading = false
                    }
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    DebugLogger.instance.debug()

                    onFailure(ApiCallFailureLogger(errorCode = 503, errorUrl = call.requestUrl(), errorMessage = t.message.toString()))

                    isLoading = false
                }
            })
        } else {
            return
        }
    }

    /**
     * onSuccess (status)
     */
    override fun postLikeDislike(commentData: HashMap<String, String>, onSuccess: (Boolean) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        if (!isLoading) {
            isLoading = true

            // A missing "is_parent" key gives null, whose toString is "null". An explicit "null"
            // string also selects the call without the parent argument.
            val api = if (commentData["is_parent"].toString() == "null") {
                // Every map value goes through toString, so a missing key is sent as the text
                // "null". The token and login vendor come from AppPreferences, and a null user
                // also yields "null".
                restClient.apiService?.likeDislike(
                        AppPreferences.userAuthToken.toString(),
                        AppPreferences.user?.loginVendor.toString(),
                        commentData["xml_path"].toString().toXmlPath(),
                        commentData["comment_id"].toString(),
                        commentData["type"].toString(),
                        commentData["method"].toString()
                )
            } else {
                restClient.apiService?.likeDislikeWithParent(
                        AppPreferences.userAuthToken.toString(),
                        AppPreferences.user?.loginVendor.toString(),
                        commentData["xml_path"].toString().toXmlPath(),
                        commentData["comment_id"].toString(),
                        commentData["type"].toString(),
                        commentData["method"].toString(),
                        commentData["is_parent"].toString()
                )
            }

            // If apiService was null, api is null and nothing is queued.
            api?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    if (call.isSuccessfulResponse(response)) {
                        try {
                            val body = response.body()

                            body?.let { ads ->
                                val status = ads.asJsonObject.get("status")?.asBoolean

                                // A body without "status" makes status null, and !! throws a
                                // NullPointerException that the catch reports through onFailure.
                                onSuccess(status!!)

                                isLoading = false
                            } ?: run {
                                DebugLogger.instance.debug()

                                // The URL is read straight from the request's url rather than
                                // through requestUrl.
                                onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.request().url.toString(), errorMessage = "Response Body is Null"))

                                isLoading = false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DebugLogger.instance.debug()

                            onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = e.toString()))

                            isLoading = false
                        }
                    } else {
                        DebugLogger.instance.debug()

                        onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = withPrefix(response.code(), "Code ")))

                        isLoading = false
                    }
                }

                // Same transport-failure handling as the other requests: fixed 503 code, then the
                // flag is released.
                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    DebugLogger.instance.debug()

                    onFailure(ApiCallFailureLogger(errorCode = 503, errorUrl = call.requestUrl(), errorMessage = t.message.toString()))

                    isLoading = false
                }
            })
        } else {
            return
        }
    }
}
