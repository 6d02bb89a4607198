/*
 * Runs one of five coroutine bodies for MainActivity, chosen by caseIndex. Cases 0 to 2 collect
 * values derived from the config view model's state holder. Case 3 runs an ActivityTaskLambda
 * under the STARTED lifecycle value. Case 4 collects the bookmark view model's event flow, and any
 * higher index runs a new case-4 instance under the RESUMED value. Each body is a two-step state
 * machine: stateIndex 0 starts the work, and stateIndex 1 finishes after a resume.
 */
package unnamed

import com.belneza.kompas.official.MainActivity

class MainActivityCoroutine(
    val activity: MainActivity,
    completion: ResumableCallback?,
    val caseIndex: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine; it is 0 before the first step and is set to 1 just before
     * the call that may suspend, so a later invokeSuspend takes the finishing branch.
     */
    var stateIndex = 0

    /**
     * Builds a fresh instance with the same activity and caseIndex, so each invoke starts at
     * stateIndex 0 instead of reusing this object's progress; value is ignored.
     */
    override fun create(value: Any?, completion: ResumableCallback?): ResumableCallback =
        MainActivityCoroutine(activity, completion, caseIndex)

    override fun invoke(value: Any?, value1: Any?): Any? =
        (create(value, value1 as ResumableCallback?) as MainActivityCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        when (caseIndex) {
            0, 1, 2 -> {
                when (stateIndex) {
                    0 -> {
                        hw2.a0(result)
                        MainActivity.INITIAL_STATE
                        val stateHolder = activity.configViewModel.stateHolder
                        // The three cases differ only in which wrapper reads stateHolder; that
                        // wrapper goes through FlowUtils.distinctValues and is collected by an
                        // ActivityStateCollector built with the same caseIndex.
                        val flow = when (caseIndex) {
                            0 -> FlowUtils.distinctValues(StateFieldFlow(stateHolder))
                            1 -> FlowUtils.distinctValues(StateSelectorFlow(stateHolder, 2))
                            else -> FlowUtils.distinctValues(StateMapFlow(stateHolder, 1))
                        }
                        val collector = ActivityStateCollector(activity, caseIndex)
                        // Set before collecting: if collect suspends and this coroutine is resumed
                        // later, the resume lands in branch 1 and returns Unit instead of starting
                        // a second collection.
                        this.stateIndex = 1
                        if (flow.collect(collector, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    }
                    1 -> {
                        hw2.a0(result)
                        return Unit
                    }
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            3 -> {
                when (stateIndex) {
                    0 -> {
                        hw2.a0(result)
                        this.stateIndex = 1
                        // Runs ActivityTaskLambda with index 6 and no completion of its own,
                        // passing this coroutine as the continuation; a suspended result is handed
                        // straight back.
                        if (Consumers.flowWithLifecycle(activity, b04.STARTED, ActivityTaskLambda(activity, null, 6), this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    }
                    1 -> {
                        hw2.a0(result)
                        return Unit
                    }
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            4 -> {
                when (stateIndex) {
                    0 -> {
                        hw2.a0(result)
                        MainActivity.INITIAL_STATE
                        val events = activity.bookmarkViewModel.value.eventFlow
                        // The collector is built with 3, not with this instance's caseIndex of 4.
                        val collector = ActivityStateCollector(activity, 3)
                        this.stateIndex = 1
                        if (events.collect(collector, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    }
                    1 -> {
                        hw2.a0(result)
                        return Unit
                    }
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (stateIndex) {
                    0 -> {
                        hw2.a0(result)
                        // The block handed over is a case-4 instance, so for caseIndex 5 or above
                        // the bookmark-event body is what is tied to the RESUMED value.
                        val startedBlock = MainActivityCoroutine(activity, null, 4)
                        this.stateIndex = 1
                        if (Consumers.flowWithLifecycle(activity, b04.RESUMED, startedBlock, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    }
                    1 -> {
                        hw2.a0(result)
                        return Unit
                    }
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
