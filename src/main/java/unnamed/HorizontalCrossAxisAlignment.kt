/*
 * Holds a single HorizontalAlignment value used for horizontal cross-axis alignment.
 */
package unnamed

data class HorizontalCrossAxisAlignment(
    val horizontal: HorizontalAlignment
)
