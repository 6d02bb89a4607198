package unnamed

internal class SpacedAlignment(
    override val itemSpacing: Float,
    val reverse: Boolean,
    val alignment: ItemAlignment?
) : HorizontalArranger, VerticalArranger {
    override fun arrange(
        node: LayoutAwareNode,
        totalSize: Int,
        max: IntArray,
        prevMeasureCache: Direction,
        outPrev: IntArray
    ) {
        if (max.isEmpty()) return
        val itemSpacingPx = node.toPx(itemSpacing)
        // Items are placed from the end only when reverse is set and the direction is Rtl.
        val reverseInput = reverse && prevMeasureCache == Direction.Rtl
        var occupiedSpace = 0
        var lastSpacing = 0
        if (reverseInput) {
            // items are placed from the end towards the start
            var end = totalSize
            var index = 0
            for (i in max.indices) {
                val size = max[i]
                // Clamped at 0, so overflowing items stack at the start.
                outPrev[index] = maxOf(0, end - size)
                // The gap shrinks to whatever space is left before this item.
                lastSpacing = minOf(itemSpacingPx, outPrev[index])
                end = outPrev[index] - lastSpacing
                index++
            }
            occupiedSpace = totalSize - (end + lastSpacing)
        } else {
            var index = 0
            for (i in max.indices) {
                val size = max[i]
                // The start is clamped so the item never ends past totalSize. With totalSize 100,
                // sizes 40, 40, 40 and spacing 10, the starts are 0, 50 and 60.
                outPrev[index] = minOf(occupiedSpace, totalSize - size)
                lastSpacing = minOf(
                    itemSpacingPx,
                    totalSize - outPrev[index] - size)
                occupiedSpace = outPrev[index] + size + lastSpacing
                index++
            }
            // The trailing gap after the last item does not count as occupied.
            occupiedSpace -= lastSpacing
        }

        if (alignment != null && occupiedSpace < totalSize) {
            val remaining = totalSize - occupiedSpace
            // The offset is 0 for Ltr and the full remaining space for any other direction. With
            // 30 remaining, Rtl shifts by 30.
            var mod =
                Math.round(
                    (1.0f + (if (prevMeasureCache == Direction.Ltr) -1.0f else 1.0f)) *
                            (remaining / 2.0f))
            if (reverseInput) {
                // Reversed items are already packed at the end, so for Rtl this brings the shift
                // back to 0.
                mod -= remaining
            }

            if (mod != 0) {
                for (i in outPrev.indices) {
                    outPrev[i] += mod
                }
            }
        }
    }

    override fun arrangeVertically(totalSize: Int, measureContext: MeasureContext, max: IntArray, outPrev: IntArray) {
        // Vertical layout always passes Ltr, so the reverse order never applies here.
        arrange(measureContext, totalSize, max, Direction.Ltr, outPrev)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacedAlignment) return false
        return DimensionValue.areEqual(itemSpacing, other.itemSpacing) &&
                reverse == other.reverse &&
                alignment == other.alignment
    }

    override fun hashCode(): Int {
        var result = itemSpacing.hashCode()
        result = result * 31 + reverse.hashCode()
        result = result * 31 + (alignment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        (if (reverse) "" else "Absolute") + "Arrangement#spacedAligned(" +
                DimensionValue.format(itemSpacing) + ", " + alignment + ")"
}
