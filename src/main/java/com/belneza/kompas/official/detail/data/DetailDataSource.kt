/*
 * Declares the callback contract for loading an article's full detail, its data for a given slug,
 * or a reduced summary, and for posting comments and like or dislike actions. Each operation
 * reports failures through an ApiCallFailureLogger.
 */
package com.belneza.kompas.official.detail.data

import com.belneza.kompas.official.detail.data.raw.detail.Topic
import java.util.HashMap
import unnamed.ApiCallFailureLogger

interface DetailDataSource {
    /**
     * onSuccess takes twenty-one positional values, many of them nullable Strings, so
     * implementations and callers must keep the exact order; swapping two String slots still
     * compiles. Creator and SpecialArticleAuthorInfo are the only non-null slots.
     */
    fun getData(
        onSuccess: (
            String?, String?, String?, DetailItemUiModel.TopInfo?, List<DetailItemUiModel>?, DetailItemUiModel.Creator,
            List<DetailItemUiModel.Lestari>?, DetailItemUiModel.SpecialArticleAuthorInfo, DetailItemUiModel.Tags?, String?,
            String?, String?, String?, String?, String?, String?, List<DetailItemUiModel.ArticleListSmallItem>?, String?,
            Int?, DetailItemUiModel?, List<Topic>?
        ) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    /**
     * getData and getSimpleData take no id argument, so the article they load is set by the
     * implementation, not per call.
     */
    val guid: String

    fun getKompasOneData(
        slug: String,
        onSuccess: (DetailItemUiModel.TopInfo?, List<DetailItemUiModel>?, DetailItemUiModel.Creator?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun getSimpleData(
        onSuccess: (DetailItemUiModel.TopInfo?, String?, Int?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun postComment(
        commentData: HashMap<String, String>,
        onSuccess: (Boolean, String) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    /**
     * Unlike postComment, onSuccess receives only a Boolean and no message text.
     */
    fun postLikeDislike(
        commentData: HashMap<String, String>,
        onSuccess: (Boolean) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
