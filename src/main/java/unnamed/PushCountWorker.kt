package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PushCountWorker {

    suspend fun countPush(holder: ConfigHolder2, count : Int): Any {
        // Returns the result of toMutable() with countPushNotif set to count.
        return holder.toMutable().apply {
            val key = PreferenceKey("countPushNotif")
            set(key, count)
        }
    }

    suspend fun pumpLoop(scope: CoroutineScope2) {
        // Waits one frame per pass until the scope's job is no longer active.
        while (Jobs.isActive(scope.scopeContext())){
            FrameClocks.frameClockOf(coroutineContext).awaitFrame(CallbackBlock(17))
        }
    }

    suspend fun launchAll(scope: CoroutineScope2): Any? {
        val tasks = RemoteConfig.keys.map { s ->
            CoroutineLauncher.startAsync(
                scope,
                null, TaskBlock(s, null, 22), 3
            )
        }
        // With no remote config keys, this returns at once without suspending.
        if (tasks.isEmpty()) {
            return emptyList<Any?>()
        }
        // waits until every started task has completed
        val taskArray = tasks.toTypedArray()
        val collector = ResultCollector(taskArray)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val waiter = ResumableContinuation(1, ContinuationUtils.intercepted(continuation))
            waiter.initCancellation()
            val nodes = Array(taskArray.size) { index ->
                val task = taskArray[index]
                (task as StartableJob).start()
                val node = CompletionNode(collector, waiter)
                node.handle = Jobs.onCompletion(task, true, node)
                node
            }
            val disposer = NodeDisposer(nodes)
            for (node in nodes) {
                node.setDisposer(disposer)
            }
            // If the waiter has already left the pending state, the handlers are removed at once.
            // Otherwise they are removed on cancellation.
            if (waiter.state() !is PendingState) {
                disposer.disposeAll()
            } else {
                waiter.onCancel(disposer)
            }
            waiter.result()
        }
    }

}
