/*
 * Emits one fixed value to a subscriber, either on request or by fusion through poll. The
 * AtomicInteger state is 0 before emission, 1 once the value has been taken or cleared, and 2
 * after cancel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription extends AtomicInteger implements FuseableSubscription {
    public final DownstreamSubscriber subscriber;
    public final Object value;

    public ScalarSubscription(DownstreamSubscriber subscriber, Object value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public final void cancel() {
        lazySet(2);
    }

    @Override
    public final void clear() {
        lazySet(1);
    }

    @Override
    public final boolean isEmpty() {
        // True once the state leaves 0, so after poll, clear or cancel.
        return get() != 0;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        Object obj = null;
        if (get() == 0) {
            lazySet(1);
            obj = this.value;
        }
        return obj;
    }

    @Override
    public final void request(long count) {
        // compareAndSet(0, 1) lets only the first valid request emit; later requests and polls
        // find state 1.
        if (ObjectEquality.validate(count) && compareAndSet(0, 1)) {
            Object obj = this.value;
            DownstreamSubscriber subscriber = this.subscriber;
            subscriber.onNext(obj);
            // Completion is skipped if cancel ran during onNext.
            if (get() != 2) {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Only bit 1 of the requested mode is granted; e.g. 3 gives 1 and 2 gives 0.
        return mode & 1;
    }
}
