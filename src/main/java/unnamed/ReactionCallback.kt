package unnamed

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers a reaction request (add, delete, bookmark sync): a 2xx reply calls onSuccess, any other
 * reply or a failed call reports through onFailure (code 503 when there was no reply).
 */
class ReactionCallback(
    private val onSuccess: () -> Any?,
    private val onFailure: (ApiCallFailureLogger) -> Any?
) : Callback<JsonElement> {
    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        if (call.isSuccessfulResponse(response)) {
            onSuccess()
            return
        }
        DebugLogger.instance.debug()
        onFailure(ApiCallFailureLogger(response.code(), call.requestUrl(), withPrefix(response.code(), "Code ")))
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        DebugLogger.instance.debug()
        onFailure(ApiCallFailureLogger(503, call.requestUrl(), t.message.toString()))
    }
}

/**
 * Answers a reaction list request: a 2xx reply gives onResult the page's articles and the number
 * of pages; anything else reports through onFailure.
 */
class InteractionListCallback(
    private val onFailure: (ApiCallFailureLogger) -> Any?,
    private val onResult: (List<ArticleListItem2>, Int) -> Any?
) : Callback<InteractionListResponse> {
    override fun onResponse(call: Call<InteractionListResponse>, response: Response<InteractionListResponse>) {
        val body = response.body()
        if (!call.isSuccessfulResponse(response) || body == null) {
            DebugLogger.instance.debug()
            onFailure(ApiCallFailureLogger(response.code(), call.requestUrl(), withPrefix(response.code(), "Code ")))
            return
        }
        val items = body.data.orEmpty().map {
            fun field(name: String) = it.get(name)?.takeUnless { value -> value.isJsonNull }?.asString
            ArticleListItem2(
                guid = field("guid").orEmpty(),
                title = field("title").orEmpty(),
                thumb = field("thumb"),
                date = field("date").orEmpty(),
                channel = field("channel").orEmpty(),
                url = field("url").orEmpty(),
                createdAt = field("created_at").orEmpty()
            )
        }
        onResult(items, body.totalPage ?: 1)
    }

    override fun onFailure(call: Call<InteractionListResponse>, t: Throwable) {
        DebugLogger.instance.debug()
        onFailure(ApiCallFailureLogger(503, call.requestUrl(), t.message.toString()))
    }
}
