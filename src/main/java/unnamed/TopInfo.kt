package unnamed

/**
 * Equality and copy cover only constructor properties. type is 5 for every instance.
 */
data class TopInfo(
    val id: String,
    val title: String,
    val category: String,
    val description: String,
    val publisher: String,
    val author: String,
    val editor: String,
    val date: String,
    val tags: List<String>,
    val likeStatus: Boolean?,
    val totalLike: Int,
    val imageUrl: String,
    val savedStatus: Boolean
) : TopInfoBase() {
    // ordinal of the top-info entry in the item type enum
    val type: Int = 5

    override fun viewType(): Int = type
}
