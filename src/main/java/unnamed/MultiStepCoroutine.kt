/*
 * A single suspend-lambda class with three bodies chosen by type, each a small state machine
 * driven by label. Type 0 calls h on the state with $predicate, then collects changes from an ne
 * reader into an InputEvent2 block. Type 1 runs a Function2 block against a receiver through an
 * ItemCounter and returns its result. Type 2 runs a LoadRunnable through withTimeout with 1500.
 * When that finishes or fails, it releases the ImageLoadWorker unless the priority is
 * PreventUserInput.
 */
package unnamed

class MultiStepCoroutine(
    val `$this_awaitEachWindow`: Any?,
    val `$predicate`: Any?,
    val `$size`: Any?,
    completion: ResumableCallback<Any?>?,
    val type: Int
) : SuspendLambdaBase(1, completion), Function1<Any?, Any?> {

    /**
     * Starts at 0. It becomes 1 for types 0 and 1, or 2 for type 2, just before the suspending
     * call.
     */
    private var label = 0

    override fun create(completion: ResumableCallback<Any?>): ResumableCallback<Any?> {
        // Each branch keeps the same type, so the copy runs the same body with the new completion.
        return when (type) {
            0 -> MultiStepCoroutine(`$this_awaitEachWindow`, `$predicate`, `$size`, completion, 0)
            1 -> MultiStepCoroutine(`$this_awaitEachWindow`, `$predicate`, `$size`, completion, 1)
            else -> MultiStepCoroutine(`$this_awaitEachWindow`, `$predicate`, `$size`, completion, 2)
        }
    }

    /**
     * All three branches do the same thing: create a copy, then start it with Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as ResumableCallback<Any?>
        return when (type) {
            0 -> (create(completion) as MultiStepCoroutine).invokeSuspend(Unit)
            1 -> (create(completion) as MultiStepCoroutine).invokeSuspend(Unit)
            else -> (create(completion) as MultiStepCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = z71.COROUTINE_SUSPENDED
        val current = label
        return when (type) {
            0 -> {
                val state = `$this_awaitEachWindow` as ve
                // On resume, the only work is rethrowing a failed result; otherwise the body ends
                // with Unit.
                if (current != 0) {
                    if (current != 1) {
                        ContentViewEventListener.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result2.throwOnFailure(result)
                } else {
                    Result2.throwOnFailure(result)
                    state.h(`$predicate`)
                    val reader = ne(state, 4)
                    val block = InputEvent2(`$size` as CoroutineLambda, state, null, 4)
                    // label is set before collectChanges, so a resumption after suspension takes
                    // the resume branch.
                    label = 1
                    if (ResultUtils.collectChanges(reader, block, this) === suspended) return suspended
                }
                Unit
            }
            1 -> {
                if (current != 0) {
                    if (current == 1) {
                        Result2.throwOnFailure(result)
                        // Type 1 returns the resumed value rather than Unit, so the caller
                        // receives the block's result.
                        result
                    } else {
                        ContentViewEventListener.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    Result2.throwOnFailure(result)
                    val counter = `$this_awaitEachWindow` as ItemCounter
                    val receiver = `$predicate` as hn7
                    val block = `$size` as Function2<Any?, Any?, Any?>
                    // label is set before runWith, so its suspension resumes into the branch that
                    // returns the result.
                    label = 1
                    // Either the suspension marker or the finished result.
                    counter.runWith(receiver, block, this)
                }
            }
            else -> {
                val priority = `$size` as MutationPriority
                val node = `$predicate` as bc1
                val loader = `$this_awaitEachWindow` as ImageLoadWorker
                if (current != 0) {
                    // Type 2 accepts labels 1 and 2 on resume; anything else is rejected.
                    if (current != 1 && current != 2) {
                        ContentViewEventListener.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Result2.throwOnFailure(result)
                }
                try {
                    if (current != 0) {
                        // A failure delivered on resume is rethrown inside the try, so the worker
                        // is still released.
                        Result2.throwOnFailure(result)
                    } else {
                        val timeoutBlock = LoadRunnable(node, null, 29)
                        label = 2
                        // If withTimeout suspends, the marker is returned before any release; the
                        // release then happens on the resume pass.
                        if (ResultUtils.withTimeout(1500L, timeoutBlock, this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // The release is skipped for PreventUserInput here as well as on normal
                    // completion, and the exception is then rethrown.
                    if (priority !== MutationPriority.PreventUserInput) {
                        loader.release()
                    }
                    throw e
                }
                if (priority !== MutationPriority.PreventUserInput) {
                    loader.release()
                }
                Unit
            }
        }
    }
}
