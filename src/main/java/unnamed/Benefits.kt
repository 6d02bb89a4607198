/*
 * Row item carrying a benefits list that always reports view type 5.
 */
package unnamed

data class Benefits(
    val benefits: List<Any>
) : RowItem() {

    private val viewType: Int = 5

    override fun getViewType(): Int {
        return viewType
    }
}
