/*
 * Maps an EnterExitState to a value chosen by mode. Mode 0 yields an IntSize: offset, taken as a
 * packed size, is run through the enter transition's changeSize function for ordinal 0 or the exit
 * one for ordinal 2, and is left as is for ordinal 1. Any other mode yields an IntOffset that is
 * nonzero only when both alignments are set and differ, and the state is ordinal 2 with an exit
 * changeSize.
 */
package unnamed

internal class HandlePositionMapper(
    private val owner: EnterExitTransitionNode,
    private val offset: Long,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(handle: Any?): Any? {
        when (mode) {
            0 -> {
                var size = offset
                // Without a changeSize or a size function, the packed value passes through
                // unchanged.
                when ((handle as EnterExitState).ordinal) {
                    0 -> {
                        val changeSize = owner.enter.data.changeSize
                        if (changeSize != null) {
                            val sizeFunction = changeSize.size
                            if (sizeFunction != null) {
                                size = (sizeFunction.invoke(IntSize(size)) as IntSize).packedValue
                            }
                        }
                    }

                    1 -> {}

                    2 -> {
                        val changeSize = owner.exit.data.changeSize
                        if (changeSize != null) {
                            val sizeFunction = changeSize.size
                            if (sizeFunction != null) {
                                size = (sizeFunction.invoke(IntSize(size)) as IntSize).packedValue
                            }
                        }
                    }

                    else -> {
                        // An ordinal outside 0..2 is reported through WhenBranches.noMatch and the
                        // mapper returns null.
                        WhenBranches.noMatch()
                        return null
                    }
                }
                return IntSize(size)
            }
            else -> {
                val state = handle as EnterExitState
                val alignmentOffset: Long
                if (
                    owner.currentAlignment != null &&
                    owner.alignment != null &&
                    owner.currentAlignment != owner.alignment
                ) {
                    // Ordinals 0 and 1 give a zero offset; only ordinal 2 can shift.
                    when (state.ordinal) {
                        0, 1 -> alignmentOffset = 0L

                        2 -> {
                            val changeSize = owner.exit.data.changeSize
                            if (changeSize != null) {
                                val targetSize =
                                    (changeSize.size.invoke(IntSize(offset)) as IntSize).packedValue
                                // Both alignments place the same target size within offset using
                                // left-to-right direction, and the result is their difference as
                                // IntOffset.minus computes it, so equal placements give zero.
                                val targetOffset =
                                    owner.alignment!!.align(offset, targetSize, LayoutDirection.Ltr)
                                alignmentOffset = IntOffset.minus(
                                    targetOffset,
                                    owner.currentAlignment!!.align(offset, targetSize, LayoutDirection.Ltr)
                                )
                            } else {
                                alignmentOffset = 0L
                            }
                        }

                        else -> {
                            WhenBranches.noMatch()
                            return null
                        }
                    }
                } else {
                    alignmentOffset = 0L
                }
                return IntOffset(alignmentOffset)
            }
        }
    }
}
