/*
 * Implements the comment data source with Retrofit enqueue calls on RestClient's apiService, so
 * each method returns at once and its result arrives later through the callbacks. Every method
 * takes the same path: a response accepted by StringHelpers.isSuccessfulResponse is mapped to UI
 * models and handed to onSuccess. A mapping exception, a rejected response or a transport failure
 * is logged through ErrorLogger2 and reported to onFailure as an ApiCallFailureLogger, with 503
 * standing for transport failures. The two posting methods share the isLoading flag, so only one
 * post runs at a time and a post made while another is pending is dropped.
 */
package com.belneza.kompas.official.detail.data

import com.belneza.kompas.official.detail.data.raw.comment.DetailCommentListResponse
import com.belneza.kompas.official.detail.subpages.commentlist.data.StickerGroupResponse
import com.belneza.kompas.official.detail.subpages.commentlist.data.StickerPackResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonElement
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import unnamed.ErrorLogger2
import unnamed.RestClient
import unnamed.StringHelpers
import unnamed.requestUrl
import unnamed.toXmlPath
import unnamed.withPrefix

class DetailCommentListRepository : DetailCommentListDataSource {

    /**
     * Each repository instance has its own client; apiService is nullable, and when it is null the
     * ?. chain skips the request and neither callback runs.
     */
    private val restClient: RestClient = RestClient()
    /**
     * Guard shared by postComment and postCommentSticker: it is set before enqueueing and cleared
     * at the end of both onResponse and onFailure, so a second post made meanwhile is ignored
     * without any callback.
     */
    var isLoading = false

    override fun getData(
        url: String?,
        pst: Int,
        sort: String,
        onSuccess: (Boolean?, List<DetailItemUiModel.Comment>?, List<DetailItemUiModel.Comment>?, Int?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {

        // toXmlPath turns the article url into the id sent to getComments; a null url leaves
        // cleanId null.
        val cleanId = url?.toXmlPath()

        // The auth token is sent only while AppPreferences reports a logged-in user, otherwise an
        // empty string; count is always 10 per request.
        restClient.apiService?.getComments(
            id = cleanId.toString(),
            count = 10,
            pst = pst,
            notHapusSensor = true,
            token = if (AppPreferences.isLoggedIn) AppPreferences.userAuthToken
                .toString() else "",
            sort = sort
        )?.enqueue(object : Callback<DetailCommentListResponse> {
            override fun onResponse(
                call: Call<DetailCommentListResponse>,
                response: Response<DetailCommentListResponse>
            ) {
                // Mapping and the onSuccess call both run inside try, so an exception from
                // toCommentListUiModel, toPinnedCommentListUiModel or the caller's own onSuccess
                // ends up in onFailure with the HTTP status code.
                if (StringHelpers.isSuccessfulResponse(call, response)) {
                    try {
                        // A null body skips both callbacks, so the caller gets no answer for that
                        // page.
                        response.body()?.let {
                            val commentList = it.toCommentListUiModel()
                            val stickyList = it.toPinnedCommentListUiModel()
                            // last and total come from result, so both are null when result itself
                            // is null, while the two lists are still delivered.
                            onSuccess.invoke(it.result?.last, commentList, stickyList, it.result?.total)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger2.log(e.toString())
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                call.requestUrl(),
                                e.toString()
                            )
                        )
                    }
                } else {
                    // A response that isSuccessfulResponse rejects is reported with its status
                    // code and a message built by withPrefix from that code.
                    ErrorLogger2.log(response.code().toString())
                    onFailure(
                        ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            withPrefix(response.code(), "Code ")
                        )
                    )
                }
            }

            // A transport failure has no HTTP status, so 503 is reported in its place; a null
            // throwable message becomes the text "null" through toString.
            override fun onFailure(call: Call<DetailCommentListResponse>, t: Throwable) {
                ErrorLogger2.log(t.message.toString())
                onFailure(
                    ApiCallFailureLogger(
                        503,
                        call.requestUrl(),
                        t.message.toString()
                    )
                )
            }
        })
    }

