package unnamed

/**
 * One billing service the order history can be filtered by (see OrderHistoryFilterResponse).
 */
data class OrderHistoryFilter(
    val id: String,
    val code: String,
    val title: String,
    val icon: String,
    val iconDarkMode: String,
    val status: String
)
