/*
 * Schedules keep-alive pings for a transport, timed from a stopwatch that restarts whenever data
 * arrives. onTransportIdle arms a ping for whatever remains of the keep-alive time. onDataReceived
 * marks a pending ping as delayed, or, once a ping has been sent, cancels keepAliveFuture and
 * either returns to idle or arms a fresh ping. The state field and both futures are shared, and
 * the synchronized methods guard them with the instance lock.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class KeepAlivePinger {
	private static final int STATE_IDLE = 1;
	private static final int STATE_PING_SCHEDULED = 2;
	private static final int STATE_PING_DELAYED = 3;
	private static final int STATE_PING_SENT = 4;
	private static final int STATE_IDLE_AND_PING_SENT = 5;

	public final long keepAliveTimeoutNanos;
	public final long keepAliveTimeNanos;
	public final ResultHolder transport;
	public final ScheduledExecutorService scheduler;
	public final ElapsedTimer stopwatch;
	public final RunnableTask2 shutdownTask;
	public final RunnableTask2 pingTask;
	public int state;
	public ScheduledFuture keepAliveFuture;
	public ScheduledFuture pingFuture;

	public KeepAlivePinger(final ResultHolder transport,  final ScheduledExecutorService scheduler,
							final long keepAliveTimeNanos, final long keepAliveTimeoutNanos) {
		super();
		this.stopwatch = new ElapsedTimer();
		this.state = STATE_IDLE;
		this.shutdownTask = new RunnableTask2(new SuccessCount(this, 0));
		this.pingTask = new RunnableTask2(new SuccessCount(this, 1));
		this.transport = transport;
		AmplificationUtils.checkNotNull(scheduler, "scheduler");
		this.scheduler = scheduler;
		this.keepAliveTimeNanos = keepAliveTimeNanos;
		this.keepAliveTimeoutNanos = keepAliveTimeoutNanos;

		this.stopwatch.running = false;
		// The timer starts at construction, so the first idle period counts from creation.
		this.stopwatch.start();
	}

	public final synchronized void onDataReceived() {
		this.stopwatch.running = false;
		this.stopwatch.start();
		int currentState = this.state;
		// A scheduled ping stays scheduled; only the state moves to PING_DELAYED.
		if (currentState == STATE_PING_SCHEDULED) {
			this.state = STATE_PING_DELAYED;
		} else if ((currentState == STATE_PING_SENT) || (currentState == STATE_IDLE_AND_PING_SENT)) {
			Future localFuture;
			if (this.keepAliveFuture != null) {
				localFuture = this.keepAliveFuture;
				localFuture.cancel(false);
			}
			// If the transport was also idle, arriving data only returns the state to IDLE without
			// arming a ping; otherwise a new ping is scheduled a full keep-alive time ahead.
			if (this.state == STATE_IDLE_AND_PING_SENT) {
				this.state = STATE_IDLE;
				return;
			}
			this.state = STATE_PING_SCHEDULED;
			boolean bool = this.pingFuture == null;
			// Re-arming requires that no ping future is outstanding, and checkState enforces this.
			AmplificationUtils.checkState(bool, "There should be no outstanding pingFuture");
			this.pingFuture =
					this.scheduler.schedule(pingTask, keepAliveTimeNanos, TimeUnit.NANOSECONDS);
		}
	}

	public final synchronized void onTransportIdle() {
		int currentState = this.state;
		if (currentState == STATE_IDLE) {
			this.state = STATE_PING_SCHEDULED;
			if (this.pingFuture == null) {
				// The delay subtracts the time already spent since the last data, e.g. a 30 s
				// keep-alive time after 10 s of silence schedules the ping 20 s out.
				this.pingFuture =
						this.scheduler.schedule(
								this.pingTask,
								keepAliveTimeNanos - stopwatch.elapsedNanos(),
								TimeUnit.NANOSECONDS);
			}
		} else if (currentState == STATE_IDLE_AND_PING_SENT) {
			this.state = STATE_PING_SENT;
		}
	}
}
