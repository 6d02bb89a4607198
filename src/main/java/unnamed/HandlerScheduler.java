/*
 * Adapts an Android Handler to a Scheduler, so workers and direct actions run by posting to that
 * handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    /** Posts the action to the handler without delay. */
    @Override
    public final Disposable2 scheduleDirect(Runnable action) {
        // TimeUnit.NANOSECONDS is a constant and never null, so this branch always runs. Posting
        // with delay 0 queues the action behind already posted messages instead of running it
        // inline.
        if (TimeUnit.NANOSECONDS != null) {
            final ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, action);
            handler.postDelayed(scheduledRunnable, 0L);
            return scheduledRunnable;
        }
        NullChecks.fail("unit == null");
        return null;
    }
}
