package unnamed

/**
 * status defaults to false when absent; message has no default, so it is required.
 */
data class APIError(
    @bq6("status")
    private val status: Boolean = false,
    @bq6("message")
    val message: String
)
