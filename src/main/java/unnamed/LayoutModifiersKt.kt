/*
 * Gathers shared modifier elements and small helpers that each take a hw4, pass one element to its
 * c method and return the result. The fill helpers reuse three cached BorderModifierElement
 * instances with fraction 1.0 and build a new one only for other fractions, and the align helpers
 * likewise return cached PointerInputElement instances for common alignments. The padding helpers
 * build yw6 values, using NaN or 0 for the sizes they leave out. The cached vals are created once
 * when the object initializes, so all callers share the same instances.
 */
package unnamed

@Suppress("MemberVisibilityCanBePrivate")
object LayoutModifiersKt {
    val fillWidth: BorderModifierElement =
        BorderModifierElement(FillAxis.Horizontal, 1.0F)
    val fillHeight: BorderModifierElement =
        BorderModifierElement(FillAxis.Vertical, 1.0F)
    val fillAll: BorderModifierElement = BorderModifierElement(FillAxis.Both, 1.0F)

    fun sizeOf(width: Float, height: Float): hw4 {
        return MinSizeElement(width, height)
    }

    /**
     * Same as sizeOf, but each side defaults to NaN, so a caller can give only one; calling it
     * with no arguments yields a MinSizeElement with both sides NaN.
     */
    fun sizeOfDefault(
        width: Float = Float.NaN,
        height: Float = Float.NaN
    ): hw4 {
        return MinSizeElement(width, height)
    }

    /**
     * Passes the shared fillAll element, so every call adds the same instance instead of
     * allocating a new one.
     */
    fun fillMax(modifier: hw4): hw4 {
        return modifier.c(fillAll)
    }

    /**
     * Only an exact 1.0 reuses fillWidth; any other fraction, 0.5 for example, builds a new
     * BorderModifierElement(Horizontal, 0.5), and no range check is made here.
     */
    fun fillFraction(modifier: hw4, fraction: Float): hw4 {
        return modifier.c(
            if (fraction == 1.0f) fillWidth else BorderModifierElement(
                FillAxis.Horizontal,
                fraction
            )
        )
    }

    fun fillWidthFull(modifier: hw4): hw4 {
        // Always ends up passing the cached fillWidth, because the fraction is exactly 1.0.
        return fillFraction(modifier, 1.0f)
    }

    fun padAll(modifier: hw4, padding: Float): hw4 {
        // the last argument is a bit mask of the sizes left at their defaults
        return modifier.c(yw6(0.0F, padding, 0.0F, padding, 5))
    }

    fun padBottom(modifier: hw4, padding: Float): hw4 {
        // Uses the same mask 5 as padAll, but the second size is NaN instead of the padding, so
        // only the fourth size carries the given value.
        return modifier.c(yw6(0.0F, Float.NaN, 0.0F, padding, 5))
    }

    fun padStartTop(modifier: hw4, start: Float, top: Float): hw4 {
        // Uses the yw6 form whose last argument is a Boolean instead of a mask; the third and
        // fourth sizes are NaN.
        return modifier.c(
            yw6(
                start,
                top,
                Float.NaN,
                Float.NaN, false
            )
        )
    }

    fun paddingAll(modifier: hw4, padding: Float): hw4 {
        // Puts the same padding into all four sizes, with true as the last argument.
        return modifier.c(
            yw6(
                padding,
                padding,
                padding,
                padding, true
            )
        )
    }

    fun paddingSymmetric(modifier: hw4, horizontal: Float, vertical: Float): hw4 {
        return modifier.c(
            yw6(
                horizontal,
                vertical,
                horizontal,
                vertical, true
            )
        )
    }

    fun paddingTriple(modifier: hw4, first: Float, second: Float, third: Float): hw4 {
        // Only three sizes are given and the fourth is NaN, so (8, 4, 2) becomes yw6(8, 4, 2, NaN,
        // true).
        return modifier.c(
            yw6(
                first,
                second,
                third,
                Float.NaN, true
            )
        )
    }

    fun padHorizontal(modifier: hw4, padding: Float): hw4 {
        // Puts the padding into the first and third sizes and zeros into the others, with mask 10
        // instead of padAll's 5.
        return modifier.c(yw6(padding, 0.0F, padding, 0.0F, 10))
    }

    fun padEnd(modifier: hw4, padding: Float): hw4 {
        // Like padHorizontal, but the first size is NaN, so only the third size carries the
        // padding.
        return modifier.c(yw6(Float.NaN, 0.0F, padding, 0.0F, 10))
    }

    /**
     * Built once for the horizontal axis with start alignment and 8 as the callback's second
     * argument; alignHorizontal returns this instance instead of allocating.
     */
    val alignHorizontalStart =
        PointerInputElement(
            FillAxis.Horizontal,
            SearchItemClickCallback(Alignments.start, 8), Alignments.start
        )
    val alignHorizontalEnd =
        PointerInputElement(
            FillAxis.Horizontal,
            SearchItemClickCallback(Alignments.end, 8), Alignments.end
        )

    fun alignHorizontal(modifier: hw4): hw4 {
        val horizontalAlignment = Alignments.start

        // With horizontalAlignment set to start, this passes the cached alignHorizontalStart;
        // other values would take the cached end element or a new PointerInputElement built with
        // 8.
        return modifier.c(
            when (horizontalAlignment) {

                Alignments.start -> alignHorizontalStart
                Alignments.end -> alignHorizontalEnd
                else -> PointerInputElement(
                    FillAxis.Horizontal,
                    SearchItemClickCallback(
                        horizontalAlignment, 8
                    ), horizontalAlignment
                )
            }
        )
    }

    /**
     * The vertical elements use FillAxis.Vertical and pass 9, not 8, as the callback's second
     * argument.
     */
    val alignVerticalTop =
        PointerInputElement(
            FillAxis.Vertical,
            SearchItemClickCallback(Alignments.top, 9), Alignments.top
        )
    val alignVerticalBottom =
        PointerInputElement(
            FillAxis.Vertical,
            SearchItemClickCallback(Alignments.bottom, 9), Alignments.bottom
        )

    fun alignVertical(modifier: hw4): hw4 {
        val verticalAlignment = Alignments.top

        // With verticalAlignment set to top, this passes the cached alignVerticalTop.
        return modifier.c(
            when (verticalAlignment) {

                Alignments.top -> alignVerticalTop
                Alignments.bottom -> alignVerticalBottom
                else -> PointerInputElement(
                    FillAxis.Vertical,
                    SearchItemClickCallback(
                        verticalAlignment,
                        9
                    ), verticalAlignment
                )
            }
        )
    }

    /**
     * The two-axis elements use FillAxis.Both and pass 10 as the callback's second argument,
     * cached for center and bottomEnd.
     */
    val alignBoth = PointerInputElement(
        FillAxis.Both,
        SearchItemClickCallback(Alignments.center, 10), Alignments.center
    )
    val alignBothEnd = PointerInputElement(
        FillAxis.Both,
        SearchItemClickCallback(Alignments.bottomEnd, 10), Alignments.bottomEnd
    )

    fun alignBothAxes(modifier: hw4): hw4 {
        val alignment = Alignments.center

        // With the alignment set to center, this passes the cached alignBoth.
        return modifier.c(
            when (alignment) {

                Alignments.center -> alignBoth
                Alignments.bottomEnd -> alignBothEnd
                else -> PointerInputElement(
                    FillAxis.Both,
                    SearchItemClickCallback(
                        alignment,
                        10
                    ), alignment
                )
            }
        )
    }
}
