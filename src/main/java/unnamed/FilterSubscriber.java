/*
 * Passes upstream items downstream only when the predicate accepts them, and applies the same test
 * while draining the fused queue in poll. A rejected item is replaced by requesting one more from
 * upstream, so filtering does not use up downstream demand.
 */
package unnamed;

public final class FilterSubscriber extends BasicSubscriber implements ConditionalSubscriber {
    public final ItemPredicate predicate;

    public FilterSubscriber(DownstreamSubscriber subscriber, ItemPredicate filter) {
        super(subscriber);
        this.predicate = filter;
    }

    @Override // unnamed.ConditionalSubscriber
    public final boolean tryOnNext(Object item) {
        if (this.done) {
            return false;
        }
        // In a fusion mode, a null onNext is forwarded in place of the item, which poll then
        // filters.
        if (this.fusionMode != 0) {
            this.downstream.onNext(null);
            return true;
        }
        boolean matched;
        try {
            matched = this.predicate.test(item);
        } catch (Throwable ex) {
            // The error is reported and upstream is cancelled before going downstream; returning
            // true keeps onNext from requesting more.
            RxPlugins.onError(ex);
            this.upstream.cancel();
            onError(ex);
            return true;
        }
        if (matched) {
            this.downstream.onNext(item);
        }
        return matched;
    }

    @Override
    public final void onNext(Object item) {
        // A false result covers both a rejected item and a finished subscriber, and each requests
        // one more item.
        if (!tryOnNext(item)) {
            this.upstream.request(1L);
        }
    }

    @Override
    public final Object poll() {
        Object value;
        FuseableSubscription qs = this.queue;
        while (true) {
            value = qs.poll();
            if (value == null) {
                return null;
            }
            if (this.predicate.test(value)) {
                return value;
            }
            // ask upstream for a replacement of each rejected item in this fusion mode
            if (this.fusionMode == 2) {
                qs.request(1L);
            }
        }
    }
}
