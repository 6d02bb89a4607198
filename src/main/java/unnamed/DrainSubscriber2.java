/*
 * Passes items from an upstream Subscription to a ConditionalSubscriber through a queue. c picks
 * fused mode 1, fused mode 2 or a plain SpscQueue. f, g and h are drain loops that share the
 * counter read by get and addAndGet: a pass repeats while other calls have bumped that counter,
 * and ends when it drops to zero. Polled items are counted in produced and requested again from
 * upstream in batches of c. poll does the same when the downstream pulls directly.
 */
package unnamed;

public final class DrainSubscriber2 extends DrainSubscriberBase {
    public final ConditionalSubscriber downstream;
    /**
     * Items polled since the last upstream request. It returns to zero whenever it reaches c and
     * that many items are requested.
     */
    public long produced;

    @Override
    public final void c(Subscription s) {
        if (SubscriptionState.d(e, s)) {
            e = s;
            if (s instanceof FuseableSubscription) {
                QueueFuseable queueFuseable = (FuseableSubscription) s;
                int m = queueFuseable.d(7);
                // Mode 1 sets h and makes no request on s. Mode 2 keeps the fused queue but still
                // requests b.
                if (m == 1) {
                    j = 1;
                    f = queueFuseable;
                    h = true;
                    downstream.c(this);
                    return;
                }
                if (m == 2) {
                    j = 2;
                    f = queueFuseable;
                    downstream.c(this);
                    s.request(b);
                    return;
                }
            }

            // When s is not fuseable, or d(7) returns neither 1 nor 2, a new SpscQueue built with
            // b holds the values.
            f = new SpscQueue(b);
            downstream.c(this);
            s.request(b);
        }
    }

    @Override
    public final void f() {
        ConditionalSubscriber subscriber = downstream;
        SimpleQueue q = f;
        long e = k;
        long p = produced;
        int missed = 1;

        while (true) {
            // r is read again on every outer pass, so requests that arrive during a drain are
            // picked up.
            long r = d.get();

            while (e != r) {
                Object t;
                boolean empty;
                boolean d = h;
                try {
                    t = q.poll();
                    empty = t == null;
                } catch (Throwable ex) {
                    ExceptionUtils.M(ex);
                    g = true;
                    this.e.cancel();
                    q.clear();
                    subscriber.onError(ex);
                    a.a();
                    return;
                }

                if (a(d, empty, subscriber)) {
                    return;
                }

                if (empty) {
                    break;
                }

                // e counts only items that subscriber.e accepts, while p counts every polled item.
                // Rejected items therefore still count toward the next upstream request.
                if (subscriber.e(t)) {
                    ++e;
                }
                ++p;

                // With c of 3, p goes 1, 2, 3. On the third item request(3) is sent and p resets
                // to 0.
                if (p == c) {
                    this.e.request(p);
                    p = 0L;
                }
            }

            if (e == r && a(h, q.isEmpty(), subscriber)) {
                return;
            }

            int w = get();

            // If the counter is unchanged, e and p are saved and missed is subtracted, and a
            // result of 0 ends the drain. Otherwise missed takes the new value and the loop runs
            // again. For example, missed 1 and w 3 gives another pass, after which addAndGet(-3)
            // can reach 0.
            if (missed == w) {
                k = e;
                produced = p;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                missed = w;
            }
        }
    }

    @Override
    public final void g() {
        int missed = 1;

        do {
            if (g) {
                return;
            }

            boolean d = h;

            downstream.onNext(null);

            // d was read before onNext(null). When it was true, the pass sends onError with i if i
            // is non-null, or onComplete otherwise. g is then set so later calls return at once.
            if (d) {
                g = true;
                Throwable ex = i;
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
                a.a();
                return;
            }

            missed = addAndGet(-missed);
        } while (missed != 0);
    }

    @Override
    public final void h() {
        ConditionalSubscriber subscriber = downstream;
        SimpleQueue q = f;
        long e = k;
        int missed = 1;

        while (true) {
            long r = d.get();

            while (e != r) {
                Object t;

                try {
                    t = q.poll();
                } catch (Throwable ex) {
                    ExceptionUtils.M(ex);
                    g = true;
                    this.e.cancel();
                    subscriber.onError(ex);
                    a.a();
                    return;
                }

                if (g) {
                    return;
                }

                // A null from poll completes the stream right away, without waiting for further
                // requests.
                if (t == null) {
                    g = true;
                    subscriber.onComplete();
                    a.a();
                    return;
                }

                // Only accepted items use up requests, as in f.
                if (subscriber.e(t)) {
                    ++e;
                }
            }

            if (g) {
                return;
            }

            // Once requests are used up, an empty q also completes the stream.
            if (q.isEmpty()) {
                g = true;
                subscriber.onComplete();
                a.a();
                return;
            }

            int w = get();

            if (missed == w) {
                k = e;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                missed = w;
            }
        }
    }

    @Override
    public final Object poll() {
        Object v = f.poll();
        // When j is 1, no requests are counted. Otherwise each non-null value adds to produced,
        // and at c that many items are requested and the count resets, as in f.
        if (v != null && j != 1) {
            long p = produced + 1;
            if (p == c) {
                produced = 0L;
                this.e.request(p);
            } else {
                produced = p;
            }
        }
        return v;
    }

    public DrainSubscriber2(ConditionalSubscriber actual, SchedulerWorker worker, int prefetch) {
        super(worker, prefetch);
        downstream = actual;
    }
}
