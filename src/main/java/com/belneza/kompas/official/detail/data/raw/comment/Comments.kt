/*
 * Holds one comment record parsed from JSON with Gson, where each SerializedName maps a snake_case
 * key to a Kotlin property. Every property is nullable, so a key absent from the payload is left
 * null. Replies nest inside the record as a list of CommentReply objects.
 */
package com.belneza.kompas.official.detail.data.raw.comment

import com.google.gson.annotations.SerializedName

/**
 * Flags such as is_reported, is_banned and is_parent are typed as Int, and only mine is a Boolean.
 * reply_count is a separate field from the reply list.
 */
data class Comments(
    @SerializedName("comment_id")
    val commentId: Int?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("url_page")
    val urlPage: String?,
    @SerializedName("comment_text")
    val commentText: String?,
    @SerializedName("comment_time")
    val commentTime: Int?,
    @SerializedName("is_reported")
    val isReported: Int?,
    @SerializedName("num_like")
    val numLike: Int?,
    @SerializedName("is_banned")
    val isBanned: Int?,
    @SerializedName("user_fullname")
    val userFullName: String?,
    @SerializedName("num_dislike")
    val numDislike: Int?,
    @SerializedName("is_flagged")
    val isFlagged: Int?,
    @SerializedName("is_parent")
    val isParent: Int?,
    @SerializedName("edited_at")
    val editedAt: Int?,
    @SerializedName("deleted_at")
    val deletedAt: Int?,
    @SerializedName("given")
    val given: String?,
    @SerializedName("reply")
    val reply: List<CommentReply?>?,
    @SerializedName("reply_count")
    val replyCount: Int?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("mine")
    val mine: Boolean?,
    @SerializedName("amount")
    val amount: Int?,
)
