/*
 * Wraps delegate so that each value is reshaped or dropped according to kind before being passed
 * on. Kinds 0 and 2 turn a uw6 or l41 into a tw6 of width and height, using vq1.l for a dimension
 * that cannot be given. Kind 1 calls jq6.w on the current coroutine context first. Kind 3 unwraps
 * a state or throws, and kind 4 drops nulls. The remaining kinds project fields of a
 * ProgressState.
 */
package unnamed

import kotlin.coroutines.coroutineContext

/** Collector that transforms or filters each value by [kind] before passing it to [delegate]. */
class SwitchingFlowCollector(
    val delegate: ig2<Any?>,
    val kind: Int
) : ig2<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val size = value as uw6
                val undefined: k06 = vq1.l
                var target: tw6? = null
                // The sentinel packed value maps straight to tw6.c
                if (size.a == 9205357640488583168L) {
                    target = tw6.c
                } else if (size.d >= 0.5 && size.b >= 0.5) {
                    val rawWidth = size.d
                    // An infinite or NaN dimension becomes vq1.l instead of going through af4.b.
                    val width: k06 = if (!rawWidth.isInfinite() && !rawWidth.isNaN()) {
                        uq1(af4.b(size.d))
                    } else {
                        undefined
                    }
                    var height: k06 = undefined
                    val rawHeight = size.b
                    if (!rawHeight.isInfinite() && !rawHeight.isNaN()) {
                        height = uq1(af4.b(size.b))
                    }
                    target = tw6(width, height)
                }
                if (target != null) {
                    delegate.emit(target)
                }
                return
            }
            1 -> {
                jq6.w(coroutineContext)
                delegate.emit(value)
                return
            }
            2 -> {
                val constraints = value as l41
                val packed = constraints.a
                val undefined: k06 = vq1.l
                // Decodes the packed bit fields; nothing is emitted when either one holds exactly 1
                val mode = (3L and packed).toInt()
                // shift follows the low two bits: mode 0 gives 0, mode 1 gives 2, mode 2 gives 3
                // and mode 3 gives 5.
                val shift = ((mode and 2) shr 1) * 3 + ((mode and 1) shl 1)
                val heightFieldIsOne =
                    ((((1 shl (18 - shift)) - 1) and (packed shr (shift + 46)).toInt()) - 1) == 0
                val widthFieldIsOne =
                    (((packed shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1) == 0
                var target: tw6? = null
                if (!(heightFieldIsOne or widthFieldIsOne)) {
                    // Each dimension comes from h or g only when its flag, d or c, is set.
                    val width: k06 = if (constraints.d) {
                        uq1(constraints.h)
                    } else {
                        undefined
                    }
                    var height: k06 = undefined
                    if (constraints.c) {
                        height = uq1(constraints.g)
                    }
                    target = tw6(width, height)
                }
                if (target != null) {
                    delegate.emit(target)
                }
                return
            }
            3 -> {
                val state = value as e47
                // An l46 rethrows its b and a qb1 forwards its b. An ee2, ku7 or y65 raises
                // IllegalStateException, and any other type raises NoWhenBranchMatchedException.
                if (state is l46) {
                    throw state.b
                }
                if (state is qb1) {
                    delegate.emit(state.b)
                } else if (state is ee2 || state is ku7 || state is y65) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return
            }
            4 -> if (value != null) {
                delegate.emit(value)
            }
            5 -> {
                val state = value as ProgressState
                // Example: started false, progress 5 and completed false emits true, while the
                // same values with completed true emit false.
                val active = state.started || state.progress > 0L
                delegate.emit(!state.completed && active)
                return
            }
            6 -> {
                delegate.emit((value as ProgressState).started)
                return
            }
            else -> {
                // Kind 7 and any unlisted kind forward label.
                delegate.emit((value as ProgressState).label)
                return
            }
        }
    }
}
