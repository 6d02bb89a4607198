/*
 * Base subscriber that buffers upstream items in a queue and leaves delivery to a subclass's
 * drain. onSubscribe picks the queue: the upstream itself when it agrees to fuse, otherwise a new
 * SpscQueue sized to prefetch. onStart always runs before the first request or drain. onNext and
 * onComplete only enqueue an item or set done, and then call drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DrainSubscriber extends AtomicInteger implements DownstreamSubscriber, r77 {
    public r77 upstream;
    public int fusionMode;
    public rv6 queue;
    public volatile boolean done;
    public volatile boolean cancelled;
    public volatile boolean terminated;
    public int sourceMode;
    public final nt2 downstream;
    public final int prefetch;
    public final int limit;
    public final DrainInner inner;
    public final ResourceList resources;

    public DrainSubscriber(nt2 subscriber, int i) {
        this.downstream = subscriber;
        this.prefetch = i;
        this.limit = i;
        this.inner = new DrainInner(this);
        this.resources = new ResourceList();
    }

    public abstract void drain();

    public abstract void onInnerError(java.lang.Throwable th);

    public abstract void onItem(java.lang.Object obj);

    public abstract void onStart();

    @Override
    public final void onSubscribe(r77 subscription) {
        // Only a subscription that validate accepts is stored and set up; otherwise nothing below
        // runs.
        if (ObjectEquality.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof FuseableSubscription) {
                r26 fuseable = (FuseableSubscription) subscription;
                // 7 requests any fusion mode: 1 = synchronous, 2 = asynchronous
                int d = fuseable.d(7);
                // In synchronous mode every item is already available from the fused queue, so
                // done is set at once and drain runs without any request.
                if (d == 1) {
                    this.sourceMode = d;
                    this.queue = fuseable;
                    this.done = true;
                    onStart();
                    drain();
                    return;
                }
                if (d == 2) {
                    this.sourceMode = d;
                    this.queue = fuseable;
                    onStart();
                    subscription.request((long) this.prefetch);
                    return;
                }
            }
            this.queue = new SpscQueue(this.prefetch);
            onStart();
            subscription.request((long) this.prefetch);
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public final void onNext(Object obj) {
        // In asynchronous mode the fused upstream already holds the item, so onNext only triggers
        // drain; otherwise a failed offer means more items arrived than prefetch allows, and the
        // upstream is cancelled before the error is signalled.
        if (this.sourceMode == 2 || this.queue.offer(obj)) {
            drain();
            return;
        }
        this.upstream.cancel();
        onError(new IllegalStateException("Queue full?!"));
    }
}
