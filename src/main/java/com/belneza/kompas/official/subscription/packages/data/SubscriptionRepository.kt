/*
 * Loads the package groups for the "android" platform and the current user's subscription status,
 * both asynchronously and in the same way. A reply counts only when isSuccessfulResponse accepts
 * it and it has a body, which is then mapped to UI rows; anything else goes to onFailure as an
 * ApiCallFailureLogger with a code, the request url and a message. If apiService is null nothing
 * is sent and no callback runs.
 */
package com.belneza.kompas.official.subscription.packages.data

import com.belneza.kompas.official.subscription.packages.data.raw.SubscriptionResponse
import com.belneza.kompas.official.subscription.status.SubscriptionStatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.requestUrl
import unnamed.withPrefix

/**
 * The subscription screen's packages (every category group, for this platform) and the signed-in
 * subscriber's membership rows.
 */
class SubscriptionRepository : SubscriptionDataSource {
    private val restClient: RestClient = RestClient()

    override fun getPackageData(
        onSuccess: (List<SubscriptionItemUiModel.Categories>?) -> Unit,
        onFailure: (ApiCallFailureLogger?) -> Unit
    ) {
        restClient.apiService?.getSubscriptionPackageV3("", "android")
            ?.enqueue(object : Callback<SubscriptionResponse> {
                override fun onResponse(call: Call<SubscriptionResponse>, response: Response<SubscriptionResponse>) {
                    val body = response.body()
                    // A successful status with an empty body is treated as a failure, not as an
                    // empty list.
                    if (call.isSuccessfulResponse(response) && body != null) {
                        onSuccess(body.toGroupsUiModel())
                    } else {
                        // The HTTP status is passed both as the code and, through withPrefix with
                        // "Code ", as the message.
                        onFailure(ApiCallFailureLogger(response.code(), call.requestUrl(), withPrefix(response.code(), "Code ")))
                    }
                }

                override fun onFailure(call: Call<SubscriptionResponse>, t: Throwable) {
                    // A transport failure has no HTTP status; 503 is reported as its code, with
                    // the throwable's message, which may be null.
                    onFailure(ApiCallFailureLogger(503, call.requestUrl(), t.message))
                }
            })
    }

    override fun getMembershipData(
        onSuccess: (List<SubscriptionItemUiModel>?) -> Unit,
        onFailure: (ApiCallFailureLogger?) -> Unit
    ) {
        // The user id and auth token are read from AppPreferences at call time; a missing token is
        // sent as an empty string.
        restClient.apiService?.getSubscriptionStatus(
            AppPreferences.user?.userId.toString(), "", AppPreferences.userAuthToken.orEmpty()
        )?.enqueue(object : Callback<SubscriptionStatusResponse> {
            override fun onResponse(call: Call<SubscriptionStatusResponse>, response: Response<SubscriptionStatusResponse>) {
                val body = response.body()
                if (call.isSuccessfulResponse(response) && body != null) {
                    onSuccess(body.toMembershipUiModel())
                } else {
                    onFailure(ApiCallFailureLogger(response.code(), call.requestUrl(), withPrefix(response.code(), "Code ")))
                }
            }

            override fun onFailure(call: Call<SubscriptionStatusResponse>, t: Throwable) {
                onFailure(ApiCallFailureLogger(503, call.requestUrl(), t.message))
            }
        })
    }
}
