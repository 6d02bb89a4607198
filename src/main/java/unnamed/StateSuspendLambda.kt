/*
 * Turns a block whose receiver is ScopedState into a suspend function of CoroutineScope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateSuspendLambda(
    val block: suspend ScopedState.() -> Unit,
    val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Each call wraps the same state with the calling scope's context.
        val state = ScopedState(state, coroutineScope.coroutineContext)
        this.block.invoke(state)
    }
}
