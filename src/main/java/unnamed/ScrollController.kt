/*
 * Runs scrolls and flings along one orientation for a Scrollable, passing each delta through a
 * nested-scroll parent before and after the scroll block. Offsets are Longs that pack two floats,
 * x in the high 32 bits and y in the low 32 bits, as mainAxis and fromMainAxis read and write
 * them. Flings run inside mutate, which hands the work to scrollState.scroll, and the reverse
 * helpers flip signs when reverseDirection is set.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Menerapkan delta scroll dan fling sepanjang satu orientasi, termasuk nested scroll parent.
class ScrollController(
    var scrollState: Scrollable,
    var scrollScope: ScrollScope?,
    var flingBehavior: FlingBehavior,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var nodeRef: ParallelJob,
    val hostView: Session,
    val flingConfig: FocusOwnerSupplier
) {
    /**
     * True only while performFling is running; the finally block resets it even on exception or
     * cancellation.
     */
    var isAnimating: Boolean = false
    var stage: Int = 1
    var scrollBlock: FloatInterpolator = ScrollingDefaults.initialScrollBlock
    val nestedScroll = ProgressState(this)
    val flingRunnable = DispatchFunction1(this, 18)

    suspend fun performFling(velocityLong: Long): Velocity {
        // The lambda can overwrite this ref, and whatever it holds after mutate finishes is
        // returned. If the lambda never writes to it, the input velocity is returned.
        val velocityRef = LongRef()
        velocityRef.value = velocityLong
        this.isAnimating = true
        try {
            this.mutate(InputSource.Default,
                SwipeAnimationLambda(this, velocityRef, velocityLong, null))
            return Velocity(velocityRef.value)
        } finally {
            this.isAnimating = false
        }
    }

    // ── dispatchFling ─────────────────────────────────────────────────────────
    fun dispatchFling(velocityValue: Long, nested: Boolean, continuation: SuspendLambda): Any? {
        // A nested fling with NoFling does nothing and completes at once.
        if (nested && flingBehavior is NoFling) return Unit

        // The last argument selects the axis: 1 for horizontal, 2 for vertical.
        val velocity = Velocity.copyOf(velocityValue, 0f, 0f, if (orientation == Orientation.Horizontal) 1 else 2)
        val result = ElapsedSumLambda(this, null)
        val scrollScope = this.scrollScope

        // With a scope and room to scroll in either direction, the fling goes through applyFling.
        // Otherwise the sum lambda is invoked directly with the velocity. COROUTINE_SUSPENDED is
        // passed up so the caller suspends, following the continuation-passing convention.
        if (scrollScope != null && (scrollState.canScrollDown() || scrollState.canScrollUp())) {
            val outcome = scrollScope.applyFling(velocity, result, continuation)
            if (outcome === COROUTINE_SUSPENDED) return outcome
            return Unit
        }
        val sumLambda = ElapsedSumLambda(result.source, continuation)
        sumLambda.first = velocity
        val outcome = sumLambda.invokeSuspend(Unit)
        if (outcome === COROUTINE_SUSPENDED) return outcome
        return Unit
    }

    // ── performScroll ─────────────────────────────────────────────────────────
    // Kompen delta dari NestedScroll parent sebelum dan sesudah scroll block.
    fun performScroll(block: FloatInterpolator, offset: Long, source: Int): Long {
        // Pre-scroll: parent dapat mengurangi delta
        val parent = (nodeRef.value as NestedScrollNode?)?.parent()
        // With no parent, the pre-scroll amount is 0 and the whole offset reaches the block.
        val preAvailable: Long = parent?.availableDelta(source, offset) ?: 0L
        val delta = PackedFloats.minus(offset, preAvailable)

        // Apply main-axis offset ke scroll block
        val axisDelta = if (orientation == Orientation.Horizontal) PackedFloats.keepAxis(1, delta) else PackedFloats.keepAxis(2, delta)
        // Reverses the delta, takes its main-axis float, passes it through the block, packs the
        // result back onto that axis and reverses it again. For example, vertical and reversed
        // with y=10: the block receives -10; if it returns -10, the result packs to (0,-10) and
        // ends as (0,10).
        val mainResult = reverseOffset(fromMainAxis(block.interpolate(mainAxis(reverseOffset(axisDelta)))))

        // Panggil dispatchOnScrollChanged milik ViewTreeObserver lewat reflection
        if (hostView.isAttached) {
            val viewTreeObserver = (AmplificationUtils.requireView(hostView) as ScrollViewHelper).viewTreeObserver
            try {
                // The reflected method is looked up once and cached in a static field. Any failure
                // is swallowed so that scrolling itself still completes.
                if (ScrollViewHelper.dispatchOnScrollChangedMethod == null) {
                    val method = viewTreeObserver.javaClass
                        .getDeclaredMethod("dispatchOnScrollChanged")
                    method.isAccessible = true
                    ScrollViewHelper.dispatchOnScrollChangedMethod = method
                }
                ScrollViewHelper.dispatchOnScrollChangedMethod?.invoke(viewTreeObserver)
            } catch (e: Exception) { /* ignore dispatch exception */ }
        }

        // Post-scroll: notify parent dengan remaining delta
        val postRemaining = PackedFloats.minus(delta, mainResult)
        // The parent is read again instead of reusing the earlier value.
        val parentPost = (nodeRef.value as NestedScrollNode?)?.parent()
        // The parent receives what the block consumed and what is left; with no parent, 0 is used.
        val postConsumed = parentPost?.postScroll(source, mainResult, postRemaining) ?: 0L

        // Returns pre + main + post. Example: offset 10, parent pre-consumes 2, block uses 5, so 3
        // remain; if the parent takes those 3 after the scroll, the result is 10.
        return PackedFloats.plus(PackedFloats.plus(preAvailable, mainResult), postConsumed)
    }

    // ── reverseDelta / reverseOffset ──────────────────────────────────────────
    // Membalik arah bila reverseDirection aktif.
    fun reverseDelta(value: Float): Float = if (reverseDirection) value * -1f else value
    /**
     * Multiplying by -1 negates both packed halves at once.
     */
    fun reverseOffset(offset: Long): Long = if (reverseDirection) PackedFloats.times(offset, -1f) else offset

    // ── mutate on state ───────────────────────────────────────────────────────
    suspend fun mutate(source: InputSource, function: Function2<Any?, Any?, Any?>) {
        // Wraps the function in a MutateBlock so that it runs within scrollState.scroll for the
        // given source.
        scrollState.scroll(source, MutateBlock(this, function, null, 2))
    }

    // ── mainAxis extraction ───────────────────────────────────────────────────
    fun mainAxis(offset: Long): Float {
        // Horizontal reads the high 32 bits, vertical the low 32 bits, each reinterpreted as float
        // bits.
        val bits = if (orientation == Orientation.Horizontal) (offset shr 32) else (offset and 0xffffffffL)
        return Float.fromBits(bits.toInt())
    }

    // ── fromMainAxis ──────────────────────────────────────────────────────────
    fun fromMainAxis(value: Float): Long {
        // -0f equals 0f, so both give 0L.
        if (value == 0f) return 0L
        if (orientation == Orientation.Horizontal) {
            // The raw bits of 0f are all zero, so the cross-axis half is empty.
            return (value.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
        }
        return (0f.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }

    // ── dominantAxisValue ─────────────────────────────────────────────────────
    fun dominantAxisValue(offset: Long): Float {
        val y = Float.fromBits(offset.toInt())
        val abs = Math.abs(y)
        val x = Float.fromBits((offset shr 32).toInt())
        val atan = Math.atan2(abs.toDouble(), Math.abs(x).toDouble()).toFloat().toDouble()
        // atan2(|y|,|x|) at or above pi/4 means |y| ≥ |x|, and ties count as vertical. Only the
        // dominant component matching the orientation is returned: (3,4) gives 4 when vertical and
        // 0 when horizontal.
        return if (atan >= 0.7853981633974483) {
            if (orientation == Orientation.Vertical) y else 0f
        } else {
            if (orientation == Orientation.Horizontal) x else 0f
        }
    }
}
