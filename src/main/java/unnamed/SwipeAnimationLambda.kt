/*
 * Flings the scroll controller with the velocity component along its orientation. It then writes
 * the consumed amount back into stateRef on that same axis. reverseIfNeeded is applied on the way
 * in and on the way out, so the stored delta has the same sign convention as velocity.
 */
package unnamed

class SwipeAnimationLambda(
    private val scrollController: ScrollController,
    private val stateRef: LongRef,
    private val velocity: Long
) {
    suspend operator fun invoke(scope: ProgressState) {
        val scrollBlock = ScrollBlock(scrollController, scope)
        val flingBehavior = scrollController.flingBehavior
        // The value is read before the fling so that the component on the other axis is kept from
        // the original.
        val originalState = stateRef.value
        // Only the component along the scroll orientation is flung
        val available = scrollController.reverseIfNeeded(
            if (scrollController.orientation == Orientation.Horizontal) Duration2.x(velocity) else Duration2.y(velocity)
        )
        val consumed = flingBehavior.performFling(scrollBlock, available)
        val delta = scrollController.reverseIfNeeded(consumed)
        stateRef.value = if (scrollController.orientation == Orientation.Horizontal) Duration2.copy(
            originalState,
            delta,
            0.0f,
            2
        ) else Duration2.copy(
            originalState,
            0.0f,
            delta,
            1
        )
    }
}
