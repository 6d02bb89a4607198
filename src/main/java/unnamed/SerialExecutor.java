/*
 * An executor that is itself a concurrent queue of tasks, run by whichever thread calls
 * drainQueue. execute enqueues a task and unparks the thread recorded in customThreadPool.
 * drainQueue parks until the first task arrives, then runs tasks until the queue is empty.
 * shutdown marks the executor with a sentinel and runs what remains on the calling thread; task
 * exceptions are logged and do not stop the loops.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor extends ConcurrentLinkedQueue implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public static final Object shutdownSentinel = new Object();
    /**
     * Holds the thread parked in drainQueue, null when none waits, or shutdownSentinel after
     * shutdown; it is volatile so execute sees changes without locking.
     */
    public volatile Object customThreadPool;

    public final void drainQueue() {
        try {
            // An interrupt already pending is handed to Log2.onInterrupted, and no task runs.
            if (Thread.interrupted()) {
                Log2.onInterrupted();
                return;
            }
            Runnable runnable = (Runnable) poll();
            if (runnable == null) {
                // park the calling thread until a task is queued
                this.customThreadPool = Thread.currentThread();
                try {
                    while (true) {
                        runnable = (Runnable) poll();
                        if (runnable != null) {
                            break;
                        }
                        // The queue is polled again after each wake, which covers spurious
                        // unparks, and an unpark that comes before park makes park return at once.
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    }
                } finally {
                    // Cleared in finally, so even an interrupt exit leaves no stale thread for
                    // execute to unpark.
                    this.customThreadPool = null;
                }
            }
            // Once tasks are running, the loop returns as soon as poll finds the queue empty,
            // without parking again.
            do {
                try {
                    runnable.run();
                } catch (Throwable th) {
                    logger.log(Level.WARNING, "Runnable threw exception", th);
                }
                runnable = (Runnable) poll();
            } while (runnable != null);
        } catch (Throwable th) {
            // Lets the checked InterruptedException escape unwrapped, though drainQueue declares
            // no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        add(runnable);
        Object obj = this.customThreadPool;
        if (obj != shutdownSentinel) {
            // LockSupport.unpark(null) has no effect, so a task added while no thread waits just
            // stays queued.
            LockSupport.unpark((Thread) obj);
        } else if (remove(runnable) && ExecutorSettings.rejectAfterShutdown) {
            throw new RejectedExecutionException();
        }
    }

    public final void shutdown() {
        // Set before draining, so later execute calls take the shutdown path instead of waiting
        // for a thread.
        this.customThreadPool = shutdownSentinel;
        while (true) {
            Runnable runnable = (Runnable) poll();
            if (runnable == null) {
                return;
            }
            try {
                runnable.run();
            } catch (Throwable th) {
                logger.log(Level.WARNING, "Runnable threw exception", th);
            }
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
