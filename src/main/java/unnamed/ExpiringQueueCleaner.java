/*
 * Periodically removes expired workers from a shared concurrent queue and passes each removed one
 * to recycler.delete. With a non-null unit, the constructor starts a single-thread scheduler that
 * runs this cleaner, using the keep-alive interval as both the first delay and the gap between
 * runs. With a null unit, no scheduler is made, and executor and task stay null.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ExpiringQueueCleaner implements Runnable {
    public final long intervalNanos;
    public final ConcurrentLinkedQueue entries;
    public final DisposableGroup recycler;
    public final ScheduledExecutorService executor;
    public final ScheduledFuture task;
    public final ThreadFactory threadFactory;

    public ExpiringQueueCleaner(long keepAlive, TimeUnit unit, ThreadFactory threadFactory) {
        this.entries = new ConcurrentLinkedQueue();
        this.recycler = new DisposableGroup( 0);
        if (unit != null) {
            // For example, 60 seconds becomes 60,000,000,000 nanoseconds.
            intervalNanos = unit.toNanos(keepAlive);
        } else {
            intervalNanos = 0;
        }
        this.threadFactory = threadFactory;

        ScheduledExecutorService scheduledExecutorService = null;
        ScheduledFuture scheduledFuture;

        if (unit != null) {
            scheduledExecutorService = Executors.newScheduledThreadPool(1, WorkerThreads.EVICTOR_THREAD_FACTORY);

            scheduledFuture = scheduledExecutorService.scheduleWithFixedDelay(
                    this,
                    this.intervalNanos,
                    this.intervalNanos,
                    TimeUnit.NANOSECONDS
            );
        } else {
            scheduledFuture = null;
        }

        executor = scheduledExecutorService;
        task = scheduledFuture;
    }

    @Override
    public final void run() {
        ConcurrentLinkedQueue e = this.entries;
        if (e.isEmpty()) return;

        long currentTime = System.nanoTime();
        Iterator it = e.iterator();

        while (true) {
            if (!it.hasNext()) break;

            ExpiringWorker item = (ExpiringWorker) it.next();

            // The scan stops at the first unexpired worker, so it relies on the queue holding
            // workers in order of expiration time.
            if (item.expirationTime <= currentTime) {
                // remove returns true for only one caller, so a worker also taken out elsewhere is
                // not passed to delete twice.
                if (e.remove(item)) {
                    recycler.delete(item);
                }
            } else {
                break;
            }
        }
    }
}
