/*
 * A list row with identifier, texts, thumbnail and a mutable selection flag, using view type 1.
 */
package unnamed

data class ListInterest(
    val id: String,
    val title: String,
    val caption: String,
    val thumb: String,
    var selected: Boolean
) : BaseListItem() {

    override val viewType: Int = 1
}
