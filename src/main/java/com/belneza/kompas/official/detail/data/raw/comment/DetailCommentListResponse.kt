/*
 * Turns a Gson-parsed comment list response into DetailItemUiModel.Comment objects for the detail
 * screen. Each public mapper reads one list from result, drops null entries, and fills every
 * missing field with a default: 0 for numbers, 0L for times, "" for strings and false for mine.
 * Nested replies pass through the private replyList, and the mappers replace its null result with
 * an empty list. A null result or a null source list makes the mapper return null, not an empty
 * list.
 */
package com.belneza.kompas.official.detail.data.raw.comment

import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.google.gson.annotations.SerializedName

/**
 * Response wrapper for comment list endpoints.
 */
data class DetailCommentListResponse(
    @SerializedName("result")
    val result: Results?
) {
    /**
     * Maps result.comments by position, so the argument order must match the Comment constructor
     * exactly. Times are converted with toLong before defaulting, so a missing commentTime becomes
     * 0L. The two literals before amount (false and 0) are the same for every comment. For
     * example, a comment whose commentId, reply and avatar are all null becomes a Comment with id
     * 0, an empty reply list and an empty avatar. The final false marks the item as unpinned.
     */
    fun toCommentListUiModel() =
        result?.comments?.filterNotNull()?.map { comment ->
            DetailItemUiModel.Comment(
                comment.commentId ?: 0,
                comment.userId ?: "",
                comment.urlPage ?: "",
                comment.commentText ?: "",
                comment.commentTime?.toLong() ?: 0L,
                comment.isReported ?: 0,
                comment.numLike ?: 0,
                comment.isBanned ?: 0,
                comment.userFullName ?: "",
                comment.numDislike ?: 0,
                comment.isFlagged ?: 0,
                comment.isParent ?: 0,
                comment.editedAt?.toLong() ?: 0L,
                comment.deletedAt?.toLong() ?: 0L,
                comment.given ?: "",
                replyList(comment.reply) ?: emptyList(),
                comment.replyCount ?: 0,
                comment.avatar ?: "",
                comment.mine ?: false,
                false,
                0,
                comment.amount ?: 0,
                false // not pinned
            )
        }

    /**
     * Applies the same positional mapping to result.pinnedComments and differs only in passing
     * true as the final argument. Any change to the argument list has to be made in both mappers
     * to keep them aligned.
     */
    fun toPinnedCommentListUiModel() =
        result?.pinnedComments?.filterNotNull()?.map { comment ->
            DetailItemUiModel.Comment(
                comment.commentId ?: 0,
                comment.userId ?: "",
                comment.urlPage ?: "",
                comment.commentText ?: "",
                comment.commentTime?.toLong() ?: 0L,
                comment.isReported ?: 0,
                comment.numLike ?: 0,
                comment.isBanned ?: 0,
                comment.userFullName ?: "",
                comment.numDislike ?: 0,
                comment.isFlagged ?: 0,
                comment.isParent ?: 0,
                comment.editedAt?.toLong() ?: 0L,
                comment.deletedAt?.toLong() ?: 0L,
                comment.given ?: "",
                replyList(comment.reply) ?: emptyList(),
                comment.replyCount ?: 0,
                comment.avatar ?: "",
                comment.mine ?: false,
                false,
                0,
                comment.amount ?: 0,
                true // pinned comments are always marked as pinned
            )
        }

    /**
     * Null input yields null, which both callers turn into an empty list. Reply commentId defaults
     * to "" where a comment's defaults to 0, and hideComment always starts false.
     */
    private fun replyList(listReplyComment: List<CommentReply?>?) =
        listReplyComment?.filterNotNull()?.map { reply ->
            DetailItemUiModel.CommentReply(
                commentId     = reply.commentId ?: "",
                userId        = reply.userId ?: "",
                urlPage       = reply.urlPage ?: "",
                commentText   = reply.commentText ?: "",
                commentTime   = reply.commentTime?.toLong() ?: 0L,
                isReported    = reply.isReported ?: 0,
                numLike       = reply.numLike ?: 0,
                isBanned      = reply.isBanned ?: 0,
                userFullName  = reply.userFullName ?: "",
                numDislike    = reply.numDislike ?: 0,
                isFlagged     = reply.isFlagged ?: 0,
                isParent      = reply.isParent ?: 0,
                editedAt      = reply.editedAt?.toLong() ?: 0L,
                deletedAt     = reply.deletedAt?.toLong() ?: 0L,
                given         = reply.given ?: "",
                avatar        = reply.avatar ?: "",
                mine          = reply.mine ?: false,
                hideComment   = false
            )
        }
}
