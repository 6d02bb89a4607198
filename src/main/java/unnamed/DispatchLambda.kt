/*
 * A suspending coroutine body that calls dispatch on the worker, passing TriggerSource.Default
 * when kind is 0 and TriggerSource.UserInput otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public class DispatchLambda internal constructor(
    public val scope: ImageLoadWorker,
    public val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val scope = scope
        when (kind) {
            0 -> scope.dispatch(TriggerSource.Default)
            else -> scope.dispatch(TriggerSource.UserInput)
        }
    }
}
