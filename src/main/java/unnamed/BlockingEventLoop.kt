/*
 * A coroutine job bound to one thread. Starting it from any other thread unparks that thread so it
 * can resume.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoop(
    context: CoroutineContext,
    val thread: Thread,
    val continuation: CoroutineWaiter
) : CoroutineJob(context, true) {
    override fun onStart(state: Any?) {
        if (Thread.currentThread() != thread) { LockSupport.unpark(thread) }
    }
}
