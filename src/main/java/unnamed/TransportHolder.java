/*
 * Groups an executor, a clock, a listener and two TaskQueue instances, all fixed at construction;
 * LOGGER is named after SchedulerRuntime rather than this class.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TransportHolder {
    public static final Logger LOGGER = Logger.getLogger(SchedulerRuntime.class.getName());
    public final Executor executor;
    public final ClockSource clock;
    public final FragmentIndexBinding listener;
    public final TaskQueue backoff;
    public final TaskQueue retryPolicy;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public TransportHolder(Executor executor, ClockSource clock, FragmentIndexBinding listener, TaskQueue backoff, TaskQueue retryPolicy) {
        this.executor = executor;
        this.clock = clock;
        this.listener = listener;
        this.backoff = backoff;
        this.retryPolicy = retryPolicy;
    }
}
