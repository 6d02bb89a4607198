/*
 * Wraps another PushIntentHandler and shuts the executor down after forwarding either outcome. The
 * finally blocks run shutdown even when the delegate throws, and the delegate's exception still
 * propagates to the caller.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends PushIntentHandler {
    public final PushIntentHandler delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(PushIntentHandler delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable t) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onFailure(t);
        } finally {
            // ThreadPoolExecutor.shutdown lets tasks already submitted finish but rejects new
            // ones.
            executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(ReportCommentBinding result) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onSuccess(result);
        } finally {
            executor.shutdown();
        }
    }
}
