package unnamed

/**
 * Returns a block to run later. Nothing is flung until it is invoked.
 */
internal fun flingCoroutine(
    owner: Session,
    velocityX: Float,
    velocityY: Float,
): suspend CoroutineScope.() -> Unit = {
    // Both velocities travel as one Long: X in the high 32 bits, Y in the low 32 bits.
    owner.scrollController.performFling(
        (velocityX.toRawBits().toLong() shl 32) or (velocityY.toRawBits().toLong() and 0xffffffffL)
    )
}
