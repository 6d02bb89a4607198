/*
 * Delivers values from a BehaviorSubject to one subscriber. emitNext drops values once the
 * subscriber is cancelled or when the state index matches index, and queues them while emitting is
 * set. test does the delivery: the COMPLETE marker becomes onComplete, an ErrorNotification
 * becomes onError, and any other value becomes onNext. After the first direct delivery, fastPath
 * makes emitNext skip the lock and checks.
 */
package unnamed;

public final class NotificationObserver implements Disposable2, ItemPredicate {
    public final ReactiveSubscriber downstream;

    public ActionTarget queue;
    public boolean emitting;
    public final BehaviorSubject parent;
    public long index;

    public volatile boolean cancelled;
    public boolean next;
    public boolean fastPath;

    public NotificationObserver(ReactiveSubscriber reactiveSubscriber, BehaviorSubject subject) {
        this.downstream = reactiveSubscriber;
        this.parent = subject;
    }

    @Override
    public final void dispose() {
        // Checks the volatile flag first so that a second dispose does not call parent.remove
        // again.
        if (!this.cancelled) {
            this.cancelled = true;
            this.parent.remove(this);
        }
    }

    public final void emitNext(long stateIndex, Object value) {
        if (this.cancelled) {
            return;
        }
        if (!this.fastPath) {
            synchronized (this) {
                if (this.cancelled) {
                    return;
                }
                if (this.index == stateIndex) {
                    return;
                }
                // While emitting, values are queued in linked blocks: slots 0–3 hold values and
                // slot 4 of a full block points to the next; e.g. once four values fill a block,
                // the fifth starts a new block at slot 0.
                if (this.emitting) {
                    ActionTarget pending = this.queue;
                    int offset = 0;
                    if (pending == null) {
                        pending = new ActionTarget((byte) 0, 1);
                        this.queue = pending;
                    }
                    int count = pending.offset;
                    if (count == 4) {
                        // The current block is full: link a new one from its last slot.
                        Object[] tail = new Object[5];
                        ((Object[]) pending.tail)[4] = tail;
                        pending.tail = tail;
                    } else {
                        offset = count;
                    }
                    ((Object[]) pending.tail)[offset] = value;
                    pending.offset = offset + 1;
                    return;
                }
                this.next = true;
            }
            this.fastPath = true;
        }
        test(value);
    }

    @Override
    public final boolean test(Object value) {
        if (!this.cancelled) {
            ReactiveSubscriber subscriber = this.downstream;
            if (value == NotificationLite.COMPLETE) {
                subscriber.onComplete();
            } else {
                if (!(value instanceof ErrorNotification)) {
                    subscriber.onNext(value);
                    // Returns false for an ordinary value and true after a terminal event or when
                    // cancelled.
                    return false;
                }
                subscriber.onError(((ErrorNotification) value).error);
            }
        }
        return true;
    }
}
