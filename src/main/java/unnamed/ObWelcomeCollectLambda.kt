/*
 * Works as a hand-built suspend lambda. create copies it onto a new continuation with the same
 * fragment and mode, invoke starts that copy and reports suspension, and invokeSuspend is a
 * label-driven state machine. At label 0 it subscribes the collector to the view model's uiState
 * and suspends; label 1 is the resume path.
 */
package unnamed

import com.belneza.kompas.official.onboarding.pages.welcome.ObWelcomeFragment

/**
 * Coroutine body that collects the welcome view model's state with a
 * [WelcomeImageCollector]; [mode] selects the collector variant.
 */
class ObWelcomeCollectLambda(
    @JvmField val fragment: ObWelcomeFragment,
    q: q61?,
    @JvmField val mode: Int
) : ma7(2, q), (Any?, Any?) -> Any? {
    /**
     * Resume point: 0 before the first run and 1 once collection has started; any other value
     * reaches the error branch.
     */
    @JvmField var label = 0

    override fun create(value: Any?, completion: q61): q61 {
        val mode = this.mode
        val fragment = this.fragment
        return when (mode) {
            // Each call yields a fresh copy whose label starts at 0, so this instance's label is
            // left untouched.
            0 -> ObWelcomeCollectLambda(fragment, completion, 0)
            else -> ObWelcomeCollectLambda(fragment, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val scope = p1 as y71
        val continuation = p2 as q61
        return when (mode) {
            0 -> {
                (create(scope, continuation) as ObWelcomeCollectLambda).invokeSuspend(Unit)
                // Returns the suspended marker whatever the copy's invokeSuspend returned.
                z71.COROUTINE_SUSPENDED
            }
            else -> {
                (create(scope, continuation) as ObWelcomeCollectLambda).invokeSuspend(Unit)
                z71.COROUTINE_SUSPENDED
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val fragment = this.fragment
        var outcome: z71? = null
        when (mode) {
            0 -> {
                val suspended = z71.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        d00.r("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        hw2.a0(result)
                        z93.o()
                    }
                } else {
                    hw2.a0(result)
                    val uiState = (fragment.viewModel.value as ObWelcomeViewModel).uiState
                    val collector = WelcomeImageCollector(fragment, 0)
                    // The label is set before calling a, so that when this continuation is
                    // resumed, invokeSuspend takes the label 1 branch.
                    this.label = 1
                    uiState.a(collector, this)
                    // On the other branches outcome stays null, so only the first run reports
                    // suspension.
                    outcome = suspended
                }
                return outcome
            }
            else -> {
                val suspended = z71.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        d00.r("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        hw2.a0(result)
                        z93.o()
                    }
                } else {
                    hw2.a0(result)
                    val uiState = (fragment.viewModel.value as ObWelcomeViewModel).uiState
                    // This line is the only difference from mode 0: it passes 1 to the collector.
                    val collector = WelcomeImageCollector(fragment, 1)
                    this.label = 1
                    uiState.a(collector, this)
                    outcome = suspended
                }
                return outcome
            }
        }
    }
}
