/*
 * Holds the display fields of one transaction row. As a list item it always reports view type 4,
 * and data-class equality covers only the nine constructor fields.
 */
package unnamed

data class Transaction(
    @JvmField val icon: String?,
    @JvmField val iconDarkMode: String?,
    @JvmField val service: String,
    @JvmField val title: String,
    @JvmField val status: String,
    @JvmField val amount: Int,
    @JvmField val date: String,
    @JvmField val statusLabel: String,
    @JvmField val referenceCode: String
) : ListItem() {
    override val viewType: Int = 4
}
