/*
 * Suspending body that moves through labels 0, 1 and 2. First it asks the holder's producer for
 * the next value and stores it as an Int in $was. Then, if the owning scope is still open, it runs
 * a ScopedBlock in that scope's context. Finally, when $isReporting is set, it posts a ChangeEvent
 * to the holder's events.
 */
package unnamed

class ScopedLaunchCoroutine(
    val `$was`: k76,
    val `$shouldShowImageCache`: ViewModelHolder,
    val `$parentCrashDetailsScope`: Any?,
    val `$isReporting`: Boolean,
    completion: ResumableCallback<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Keeps $was across the producer suspension, because locals do not survive it; cleared once
     * the value is stored.
     */
    private var pendingHolder: k76? = null
    private var label = 0
    /**
     * Receives the value passed to create and is cast to CoroutineScope2, so that value must be
     * one.
     */
    private var owner: Any? = null

    override fun create(value: Any?, d: ResumableCallback<Any?>): ResumableCallback<Any?> {
        val crashDetailsScope = `$parentCrashDetailsScope`
        val isReporting = `$isReporting`
        val dto = ScopedLaunchCoroutine(`$was`, `$shouldShowImageCache`, crashDetailsScope, isReporting, d)
        dto.owner = value
        return dto
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as ResumableCallback<Any?>) as ScopedLaunchCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val token = z71.COROUTINE_SUSPENDED
        val label = this.label
        val crashDetailsScope = `$parentCrashDetailsScope`
        val viewModelHolder = `$shouldShowImageCache`
        val was = `$was`
        var current = result
        run launched@{
            val pending: k76
            val coroutineScope: CoroutineScope2
            if (label != 0) {
                if (label != 1) {
                    // Label 2 means the ScopedBlock suspended; a successful resume skips to the
                    // reporting step.
                    if (label == 2) {
                        Result2.throwOnFailure(current)
                        return@launched
                    }
                    ContentViewEventListener.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resume from the producer, the pending holder and scope are restored from
                // fields.
                pending = this.pendingHolder!!
                coroutineScope = this.owner as CoroutineScope2
                Result2.throwOnFailure(current)
            } else {
                Result2.throwOnFailure(current)
                coroutineScope = this.owner as CoroutineScope2
                val functions: ViewModelProducer = viewModelHolder.producer()
                // Written back so the scope is still available after a suspension.
                this.owner = coroutineScope
                this.pendingHolder = was
                this.label = 1
                val next = functions.next(this)
                if (next === token) return token
                current = next
                pending = was
            }
            // The produced value must be a Number; toInt truncates it, so 3.7 is stored as 3.
            pending.a = (current as Number).toInt()
            this.owner = null
            this.pendingHolder = null
            this.label = 2
            // A closed scope stops the body with the "already been closed" error instead of
            // running the block.
            if (coroutineScope.closed.get()) {
                ContentViewEventListener.throwIllegalState("This scope has already been closed.")
                return null
            }
            val outcome = CoroutineBuilders.withContext(
                coroutineScope.context,
                ScopedBlock(coroutineScope, crashDetailsScope, null),
                this
            )
            if (outcome === token) return token
        }
        // The event uses 0 as the hash when the crash-details scope is null, and it carries the
        // value just stored in was.
        if (`$isReporting`) {
            viewModelHolder.events.post(
                ChangeEvent(crashDetailsScope?.hashCode() ?: 0, was.a, crashDetailsScope)
            )
        }
        return Unit
    }
}
