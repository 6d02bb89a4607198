/*
 * Keeps a value in Compose state and, when collected, reports it once through onResult along with
 * whether the coroutine is still active.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class ValueCollector(
    val items: List<FontResource>,
    value : Any?,
    val transform : FontRequestState,
    systemContext: SystemContext,
    val onResult: (FontSuccess) -> Unit,
    databaseDeletionResolution: FontContext
) : ValueHolder {
    val state = mutableStateOf(value)

    suspend fun collect() {
        try {
            // Visits every item; none of them yields a result here
            for (index in items.indices) {
                items[index]
            }
        } finally {
            // This runs in finally, so it also runs on cancellation. In that case isActive is
            // false, and the result reports false.
            val showLoader = coroutineContext.isActive
            firstEmission = false
            onResult(FontSuccess(state.value, showLoader))
        }
    }

    /**
     * Becomes false after the first collect finishes and is never set back.
     */
    var firstEmission = true

    override val value: Any?
        get() = state.value
}
