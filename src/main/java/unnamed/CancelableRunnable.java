/*
 * Runnable wrapper that runs a task and then disposes its disposer in a finally block, remembering
 * the running thread only while the task runs.
 */
package unnamed;

public final class CancelableRunnable implements Disposable2, Runnable {
    public final Disposer disposer;
    public final Runnable runnable;
    public Thread runningThread;
    
    public CancelableRunnable(final Runnable runnable, final Disposer disposer) {
        super();
        this.runnable = runnable;
        this.disposer = disposer;
    }
    
    @Override
    public final void dispose() {
        // Outside its own run, or with any other disposer type, dispose is delegated. From inside
        // run with an ExecutorDisposer, the executor is only shut down, and the shutdown flag
        // makes that happen once.
        if (this.runningThread != Thread.currentThread() || !(this.disposer instanceof ExecutorDisposer)) {
            this.disposer.dispose();
            return;
        }
        if (!((ExecutorDisposer)this.disposer).shutdown) {
            ((ExecutorDisposer)this.disposer).shutdown = true;
            ((ExecutorDisposer)this.disposer).executor.shutdown();
        }
    }
    
    @Override
    public final void run() {
        this.runningThread = Thread.currentThread();
        try {
            this.runnable.run();
        }
        finally {
            // Disposal happens even if the task throws. The thread is cleared afterwards, so the
            // inside-run branch applies only during run.
            this.dispose();
            this.runningThread = null;
        }
    }
}
