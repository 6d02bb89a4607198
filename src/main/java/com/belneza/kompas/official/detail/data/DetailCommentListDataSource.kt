/*
 * Declares the callback-based contract for loading one page of comments, fetching sticker groups
 * and sticker packs, and posting text or sticker comments. Each call reports its outcome only
 * through the given onSuccess or onFailure lambda.
 */
package com.belneza.kompas.official.detail.data

import java.util.HashMap
import unnamed.ApiCallFailureLogger

interface DetailCommentListDataSource {

    /**
     * The repository passes result.last, the regular comments, the pinned comments and
     * result.total, in that order, and sends pst and sort unchanged with a fixed count of 10.
     */
    fun getData(
        url: String?,
        pst: Int,
        sort: String,
        onSuccess: (Boolean?, List<DetailItemUiModel.Comment>?, List<DetailItemUiModel.Comment>?, Int?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun getStickerGroup(
        userId: String,
        onSuccess: (List<DetailItemUiModel.StickerGroup>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun getStickerPack(
        code: String,
        onSuccess: (List<DetailItemUiModel.StickerPack>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun postComment(
        commentData: HashMap<String, String>,
        onSuccess: (Boolean, String) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun postCommentSticker(
        commentData: HashMap<String, String>,
        onSuccess: (Boolean, String) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
