package com.belneza.kompas.official.detail.data.raw.comment

import unnamed.bq6

/**
 * Every field is nullable, so callers must handle null for each one. The is_* flags are Ints
 * rather than Booleans, while mine is a Boolean.
 */
data class CommentReply(
    @bq6("comment_id")
    val commentId: String?,
    @bq6("user_id")
    val userId: String?,
    @bq6("url_page")
    val urlPage: String?,
    @bq6("comment_text")
    val commentText: String?,
    @bq6("comment_time")
    val commentTime: Int?,
    @bq6("is_reported")
    val isReported: Int?,
    @bq6("num_like")
    val numLike: Int?,
    @bq6("is_banned")
    val isBanned: Int?,
    @bq6("user_fullname")
    val userFullName: String?,
    @bq6("num_dislike")
    val numDislike: Int?,
    @bq6("is_flagged")
    val isFlagged: Int?,
    @bq6("is_parent")
    val isParent: Int?,
    @bq6("edited_at")
    val editedAt: Int?,
    @bq6("deleted_at")
    val deletedAt: Int?,
    @bq6("given")
    val given: String?,
    @bq6("avatar")
    val avatar: String?,
    @bq6("mine")
    val mine: Boolean?
)
