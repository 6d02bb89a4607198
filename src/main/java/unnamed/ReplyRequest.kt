package unnamed

/**
 * The comment a reply answers. viewId is "parent" for a top-level comment and "child" for a
 * reply; parentCommentId is the top-level comment the reply goes under.
 */
data class ReplyRequest(
    val viewId: String,
    val parentCommentId: String,
    val userFullName: String,
    val commentText: String
)
