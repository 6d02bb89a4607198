/*
 * A continuation with an empty context that stores whatever it is resumed with.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker

class SuspendResultHolder(marker: DefaultConstructorMarker?) : DefaultArgsBase(marker),
    Continuation3<Any?> {

        var scope: SuspendScope? = null
        var unit: Unit? = null
        var continuation: Continuation3<Any?>? = null
        var result: Any? = null
        override val context: CoroutineContext
            get() = EmptyCoroutineContext

        /**
         * The Result is kept wrapped, so a failure is stored rather than thrown, and the
         * continuation reference is cleared.
         */
        override fun resumeWith(result: Result<Any?>) {
            this.continuation = null
            this.result = result
        }
}
