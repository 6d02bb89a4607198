/*
 * A titled list item holding untyped values, drawn with view type 0.
 */
package unnamed

data class Interest(
    val title: String,
    val value: ArrayList<Any>
) : ListItem() {
    override val viewType: Int = 0
}
