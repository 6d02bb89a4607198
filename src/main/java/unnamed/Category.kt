package unnamed

data class Category(
    val name: String,
    val period: String,
    val amounts: List<*>?,
    var isSelected: Boolean = false

): RowItem() {
    /**
     * viewType reports 2 for every Category row.
     */
    val type = 2
    override val viewType: Int
        get() = type
}
