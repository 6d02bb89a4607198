package unnamed

data class Category(
    val name: String,
    val period: String,
    val amounts: List<*>?,
    var isSelected: Boolean = false

): RowItem() {
    /**
     * itemType() reports 2 for every Category row.
     */
    val type = 2
    override fun itemType(): Int {
        return type
    }
}
