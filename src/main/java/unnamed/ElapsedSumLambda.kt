package unnamed

/**
 * Returns the velocity used overall. For example, input 10, pre takes 2, fling leaves 3, post
 * takes 1: result 8.
 */
suspend fun ScrollController.elapsedSum(velocity: Duration2): Duration2 {
    val initial = velocity.value
    val firstUp = nodeRef.onPreFling(initial)
    val available = Duration2.subtract(initial, firstUp.value)
    val flingResult = performFling(available)
    val left = flingResult.value
    val flingAmount = Duration2.subtract(available, left)
    val secondUp = nodeRef.onPostFling(flingAmount, left)
    // whatever is still left after the post step is taken off the input
    val duration2 = Duration2.subtract(initial, Duration2.subtract(left, secondUp.value))
    return Duration2(duration2)
}
