/*
 * Coroutine body that snaps a SizeState's animatable to an offset converted through PxConverter.
 * create copies the state and offset into a fresh instance bound to the new completion.
 * invokeSuspend runs a two-label state machine around the single snapTo call.
 */
package unnamed

class SizeAnimationLambda(
    val sizeState: SizeState,
    val offset: ConfigData,
    completion: Continuation3<Any?>?,
    val animationRetries: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation3<*>?
    ): Continuation3<*> {
        val animationRetries = this.animationRetries
        val offset = this.offset
        val sizeState = this.sizeState
        // Any nonzero animationRetries becomes 1 in the copy; invokeSuspend never reads the value.
        when (animationRetries) {
            0 -> return SizeAnimationLambda(sizeState, offset, completion as Continuation3<Any?>?, 0)
            else -> return SizeAnimationLambda(sizeState, offset, completion as Continuation3<Any?>?, 1)
        }
    }

    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? {
        return (this.create(value, completion as Continuation3<*>?) as SizeAnimationLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        if (this.label != 0) {
            if (this.label != 1) {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)

            val animatable = this.sizeState.animatable
            val target = PxConverter.instance.convert(this.offset.value)
            // Set before snapTo so that a resume after suspension only rethrows any failure and
            // returns Unit.
            this.label = 1
            if (animatable.snapTo(this, target) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
