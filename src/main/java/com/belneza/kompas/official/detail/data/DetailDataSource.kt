package com.belneza.kompas.official.detail.data

import java.util.HashMap
import unnamed.ApiCallFailureLogger
import unnamed.ClickCallback2
import unnamed.ComposableFunction21

/**
 * Failures arrive as ApiCallFailureLogger values through the callbacks. getGuid is the only member
 * that returns its result directly.
 */
interface DetailDataSource {
    fun getData(
        onSuccess: ClickCallback2,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun getGuid(): String

    fun getKompasOneData(
        slug: String,
        onSuccess: ComposableFunction21,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun getSimpleData(
        onSuccess: ComposableFunction21,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun postComment(
        commentData: HashMap<String, String>,
        onSuccess: (Boolean, String) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    /**
     * Unlike postComment, success here carries only a Boolean, with no message.
     */
    fun postLikeDislike(
        commentData: HashMap<String, String>,
        onSuccess: (Boolean) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
