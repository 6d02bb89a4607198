/*
 * Suspend lambda with two behaviours chosen by type, each written as a state machine keyed on
 * label. Type 0 takes a Datagram and suspends into CoroutineHost.collectChanges. Type 1 takes a
 * TransactionRunner, asks whether a transaction is already open, and if not runs withTransaction
 * in IMMEDIATE mode with a type 0 instance as the body, returning a Set. An SQLException on that
 * path yields EmptyResultSet.empty instead.
 */
package unnamed

import android.database.SQLException

class ContinuationLambda2(
    val coroutineHost: CoroutineHost,
    completion: ResumableCallback?,
    val type: Int
) : SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var value: Any? = null

    /**
     * Each call builds a fresh instance of the same type that holds its argument in value, so
     * invoke always runs on a new copy whose label starts at 0.
     */
    override fun create(value: Any?, completion: ResumableCallback): ResumableCallback {
        when (type) {
            0 -> {
                val runnableName = ContinuationLambda2(coroutineHost, completion, 0)
                runnableName.value = value
                return runnableName
            }
            else -> {
                val runnableName = ContinuationLambda2(coroutineHost, completion, 1)
                runnableName.value = value
                return runnableName
            }
        }
    }

    /**
     * Casts the first argument to what the type expects and starts the copy with Unit as its
     * initial result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            0 -> (create(p1 as Datagram, p2 as ResumableCallback) as ContinuationLambda2).invokeSuspend(Unit)
            else -> (create(p1 as TransactionRunner, p2 as ResumableCallback) as ContinuationLambda2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (type) {
            0 -> {
                return when (label) {
                    0 -> {
                        CommonUtils.throwOnFailure(result)
                        val runnableName = this.value as Datagram
                        label = 1
                        // label is set to 1 before the call so that a resume after suspension
                        // lands in branch 1 and returns the delivered result.
                        CoroutineHost.collectChanges(coroutineHost, runnableName, this)
                    }
                    1 -> {
                        CommonUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val runnableName: TransactionRunner
                var outcome: Any? = result
                when (label) {
                    0 -> {
                        CommonUtils.throwOnFailure(result)
                        runnableName = this.value as TransactionRunner
                        label = 1
                        // label 1 is set first; if inTransaction suspends, its answer comes back
                        // later through branch 1 as result.
                        outcome = runnableName.inTransaction(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // On resume the runner is restored from value and result holds the Boolean
                    // answer from inTransaction.
                    1 -> {
                        runnableName = this.value as TransactionRunner
                        CommonUtils.throwOnFailure(result)
                    }
                    // Reached when withTransaction suspended; an SQLException rethrown by
                    // throwOnFailure also maps to the empty set.
                    2 -> {
                        return try {
                            CommonUtils.throwOnFailure(result)
                            result as Set<*>
                        } catch (e: SQLException) {
                            EmptyResultSet.empty
                        }
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Nothing to do while a transaction is already open
                if (outcome as Boolean) {
                    return EmptyResultSet.empty
                }
                return try {
                    val refresh = ContinuationLambda2(coroutineHost, null, 0)
                    // value is cleared before suspending so the runner isn't held during the
                    // transaction; branch 2 doesn't need it.
                    this.value = null
                    label = 2
                    val transactionResult = runnableName.withTransaction(TransactionMode.IMMEDIATE, refresh, this)
                    if (transactionResult === suspended) suspended else transactionResult as Set<*>
                } catch (e: SQLException) {
                    EmptyResultSet.empty
                }
            }
        }
    }
}
