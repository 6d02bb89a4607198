/*
 * Style source that paints with a brush and leaves color Unspecified.
 */
package unnamed

data class BrushStyle(
    val value: BrushValue,
    override val alpha: Float,
) : BrushStyleSource {
    override val color: Long get() = ColorConstants.Unspecified
    override val brush get() = value
}
