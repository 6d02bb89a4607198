package unnamed

data class Transaction(
    val icon: String?,
    val iconDarkMode: String?,
    val service: String,
    val title: String,
    val status: String,
    val amount: Int,
    val date: String,
    val statusLabel: String,
    val referenceCode: String
) : ListItem() {
    /**
     * The fixed view type 4 lets the list adapter choose this item's layout.
     */
    override val viewType: Int = 4
}
