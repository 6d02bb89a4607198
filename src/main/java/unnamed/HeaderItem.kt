/*
 * Header entry holding a title and description; it reports a count of zero.
 */
package unnamed

data class HeaderItem(
    val title: String,
    val description: String
) : SizeProvider() {
    override fun count(): Int = 0

    override fun toString(): String = "Header(viewType=0, title=$title, description=$description)"
}
