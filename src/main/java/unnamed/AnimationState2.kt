/*
 * Holds an animated value together with its velocity and a running flag, and changes it through
 * suspending calls. snapTo and animateTo each wrap their work in a block object and hand it to
 * AnimationMutex.mutate with this instance's mutatePriority, passing COROUTINE_SUSPENDED up when
 * that call suspends. animateTo builds a TargetAnimation from the current value, the stored
 * velocity and the last frame time, and uses the spring spec when no spec is given. coerceInBounds
 * clamps a value per vector component, and resetAnimation clears the velocity, the frame time and
 * the running flag.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class AnimationState2(
    initialValue: Any?,
    val converter: TwoWayConverter,
    val visibilityThreshold: Any? = null
) {
    val internalState = AnimationValueState(converter, initialValue, null, 60)

    /**
     * Compose state that running reads and resetAnimation sets back to false.
     */
    val isRunning = mutableStateOf(false)
    val value = mutableStateOf(initialValue)

    val mutatePriority = AnimationMutex()
    /**
     * Default spec for animateTo when no animationSpec is passed; the visibility threshold given
     * to the constructor is forwarded here.
     */
    val spring = SpringAnimSpec(1.0f, 1500.0f, visibilityThreshold)

    /**
     * Picks the default lower bound that matches the kind of velocity vector (1D, 2D, 3D or any
     * other), so the per-component comparisons in coerceInBounds line up with the value's vector.
     */
    val defaultLowerBound: FloatAnimationVector = when (internalState.velocityVector) {
        is FloatAnimationVector1D -> {
            RoomDatabaseFactory.lowerBound1D
        }
        is FloatAnimationVector2D -> {
            RoomDatabaseFactory.lowerBound2D
        }
        is FloatAnimationVector3D -> {
            RoomDatabaseFactory.lowerBound3D
        }
        else -> {
            RoomDatabaseFactory.lowerBoundOther
        }
    }

    val defaultUpperBound: FloatAnimationVector = when (internalState.velocityVector) {
        is FloatAnimationVector1D -> {
            RoomDatabaseFactory.upperBound1D
        }
        is FloatAnimationVector2D -> {
            RoomDatabaseFactory.upperBound2D
        }
        is FloatAnimationVector3D -> {
            RoomDatabaseFactory.upperBound3D
        }
        else -> {
            RoomDatabaseFactory.upperBoundOther
        }
    }

    val lowerBound = defaultLowerBound
    val upperBound = defaultUpperBound

    /**
     * Reads the value held in internalState, not the separate value state field; animateTo starts
     * from this.
     */
    val currentValue: Any?
        get() = internalState.valueState.value

    val running: Boolean
        get() = isRunning.value

    fun snapTo(continuation: ResumableCallback, targetValue: Any?): Any? {
        val block = SnapToBlock(this, targetValue, null)
        val result = AnimationMutex.mutate(mutatePriority, block, continuation)
        // The suspension marker must reach the caller unchanged; otherwise the block's own result
        // is dropped and Unit is returned.
        if (result === SuspendMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun coerceInBounds(animation: AnimationState2, value: Any?): Any? {
            val converter = animation.converter
            val upperBound = animation.upperBound
            val lowerBound = animation.lowerBound
            // Clamping runs only when either bound differs from its per-dimension default;
            // otherwise the value is returned untouched, without converting it to a vector.
            if (lowerBound != animation.defaultLowerBound || upperBound != animation.defaultUpperBound) {
                // Clamp every component that lies outside [lowerBound, upperBound]
                val v = converter.toVector.invoke(value) as FloatAnimationVector
                var clampingWasNeeded = false
                // Example: bounds [0, 10] for each component and vector (-2, 5): component 0
                // becomes 0, component 1 stays 5, and the flag turns true.
                for (i in 0 until v.count()) {
                    if (v.valueAt(i) < lowerBound.valueAt(i) || v.valueAt(i) > upperBound.valueAt(i)) {
                        v.setValueAt(RangeUtils.coerceIn(v.valueAt(i), lowerBound.valueAt(i), upperBound.valueAt(i)), i)
                        clampingWasNeeded = true
                    }
                }
                // The vector is converted back only if a component changed, so an in-range value
                // is returned as the same object.
                if (clampingWasNeeded) {
                    return converter.fromVector.invoke(v)
                }
            }
            return value
        }

        @JvmStatic
        fun resetAnimation(animation: AnimationState2) {
            val state = animation.internalState
            state.velocityVector.reset()
            // Long.MIN_VALUE is what a later animateTo reads from this field as its startTime.
            state.lastFrameTimeNanos = Long.MIN_VALUE
            animation.isRunning.value = false
        }

        @JvmStatic
        fun animateTo(
            animation: AnimationState2,
            targetValue: Any?,
            animationSpec: AnimSpec = animation.spring,
            block: Function1<*, *>? = null,
            continuation: ResumableCallback
        ): Any? {
            val initialVelocity = animation.converter.fromVector.invoke(animation.internalState.velocityVector)
            val startValue = animation.currentValue
            val converter = animation.converter
            val targetAnimation = TargetAnimation(
                animationSpec,
                converter,
                startValue,
                targetValue,
                converter.toVector.invoke(initialVelocity) as FloatAnimationVector
            )
            // The last frame time goes to AnimateToBlock alongside the target animation; after
            // resetAnimation it is Long.MIN_VALUE.
            val startTime = animation.internalState.lastFrameTimeNanos
            // Returns mutate's result as is, which may be the suspension marker.
            return AnimationMutex.mutate(
                animation.mutatePriority,
                AnimateToBlock(animation, initialVelocity, targetAnimation, startTime, block, null),
                continuation
            )
        }
    }
}
