/*
 * Runs one job step under the runner's mutex with running set. On success it marks the token done
 * and releases it with no cause. On any throwable it releases the token, passing a cause only for
 * a cancellation, and rethrows. Either way running and pending end false.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runJob(jobRunner: JobRunner, state: RunnerState, config: RunnerConfig, delayMs: Long) {
    val token = jobRunner.token
    val runningJob = CoroutineJobs.jobOf(coroutineContext)
    try {
        jobRunner.running = true
        jobRunner.mutex.mutate(MutatePriority.Default, {
            runJobStep(state, jobRunner, config, delayMs, runningJob)
        })
        token.markDone()
    } catch (thrown2: Throwable) {
        jobRunner.running = false
        // Only a cancellation is handed on as the cause
        token.release(thrown2 as? CancellationException)
        jobRunner.pending = false
        throw thrown2
    }
    jobRunner.running = false
    token.release(null)
    jobRunner.pending = false
}
