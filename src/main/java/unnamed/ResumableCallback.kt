package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * resumeWith takes Any?, so T is not enforced on the result.
 */
interface ResumableCallback<T> {
    /**
     * Return the context of this callback.
     */
    val context: CoroutineContext

    /**
     * Resume the callback with the given [result].
     */
    fun resumeWith(result: Any?)
}
