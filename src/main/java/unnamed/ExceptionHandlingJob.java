/*
 * Coroutine job that passes each job exception, with the job's context, to
 * ComposeItemHost.handleCoroutineException and always returns true from handleJobException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ExceptionHandlingJob extends CoroutineJob {
    public ExceptionHandlingJob(CoroutineContext parentContext, boolean initParentJob) {
        super(parentContext, initParentJob);
    }

    @Override
    public final boolean handleJobException(Throwable exception) {
        ComposeItemHost.handleCoroutineException(this.context, exception);
        return true;
    }
}