    override fun getStickerGroup(
        userId: String,
        onSuccess: (List<DetailItemUiModel.StickerGroup>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        restClient.apiService?.getStickerGroups(
            userId = userId
        )?.enqueue(object : Callback<StickerGroupResponse> {
            override fun onResponse(
                call: Call<StickerGroupResponse>,
                response: Response<StickerGroupResponse>
            ) {
                // Unlike getData, a null body here still calls onSuccess, with an empty list.
                if (StringHelpers.isSuccessfulResponse(call, response)) {
                    try {
                        val resp = response.body()
                        // Falls back to an empty list only when the body is null; an exception
                        // thrown inside toListStickerGroup goes to onFailure instead.
                        val stickerGroup = resp?.toListStickerGroup() ?: emptyList()
                        onSuccess(stickerGroup)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger2.log(e.toString())
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                call.requestUrl(),
                                e.toString()
                            )
                        )
                    }
                } else {
                    ErrorLogger2.log(response.code().toString())
                    onFailure(
                        ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            withPrefix(response.code(), "Code ")
                        )
                    )
                }
            }

            // Transport failures are reported as 503 with the throwable's message, as in getData.
            override fun onFailure(call: Call<StickerGroupResponse>, t: Throwable) {
                ErrorLogger2.log(t.message.toString())
                onFailure(
                    ApiCallFailureLogger(
                        503,
                        call.requestUrl(),
                        t.message.toString()
                    )
                )
            }
        })
    }

    /**
     * The parameter is named pack here but code in the interface, so a caller using named
     * arguments must use code when calling through DetailCommentListDataSource and pack when
     * calling the class directly.
     */
    override fun getStickerPack(
        pack: String,
        onSuccess: (List<DetailItemUiModel.StickerPack>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // pack is sent as groupCode; the response is mapped to sticker packs the same way
        // getStickerGroup maps groups.
        restClient.apiService?.getStickerPack(
            groupCode = pack
        )?.enqueue(object : Callback<StickerPackResponse> {
            override fun onResponse(
                call: Call<StickerPackResponse>,
                response: Response<StickerPackResponse>
            ) {
                if (StringHelpers.isSuccessfulResponse(call, response)) {
                    try {
                        val resp = response.body()
                        // A null body gives an empty list and onSuccess still runs.
                        val stickerPack = resp?.toListStickerPack() ?: emptyList()
                        onSuccess(stickerPack)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger2.log(e.toString())
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                call.requestUrl(),
                                e.toString()
                            )
                        )
                    }
                } else {
                    ErrorLogger2.log(response.code().toString())
                    onFailure(
                        ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            withPrefix(response.code(), "Code ")
                        )
                    )
                }
            }

            override fun onFailure(call: Call<StickerPackResponse>, t: Throwable) {
                ErrorLogger2.log(t.message.toString())
                onFailure(
                    ApiCallFailureLogger(
                        503,
                        call.requestUrl(),
                        t.message.toString()
                    )
                )
            }
        })
    }

    override fun postComment(
        commentData: HashMap<String, String>,
        onSuccess: (Boolean, String) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // While a post is in flight the call returns without enqueueing and neither callback is
        // invoked.
        if (isLoading.not()) {
            isLoading = true

            restClient.apiService?.postComment(
                commentData = commentData
            )?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>
                ) {
                    if (StringHelpers.isSuccessfulResponse(call, response)) {
                        try {
                            // asJsonObject throws for a body that is not a JSON object; that
                            // exception lands in the catch below and is reported to onFailure.
                            val it = response.body()

                            // Only a response object holding a "status" key is handled
                            if (it != null && it.asJsonObject.has("status")) {
                                // Gson's asBoolean reads a boolean directly and otherwise parses
                                // the string form, so "true" counts as true and any other
                                // primitive as false; a JSON null or an array throws and ends in
                                // onFailure.
                                val status = it.asJsonObject.get("status")?.asBoolean

                                if (status == true) {
                                    // The message follows commentData["method"]: exactly "comment"
                                    // or "reply" gives the write text, then any value containing
                                    // "remove" gives the delete text, then "update" the edit text,
                                    // and anything else, including a missing key, the generic
                                    // text; for example "remove_reply" gives the delete text.
                                    val msg = if (commentData["method"] == "comment" || commentData["method"] == "reply")
                                        "Sukses Menulis Komentar!"
                                    else if (commentData["method"]?.contains("remove") == true)
                                        "Sukses Menghapus Komentar!"
                                    else if (commentData["method"]?.contains("update") == true)
                                        "Sukses Mengubah Komentar!"
                                    else
                                        "Berhasil"

                                    onSuccess(status, msg)
                                } else {
                                    // A false status is still delivered through onSuccess, with
                                    // false, carrying the server's message when present or a fixed
                                    // fallback text otherwise.
                                    if (it.asJsonObject.has("message")) {
                                        onSuccess(false, it.asJsonObject.get("message").asString)
                                    } else {
                                        val msg = "Silahkan tunggu beberapa saat lagi"
                                        onSuccess(false, msg)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ErrorLogger2.log(e.toString())
                            onFailure(
                                ApiCallFailureLogger(
                                    response.code(),
                                    call.requestUrl(),
                                    e.toString()
                                )
                            )
                        }
                    } else {
                        ErrorLogger2.log(response.code().toString())
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                call.requestUrl(),
                                withPrefix(response.code(), "Code ")
                            )
                        )
                    }
                    // Reached after every onResponse path, caught exceptions included, so the next
                    // post is allowed once this one has answered.
                    isLoading = false
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    ErrorLogger2.log(t.message.toString())
                    onFailure(
                        ApiCallFailureLogger(
                            503,
                            call.requestUrl(),
                            t.message.toString()
                        )
                    )
                    // Cleared on transport failure too; without this a single network error would
                    // block every later post from this instance.
                    isLoading = false
                }
            })
        }
    }

    /**
     * Same flow as postComment, but the map is sent as formData to postCommentSticker; because
     * both share isLoading, a pending text post also blocks a sticker post and the other way
     * round.
     */
    override fun postCommentSticker(
        commentData: HashMap<String, String>,
        onSuccess: (Boolean, String) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        if (isLoading.not()) {
            isLoading = true

            restClient.apiService?.postCommentSticker(
                formData = commentData
            )?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>
                ) {
                    if (StringHelpers.isSuccessfulResponse(call, response)) {
                        try {
                            // If the body is null or lacks a status key, neither callback runs,
                            // yet isLoading is still cleared below.
                            val it = response.body()

                            // Only a response object holding a "status" key is handled
                            if (it != null && it.asJsonObject.has("status")) {
                                val status = it.asJsonObject.get("status")?.asBoolean
                                // Uses the same method-to-message rules as postComment, so a
                                // sticker post with method "comment" shows the write text.
                                if (status == true) {
                                    val msg = if (commentData["method"] == "comment" || commentData["method"] == "reply")
                                        "Sukses Menulis Komentar!"
                                    else if (commentData["method"]?.contains("remove") == true)
                                        "Sukses Menghapus Komentar!"
                                    else if (commentData["method"]?.contains("update") == true)
                                        "Sukses Mengubah Komentar!"
                                    else
                                        "Berhasil"

                                    onSuccess(status, msg)
                                } else {
                                    // A false status comes back as onSuccess(false, ...) rather
                                    // than onFailure, so callers must check the Boolean.
                                    if (it.asJsonObject.has("message")) {
                                        onSuccess(false, it.asJsonObject.get("message").asString)
                                    } else {
                                        val msg = "Silahkan tunggu beberapa saat lagi"
                                        onSuccess(false, msg)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ErrorLogger2.log(e.toString())
                            onFailure(
                                ApiCallFailureLogger(
                                    response.code(),
                                    call.requestUrl(),
                                    e.toString()
                                )
                            )
                        }
                    } else {
                        ErrorLogger2.log(response.code().toString())
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                call.requestUrl(),
                                withPrefix(response.code(), "Code ")
                            )
                        )
                    }
                    // Clears the shared guard after every onResponse path so the next text or
                    // sticker post can run.
                    isLoading = false
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    ErrorLogger2.log(t.message.toString())
                    onFailure(
                        ApiCallFailureLogger(
                            503,
                            call.requestUrl(),
                            t.message.toString()
                        )
                    )
                    // Cleared on transport failure as well, after onFailure has been called.
                    isLoading = false
                }
            })
        }
    }
}
