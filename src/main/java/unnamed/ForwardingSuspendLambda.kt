/*
 * Each instance is a two-state coroutine body that makes one forwarding call and then returns
 * Unit. invoke builds a fresh copy through create, bound to the new completion, and runs that
 * copy's invokeSuspend. kind picks both the constructor create uses and the branch invokeSuspend
 * takes. label is set to 1 before the forwarding call, so a resume after suspension only rethrows
 * a failed result.
 */
package unnamed

/**
 * Suspend lambda passing [packedValue] (wrapped in oc5) either to the handler of an nv1
 * (kind 0) or to an xj target with a yq7 spec (kind 1).
 */
class ForwardingSuspendLambda : ma7, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first step and 1 once the forwarding call has started; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0
    val kind: Int
    val owner: Any
    val packedValue: Long
    /**
     * For kind 1 this holds the xj target from the constructor. For kind 0, create fills it with
     * the incoming value, which invokeSuspend reads as a y71.
     */
    var receiver: Any? = null

    constructor(target: xj, packedValue: Long, spec: yq7, completion: q61?) : super(2, completion) {
        kind = 1
        receiver = target
        this.packedValue = packedValue
        owner = spec
    }

    constructor(source: nv1, packedValue: Long, completion: q61?) : super(2, completion) {
        kind = 0
        owner = source
        this.packedValue = packedValue
    }

    override fun create(value: Any?, completion: q61): q61 {
        // For kind 0 the incoming value becomes the copy's receiver. For kind 1 the value is
        // ignored and the stored target is reused.
        when (kind) {
            0 -> {
                val lambda = ForwardingSuspendLambda(owner as nv1, packedValue, completion)
                lambda.receiver = value
                return lambda
            }
            else -> return ForwardingSuspendLambda(receiver as xj, packedValue, owner as yq7, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // For either kind, p1 must be a y71 and p2 a q61, or the casts throw ClassCastException.
        return (create(p1 as y71, p2 as q61) as ForwardingSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = z71.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        Utils.throwOnFailure(result)
                        val scope = receiver as y71
                        val handler = (owner as nv1).M
                        val offset = oc5(packedValue)
                        // Setting label first means a resumption after suspension enters branch 1
                        // instead of repeating the call.
                        label = 1
                        if (handler.invoke(scope, offset, this) === suspended) return suspended
                    }
                    1 -> Utils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        Utils.throwOnFailure(result)
                        val target = receiver as xj
                        val offset = oc5(packedValue)
                        val spec = owner as yq7
                        label = 1
                        // The suspended marker is passed straight up so the caller suspends; any
                        // other result falls through to return Unit.
                        if (xj.c(target, offset, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> Utils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
