/*
 * Tracks an elastic pull gesture. Nested scroll callbacks H and v feed vertical deltas into
 * applyDelta, which keeps two values: pullOffset is the raw accumulated pull, and offset is the
 * displayed amount, half the pull and damped past maxOverscroll. On fling, X calls animateFling,
 * which fires onRelease if the display passed the threshold and animates both values back to zero.
 * While enabled is true, drags and flings are ignored and B0 pins the display at maxOverscroll.
 */
package unnamed

class ElasticOverscrollState(
    var enabled: Boolean,
    var onRelease: Function0<Unit>,
    var config: z16,
    var density: Float,
) : bm1(), f55 {

    val connection: m55 = m55(this, null)
    var dragEnabled: Boolean = true
    val offset: sz6 = androidx.compose.runtime.d.d(0.0f)
    val pullOffset: sz6 = androidx.compose.runtime.d.d(0.0f)

    fun maxOverscroll(): Int = x63.m0(this).x.J(density)

    /**
     * The finally block runs even if the animation is cancelled, and it sets both offsets to the
     * max only when n holds.
     */
    suspend fun animateOffsetToMax() {
        try {
            config.a.animateTo(1f)
        } finally {
            if (n) {
                setPullOffset(maxOverscroll().toFloat())
                setDisplayOffset(maxOverscroll().toFloat())
            }
        }
    }

    /**
     * The finally block snaps both offsets to zero even when the animation is cancelled.
     */
    suspend fun animateOffsetToZero() {
        try {
            config.a.animateTo(0f)
        } finally {
            setPullOffset(0f)
            setDisplayOffset(0f)
        }
    }

    /**
     * Returns the consumed amount packed like the input, with how far pullOffset really moved. The
     * pull cannot go below zero: pullOffset 10 with delta -25 sets 0 and reports -10 consumed.
     */
    fun applyDelta(delta: Long): Long {
        if (enabled) {
            return 0
        }

        val origValue = pullOffset.floatValue
        // The y component is stored in the low 32 bits of the packed offset.
        val newValue = pullOffset.floatValue + Float.fromBits((delta and 0xffffffffL).toInt())
        val consumed: Float =
            if (newValue < 0f) {
                setPullOffset(0f)
                0f - origValue
            } else {
                setPullOffset(newValue)
                newValue - origValue
            }

        // Past the threshold the displayed offset grows with a damped curve.
        setDisplayOffset(
            if (pullOffset.floatValue * 0.5f <= maxOverscroll()) {
                pullOffset.floatValue * 0.5f
            } else {
                val overshoot = t36.b(Math.abs(pullOffset.floatValue * 0.5f / maxOverscroll()) - 1f, 0f, 2f)
                // The shape d - d²/4 rises ever more slowly and reaches 1 at d = 2, so past the
                // threshold the display grows slower than the pull.
                val damped = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4f
                maxOverscroll() + maxOverscroll() * damped
            }
        )

        // Zero goes in the high 32 bits and the consumed float's bits in the low 32, the same
        // layout used to read y from delta.
        return (0f.toRawBits().toLong() shl 32) or (consumed.toRawBits().toLong() and 0xffffffffL)
    }

    suspend fun animateFling(velocity: Float): Float {
        if (enabled) {
            return 0f
        }

        if (pullOffset.floatValue * 0.5f > maxOverscroll()) {
            onRelease()
        }

        // This is read before animateOffsetToZero, which resets pullOffset and would otherwise
        // always make it zero; negative velocity also yields zero.
        val animateToVelocity = if (pullOffset.floatValue == 0f || velocity < 0) 0f else velocity
        animateOffsetToZero()
        setPullOffset(0f)
        return animateToVelocity
    }

    override fun B0() {
        J0(connection)
        st8.S(x0(), null, v16(this, null, 0), 3)
        // Starts at maxOverscroll when enabled, matching the pinned state that drags and flings
        // leave alone.
        setDisplayOffset(if (enabled) maxOverscroll().toFloat() else 0f)
    }

    override suspend fun X(j: Long): h08 {
        val animateFlingVelocity = animateFling(h08.c(j))
        val consumedVelocity = af6.a(0f, animateFlingVelocity)
        return h08(consumedVelocity)
    }

    /**
     * Handles only source 1 with dragging on and config.a.e() false; otherwise nothing is
     * consumed.
     */
    override fun H(source: Int, available: Long, delta: Long): Long {
        if (config.a.e() || !dragEnabled || source != 1) {
            return 0
        }

        val consumed = applyDelta(delta)
        st8.S(x0(), null, v16(this, null, 1), 3)
        return consumed
    }

    override fun v(source: Int, delta: Long): Long {
        // Pre-scroll takes only negative y deltas, so shrinking an existing pull comes before the
        // content scrolls.
        if (config.a.e() || !dragEnabled || source != 1 || !(Float.fromBits((delta and 0xffffffffL).toInt()) < 0f)) {
            return 0
        }

        return applyDelta(delta)
    }

    fun setPullOffset(value: Float) {
        pullOffset.floatValue = value
    }

    fun setDisplayOffset(value: Float) {
        offset.floatValue = value
    }

    override fun y0(): Boolean = false
}
