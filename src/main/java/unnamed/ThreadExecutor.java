/*
 * Runs tasks according to mode. Mode 0 hands them to the shared executor held by ExecutorHolder,
 * mode 1 drops them, and mode 2 runs them inline. Any other mode runs them inline when already on
 * the main thread and otherwise posts them to the main-thread Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int mode;

    private final void discard(Runnable runnable) {}

    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = mode;
        if (i != 0) {
            if (i == 1) {
            return;
            }
            // Running at once on the main thread avoids a post and keeps the task ahead of
            // anything already queued.
            if ((i == 2) || (Looper.myLooper() == Looper.getMainLooper())) {
                runnable.run();
        
                return; }
            
                ((Handler)MainHandlerHolder.handler.getValue()).post(runnable);
            
            
            return;
        } 
            
        ExecutorHolder.getInstance().delegate.executor.execute(runnable);
        
    }
}
