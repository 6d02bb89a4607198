/*
 * Measures and places a slider in one of two ways, chosen by plugins. When plugins is nonzero, it
 * finds the child whose layout id is the thumb and the one whose id is the track. It measures the
 * thumb first, offsets the track constraints by minus the thumb's height or width, and places the
 * thumb along the track by the view model's value fraction. When plugins is zero, it fills the
 * constraint size and hands placement to PlacementBlock.
 */
package unnamed

class SliderMeasurePolicy(val ScreenViewModel: Any?, val plugins: Int) : MeasurePolicy {
    /**
     * Only a plugins value of exactly 0 takes the plain layout; any other value runs the
     * thumb-and-track measurement.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Long): MeasureResult? =
        if (plugins != 0) {
            this.measureThumb(measurables, constraints)
        } else {
            // Width and height are both taken directly from the incoming constraints.
            MeasureScope.layout(
                this,
                ConstraintsUtil.widthOf(constraints),
                ConstraintsUtil.heightOf(constraints),
                PlacementBlock(0, measurables, this@SliderMeasurePolicy),
            )
        }

    // Thumb and track are picked out by their layout ids.
    private fun MeasureScope.measureThumb(measurables: List<Measurable>, constraints: Long): MeasureResult? {
        // ScreenViewModel is declared as Any?, so this cast throws unless a ScreenViewModel
        // instance was passed in.
        val viewModel = this@SliderMeasurePolicy.ScreenViewModel as ScreenViewModel
        val steps = viewModel.steps
        val orientation = viewModel.orientation
        // The outer loop stops at the first measurable tagged THUMB. The inner loop then scans all
        // measurables again for the first one tagged TRACK.
        for (i in 0 until measurables.size) {
            val thumbMeasurable = measurables[i]
            if (LayoutIds.layoutId(thumbMeasurable) == SliderPart.THUMB) {
                val thumbPlaceable = thumbMeasurable.measure(constraints)
                for (j in 0 until measurables.size) {
                    val trackMeasurable = measurables[j]
                    if (LayoutIds.layoutId(trackMeasurable) == SliderPart.TRACK) {
                        // The track is measured after the thumb because its constraints depend on
                        // the thumb's measured size. The offset is applied along the vertical axis
                        // when vertical and the horizontal axis otherwise.
                        val trackPlaceable = trackMeasurable.measure(
                            if (orientation == Orientation.Vertical) {
                                ConstraintsUtil.copy(
                                    ConstraintsOffsets.offset(0, -thumbPlaceable.height, 1, constraints),
                                    0, 0, 0, 0, 14,
                                )
                            } else {
                                ConstraintsUtil.copy(
                                    ConstraintsOffsets.offset(-thumbPlaceable.width, 0, 2, constraints),
                                    0, 0, 0, 0, 11,
                                )
                            },
                        )
                        // The vertical thumb offset is kept in an IntHolder, and that holder is
                        // what TrackThumbPlacement receives.
                        val thumbOffsetY = IntHolder(0)
                        val fraction = viewModel.valueFraction()
                        if (fraction != (if (steps.isNotEmpty()) steps[0] else null)) {
                            fraction == FloatArrays.lastOrNull(steps)
                        }
                        trackPlaceable.lineValue(TrackAlignment.line)
                        val totalWidth: Int
                        val totalHeight: Int
                        val trackOffsetX: Int
                        val trackOffsetY: Int
                        val thumbOffsetX: Int
                        if (orientation == Orientation.Vertical) {
                            totalWidth = Math.max(trackPlaceable.width, thumbPlaceable.width)
                            // The total height adds a whole thumb height, and the track starts
                            // half a thumb down, so the thumb's centre can reach both track ends.
                            // Example: with a thumb 20 tall, a track 200 tall and a fraction of
                            // 0.5, the total is 220 and the track sits at y=10. The thumb sits at
                            // y=100, so its centre at 110 is the track's midpoint.
                            totalHeight = thumbPlaceable.height + trackPlaceable.height
                            trackOffsetX = (totalWidth - trackPlaceable.width) / 2
                            trackOffsetY = thumbPlaceable.height / 2
                            thumbOffsetX = (totalWidth - thumbPlaceable.width) / 2
                            thumbOffsetY.value = Rounding.roundToInt(trackPlaceable.height * fraction)
                        } else {
                            // This mirrors the vertical case along x. Example: with a thumb 24
                            // wide, a track 300 wide and a fraction of 0.25, the total width is
                            // 324 and the track starts at x=12. The thumb starts at x=75, so its
                            // centre at 87 is a quarter of the way along the track.
                            totalWidth = thumbPlaceable.width + trackPlaceable.width
                            totalHeight = Math.max(trackPlaceable.height, thumbPlaceable.height)
                            trackOffsetX = thumbPlaceable.width / 2
                            trackOffsetY = (totalHeight - trackPlaceable.height) / 2
                            thumbOffsetX = Rounding.roundToInt(trackPlaceable.width * fraction)
                            thumbOffsetY.value = (totalHeight - thumbPlaceable.height) / 2
                        }
                        // The total width and height are written to viewModel.trackSize and
                        // viewModel.thumbState before layout is returned.
                        viewModel.trackSize.setIntValue(totalWidth)
                        viewModel.thumbState.setIntValue(totalHeight)
                        return MeasureScope.layout(
                            this,
                            totalWidth,
                            totalHeight,
                            TrackThumbPlacement(
                                trackPlaceable,
                                trackOffsetX,
                                trackOffsetY,
                                thumbPlaceable,
                                thumbOffsetX,
                                thumbOffsetY,
                            ),
                        )
                    }
                }
                // Reached when a thumb is found but no measurable carries the track id.
                CollectionErrors.noSuchElement("Collection contains no element matching the predicate.")
                Failures.fail()
                return null
            }
        }
        // Reached when no measurable carries the thumb id at all.
        CollectionErrors.noSuchElement("Collection contains no element matching the predicate.")
        Failures.fail()
        return null
    }
}
