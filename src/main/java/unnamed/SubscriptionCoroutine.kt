/*
 * Waits for a first pointer change and, for types 1 or 3, for its release. If the release does not
 * come within the view configuration's timeout, it launches an InputEvent2 in scope, then waits
 * for the release and consumes it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun DensityDelegate.subscriptionCoroutine(scope: CoroutineScope, worker: ImageLoadWorker) {
    val isInit = createState(false)
    val timeout = viewConfiguration.timeoutMillis()
    val initialPass = PointerEventPass.Initial
    val awaitFirstEvent = PointerAwaits.awaitFirstChange(this@subscriptionCoroutine)
    if (awaitFirstEvent.type == 1 || awaitFirstEvent.type == 3) {
        try {
            withTimeout(timeout) { PointerAwaits.awaitRelease(this, initialPass) }
        } catch (e: PointerTimeoutException) {
            CoroutineLauncher.launch(scope, null, InputEvent2(isInit, worker, null, 7), 1)
            val release = PointerAwaits.awaitRelease(this@subscriptionCoroutine, initialPass)
            release?.consume()
        } finally {
            // Resets the state to false however the wait ends, including when an exception
            // escapes.
            isInit.updateState(null, false)
        }
    }
}
