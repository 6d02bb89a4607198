/*
 * Coroutine body for scroll work that packs five behaviours into one class, chosen by variant.
 * Variants 0 to 3 act on a ScrollHost's scroller: a user-input mutate, a fling dispatch with flag
 * false or true, and performFling. Variant 4 waits on behalf of a DensityDelegate and then resumes
 * its continuation. create and invoke copy the variant, owner and Long into a fresh instance bound
 * to the new completion. invokeSuspend then runs a label-driven state machine that records the
 * resume point before each suspending call.
 */
package unnamed

class ScrollLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 means not started; a higher value means a suspending call was issued and the
     * next invokeSuspend continues after it.
     */
    var label = 0

    // Selects which of the five coroutine bodies runs
    val variant: Int
    /**
     * Long payload for the step: a wait time for variant 4, but for variants 0 to 3 the value
     * passed to the scroller call.
     */
    var delayMillis: Long = 0
    /**
     * ScrollHost for variants 0 to 3, DensityDelegate for variant 4; create and invokeSuspend cast
     * it to match.
     */
    val owner: Any?

    constructor(delayMillis: Long, delegate: DensityDelegate, completion: Continuation3<Any?>?) : super(2, completion) {
        this.variant = 4
        this.delayMillis = delayMillis
        this.owner = delegate
    }

    constructor(host: ScrollHost, delayMillis: Long, completion: Continuation3<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.owner = host
        this.delayMillis = delayMillis
    }

    /**
     * Builds variant 3 with delayMillis left at 0; the caller then sets it from the PointerMath
     * argument.
     */
    constructor(host: ScrollHost, completion: Continuation3<Any?>?) : super(2, completion) {
        this.variant = 3
        this.owner = host
    }

    /**
     * Any variant other than 0 to 3 is rebuilt as variant 4.
     */
    override fun create(value: Any?, completion: Continuation3<*>?): Continuation3<*> {
        val variant: Int = this.variant
        val lambda: ScrollLambda
        if (variant == 0) {
            lambda = ScrollLambda(this.owner as ScrollHost, this.delayMillis, completion as Continuation3<Any?>?, 0)
        } else if (variant == 1) {
            lambda = ScrollLambda(this.owner as ScrollHost, this.delayMillis, completion as Continuation3<Any?>?, 1)
        } else if (variant == 2) {
            lambda = ScrollLambda(this.owner as ScrollHost, this.delayMillis, completion as Continuation3<Any?>?, 2)
        } else if (variant == 3) {
            lambda = ScrollLambda(this.owner as ScrollHost, completion as Continuation3<Any?>?)
            // Variant 3 takes its Long from the invocation argument, not from this instance.
            lambda.delayMillis = (value as PointerMath).packedValue
        } else {
            lambda = ScrollLambda(this.delayMillis, this.owner as DensityDelegate, completion as Continuation3<Any?>?)
        }
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val variant: Int = this.variant
        if (variant == 0 || variant == 1 || variant == 2) {
            return (create(value, completion as Continuation3<*>?) as ScrollLambda).invokeSuspend(Unit)
        } else if (variant == 3) {
            // Skips create but builds the same instance create would, reading the packed Long from
            // the argument.
            val position = (value as PointerMath).packedValue
            val continuation = completion as Continuation3<Any?>?
            val lambda = ScrollLambda(this.owner as ScrollHost, continuation)
            lambda.delayMillis = position
            return lambda.invokeSuspend(Unit)
        } else {
            return (create(value, completion as Continuation3<*>?) as ScrollLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant: Int = this.variant
        val owner = this.owner
        if (variant == 0) {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            // Label 1 means mutate suspended and has now resumed; only its failure needs
            // rethrowing before returning Unit.
            if (this.label != 0) {
                if (this.label != 1) {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
            } else {
                ResultUtils.throwOnFailure(result)
                val scroller: Scroller = (owner as ScrollHost).scroller
                val source: TriggerSource = TriggerSource.UserInput
                val request = ScrollRequestLambda(this.delayMillis, null)
                // Set before the call so that, if mutate suspends, the resume lands in the label 1
                // branch instead of starting the mutation again.
                this.label = 1
                if (scroller.mutate(source, request, this) == suspended) {
                    return suspended
                }
            }
            return Unit
        } else if (variant == 1) {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (this.label != 0) {
                if (this.label != 1) {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
            } else {
                ResultUtils.throwOnFailure(result)
                val scroller: Scroller = (owner as ScrollHost).scroller
                val value: Long = this.delayMillis
                this.label = 1
                if (scroller.dispatchFling(value, false, this) == suspended) {
                    return suspended
                }
            }
            return Unit
        } else if (variant == 2) {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (this.label != 0) {
                if (this.label != 1) {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
            } else {
                ResultUtils.throwOnFailure(result)
                val scroller: Scroller = (owner as ScrollHost).scroller
                val value: Long = this.delayMillis
                this.label = 1
                if (scroller.dispatchFling(value, true, this) == suspended) {
                    return suspended
                }
            }
            return Unit
        } else if (variant == 3) {
            var outcome: Any? = result
            if (this.label != 0) {
                if (this.label == 1) {
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                ResultUtils.throwOnFailure(outcome)
                val value: Long = this.delayMillis
                val scroller: Scroller = (owner as ScrollHost).scroller
                this.label = 1
                // Returned as is: COROUTINE_SUSPENDED propagates the suspension, and any other
                // value is the lambda's result.
                outcome = ScrollActions.performFling(scroller, value, this)
            }
            return outcome
        } else {
            // Waits delayMillis in two parts with the last 8 ms separate; with 100 the first delay
            // is 92 and the second 8.
            val delay: Long = this.delayMillis
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (this.label == 0) {
                ResultUtils.throwOnFailure(result)
                this.label = 1
                if (DefaultStrategy.delay(delay - 8L, this) == suspended) {
                    return suspended
                }
                // Advanced before the second delay so a resume after it goes straight to label 2
                // and resumes the delegate.
                this.label = 2
                if (DefaultStrategy.delay(8L, this) == suspended) {
                    return suspended
                }
            } else if (this.label == 1) {
                ResultUtils.throwOnFailure(result)
                this.label = 2
                if (DefaultStrategy.delay(8L, this) == suspended) {
                    return suspended
                }
            } else if (this.label == 2) {
                ResultUtils.throwOnFailure(result)
            } else {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // After the full wait, hands FlowMerge carrying the total delay to the delegate's
            // pending continuation; nothing is resumed when it is null.
            val continuation: QueueOperator<Any?>? = (owner as DensityDelegate).continuation
            if (continuation != null) {
                continuation.resumeWith(ResultValue(FlowMerge(delay)))
            }
            return Unit
        }
    }
}
