package unnamed

/**
 * Draws a slider's track: the part between the thumb and the end, the part between the start
 * and the thumb, an optional indicator at the end and the tick marks the thumb does not cover.
 *
 * @param state The slider state
 * @param startTrackColor The color of the track between the thumb and the end
 * @param endTrackColor The color of the track between the start and the thumb
 * @param inactiveColor The tick color outside the part before the thumb
 * @param activeColor The tick color inside the part before the thumb
 * @param tickSize The gap kept on each side of the thumb; no gap when it is not positive
 * @param thumbSize The corner size of the track ends next to the thumb
 * @param thumbDrawer Draws the indicator at the end of the track, if given
 * @param tickDrawer Draws one tick mark at a position with a color
 */
class SliderTrackDrawer(
    val state: wx6,
    val startTrackColor: Long,
    val endTrackColor: Long,
    val inactiveColor: Long,
    val activeColor: Long,
    val tickSize: Float,
    val thumbSize: Float,
    val thumbDrawer: ((vv1, oc5) -> Unit)?,
    val tickDrawer: ot2
) : (vv1) -> Unit {
    override fun invoke(vv: vv1) {
        // Half the thickness of the track
        val width = if (fu1.b(Float.NaN, Float.NaN)) {
            // The packed size keeps width in the upper 32 bits and height in the lower; a vertical
            // track's thickness is its width, a horizontal one's its height.
            vv.d().let { if (state.k == wh5.Vertical) Float.fromBits((it shr 32).toInt()) else Float.fromBits((it and 0xFFFFFFFFL).toInt()) } / 2.0f
        } else {
            vv.i0(Float.NaN)
        }
        val sliderStart = state.e
        // The value scales the track length: with a 300 px track, 6 px corners and 0.25, the thumb
        // sits at 75 px, or at 78 px when ticks exist and the value is not on the first or last
        // one.
        val sliderValue = state.c()
        val thumbOuterRadius = vv.c0(0)
        val thumbInnerRadius = vv.c0(0)
        val trackIconSize = vv.c0(state.i.getIntValue())
        val trackHeightSize = vv.c0(state.j.getIntValue())
        val cornerSize = vv.d0(width)
        val orientation = state.k
        val isVertical = orientation == wh5.Vertical
        val direction = vv.getLayoutDirection()
        val isRtl = direction == pu3.Rtl
        // Only a horizontal track mirrors in right-to-left layout; a vertical one keeps its axis.
        val reverseDirection = if (isRtl && !isVertical) true else false

        // Corner radius of the track ends
        val spaceBetweenThumbAndTrack = vv.i0(cornerSize)

        // Length of the track along its axis
        val thumbTrackGapSize =
            if (isVertical) vv.d().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()) } else vv.d().let { Float.fromBits((it shr 32).toInt()) }

        // The result of this check is not used
        if (0.0f != sliderStart.firstOrNull() && 0.0f != us.y(sliderStart)) {
        }

        // Whether the value sits on the first or the last tick
        val atEdge = sliderValue == sliderStart.firstOrNull() || sliderValue == us.y(sliderStart)

        // Position of the thumb along the track
        val trackOffsetStart = if (sliderStart.isEmpty() || atEdge) {
            (thumbTrackGapSize - 0.0f) * sliderValue + 0.0f
        } else {
            // With ticks the thumb stays clear of the rounded ends
            (thumbTrackGapSize - 0.0f - spaceBetweenThumbAndTrack * 2.0f) * sliderValue + 0.0f + spaceBetweenThumbAndTrack
        }

        val thumbSizePx = vv.i0(thumbSize)

        // Gap on each side of the thumb plus half the thumb
        val tickSpaceBetween = if (fu1.a(tickSize, 0.0f) > 0) {
            // The gap is half of state.j's size for a vertical track, or of state.i's for a
            // horizontal one, plus tickSize: an 8 px size with a 6 px tickSize leaves 10 px on
            // each side.
            if (isVertical) {
                vv.i0(thumbInnerRadius)
                vv.i0(tickSize)
                vv.i0(trackHeightSize) / 2.0f + vv.i0(tickSize)
            } else {
                vv.i0(thumbOuterRadius)
                vv.i0(tickSize)
                vv.i0(trackIconSize) / 2.0f + vv.i0(tickSize)
            }
        } else {
            // A non-positive tickSize leaves no gap, so both track parts meet at the thumb
            // position.
            0.0F
        }

        var currentThumbCenter = vv.p0().let { if (isVertical) Float.fromBits((it and 0xFFFFFFFFL).toInt()) else Float.fromBits((it shr 32).toInt()) }

        // Track between the thumb and the end, then the end indicator
        if (trackOffsetStart < thumbTrackGapSize - tickSpaceBetween - spaceBetweenThumbAndTrack) {
            // In right-to-left layout this part lies left of the thumb, so the thumb-side corner
            // size moves to the other end.
            val startOffset = if (reverseDirection) spaceBetweenThumbAndTrack else thumbSizePx
            val endOffset = if (reverseDirection) thumbSizePx else spaceBetweenThumbAndTrack

            // A 300 px track with the thumb at 100 px and a 12 px gap gives a part that starts at
            // 112 px and is 188 px long.
            val trackEndOffset = trackOffsetStart + tickSpaceBetween
            val remainingLength = thumbTrackGapSize - trackEndOffset
            // In right-to-left layout the part after the thumb is mirrored to the left edge, so it
            // starts at 0.
            val start = if (isVertical) {
                (0.0f.toRawBits().toLong() shl 32) or (trackEndOffset.toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtl) {
                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                (trackEndOffset.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            // This point holds the part's extent, not its far corner: 112 + 188 reaches the 300 px
            // end.
            val end = if (isVertical) {
                val x = vv.d().let { Float.fromBits((it shr 32).toInt()) }
                (x.toRawBits().toLong() shl 32) or (remainingLength.toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtl) {
                val x = vv.d().let { Float.fromBits((it shr 32).toInt()) } - trackEndOffset
                val y = vv.d().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                val y = vv.d().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                (remainingLength.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            mx6.d(vv, orientation, start, end, startTrackColor, startOffset, endOffset)

            // The indicator is centred across the track and inset by the corner radius from the
            // far end, on the left in right-to-left layout.
            val indicator = if (isVertical) {
                val x = vv.p0().let { Float.fromBits((it shr 32).toInt()) }
                (x.toRawBits().toLong() shl 32) or ((thumbTrackGapSize - spaceBetweenThumbAndTrack).toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtl) {
                val y = vv.p0().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                (spaceBetweenThumbAndTrack.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                val y = vv.p0().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                ((thumbTrackGapSize - spaceBetweenThumbAndTrack).toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            thumbDrawer?.invoke(vv, oc5(indicator))
        }

        // Track between the start and the thumb
        currentThumbCenter = trackOffsetStart - tickSpaceBetween

        // Corner sizes swap here for the same reason as for the part after the thumb.
        val startTrackOffset = if (reverseDirection) thumbSizePx else spaceBetweenThumbAndTrack

        val endTrackOffset = if (reverseDirection) spaceBetweenThumbAndTrack else thumbSizePx

        val activeLength = if (reverseDirection) currentThumbCenter else currentThumbCenter - 0.0f

        // Skipped when the part before the gap would be no longer than its start corner, as with a
        // value near zero.
        if (activeLength > startTrackOffset) {
            val start = if (isVertical) {
                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtl) {
                // Mirrored: the part ends at the right edge and starts currentThumbCenter before
                // it.
                val x = vv.d().let { Float.fromBits((it shr 32).toInt()) } - currentThumbCenter
                (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            val end = if (isVertical) {
                val x = vv.d().let { Float.fromBits((it shr 32).toInt()) }
                (x.toRawBits().toLong() shl 32) or (activeLength.toRawBits().toLong() and 0xFFFFFFFFL)
            } else if (isRtl) {
                val y = vv.d().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                (currentThumbCenter.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                val y = vv.d().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                (activeLength.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            mx6.d(vv, orientation, start, end, endTrackColor, startTrackOffset, endTrackOffset)
        }

        // Ticks are spread between the rounded ends, inset by the corner radius on both sides.
        val startTickOffset = 0.0f + spaceBetweenThumbAndTrack
        val endTickOffset = thumbTrackGapSize - spaceBetweenThumbAndTrack
        // A tick inside this window, the thumb plus its gap on both sides, is hidden.
        val innerStartPositionOnTrack = trackOffsetStart - tickSpaceBetween
        val innerEndPositionOnTrack = trackOffsetStart + tickSpaceBetween
        var idx = 0
        // An empty tick list draws no ticks.
        sliderStart.forEach { tickPosition ->
            // The last tick is left out when an end indicator is drawn
            if (thumbDrawer == null || idx != sliderStart.size - 1) {
                val tickInterpolatedPosition: Float =
                    wo0.D(startTickOffset, endTickOffset, tickPosition)
                // Ticks covered by the thumb and its gap are not drawn
                if (!(tickInterpolatedPosition >= innerStartPositionOnTrack) ||
                    !(tickInterpolatedPosition <= innerEndPositionOnTrack)
                ) {
                    val packed = if (isVertical) {
                        val x = vv.p0().let { Float.fromBits((it shr 32).toInt()) }
                        (x.toRawBits().toLong() shl 32) or (tickInterpolatedPosition.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else if (isRtl) {
                        // Positions are measured from the start side and mirrored only here, so
                        // the color check below follows slider order in both directions.
                        val x = vv.d().let { Float.fromBits((it shr 32).toInt()) } - tickInterpolatedPosition
                        val y = vv.p0().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else {
                        val y = vv.p0().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                        (tickInterpolatedPosition.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                    }
                    val coords = oc5(packed)
                    // Ticks from the start up to the gap before the thumb take activeColor; all
                    // others take inactiveColor.
                    val col =
                        if (tickInterpolatedPosition >= 0.0f && tickInterpolatedPosition <= currentThumbCenter) {
                            activeColor
                        } else {
                            inactiveColor
                        }
                    tickDrawer.invoke(vv, coords, uv0(col))
                }
            }
            // The index counts every tick, drawn or not, so it matches the tick's place in
            // sliderStart for the last-tick test.
            idx++
        }
    }
}
