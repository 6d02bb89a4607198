/*
 * Delivers at most one value downstream and tracks progress in the inherited atomic integer, which
 * get reads and lazySet and compareAndSet change. In normal mode, 0 means no value and no request,
 * 1 a value awaiting a request, 2 a request awaiting a value, and 3 delivered. Whichever of
 * complete and request arrives second emits onNext, then onComplete. Fused mode uses 8, then 16
 * once a value is stored, then 32 once it is polled or cleared.
 */
package unnamed;

public abstract class SingleQueueSubscription extends AtomicFusedSubscription {
    public final DownstreamSubscriber actual;
    public Object value;

    public SingleQueueSubscription(DownstreamSubscriber downstreamSubscriber) {
        this.actual = downstreamSubscriber;
    }

    public final void complete(Object obj) {
        int i = get();
        while (true) {
            DownstreamSubscriber downstreamSubscriber = this.actual;
            if (i != 8) {
                // (i & -3) clears bit 1, so any state other than 0, 2 or 8 returns at once, and a
                // second completion is ignored.
                if ((i & -3) != 0) {
                    return;
                }
                if (i == 2) {
                    lazySet(3);
                    downstreamSubscriber.onNext(obj);
                    // onComplete is skipped when the state became 4 during onNext.
                    if (get() != 4) {
                        downstreamSubscriber.onComplete();
                        return;
                    }
                    return;
                }
                this.value = obj;
                if (compareAndSet(0, 1)) {
                    return;
                }
                // A failed swap means the state moved. State 4 drops the stored value; the loop
                // rechecks any other state, so 2 leads to delivery.
                i = get();
                if (i == 4) {
                    this.value = null;
                    return;
                }
            } else {
                this.value = obj;
                lazySet(16);
                // Fused mode still calls onNext, while the value stays stored for poll.
                downstreamSubscriber.onNext(obj);
                if (get() != 4) {
                    downstreamSubscriber.onComplete();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    @Override
    public final int requestFusion(int i) {
        // Fusion is accepted only when mode 2 is among the modes asked for.
        if ((i & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    public void onSuccess(Object obj) {
        complete(obj);
    }

    @Override
    public final Object poll() {
        if (get() != 16) {
            return null;
        }
        lazySet(32);
        Object obj = this.value;
        this.value = null;
        return obj;
    }

    @Override
    public final void request(long j) {
        int i;
        if (ObjectEquality.validateRequest(j)) {
            do {
                i = get();
                // (i & -2) clears the lowest bit, so only states 0 and 1 act on a request.
                if ((i & -2) != 0) {
                    return;
                }
                if (i == 1) {
                    if (compareAndSet(1, 3)) {
                        Object obj = this.value;
                        if (obj != null) {
                            this.value = null;
                            DownstreamSubscriber downstreamSubscriber = this.actual;
                            downstreamSubscriber.onNext(obj);
                            if (get() != 4) {
                                downstreamSubscriber.onComplete();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            } while (!compareAndSet(0, 2));
        }
    }
}
