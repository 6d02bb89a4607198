/*
 * Applies mapper to each item passing from an upstream source to a downstream subscriber, in push
 * mode through onNext and in pull mode through poll.
 */
package unnamed;

public final class MapSubscriber extends BasicSubscriber {
    public final Function mapper;

    public MapSubscriber(DownstreamSubscriber downstream, PreferencesProvider mapper) {
        super(downstream);
        this.mapper = mapper;
    }

    @Override
    public final void onNext(Object obj) {
        if (!done) {
            int mode = this.sourceMode;
            DownstreamSubscriber downstream = this.downstream;
            // A nonzero sourceMode means items are pulled with poll, so null is only a signal here
            // and the mapping happens in poll.
            if (mode != 0) {
                downstream.onNext(null);
            } else {
                Object mapped;
                try {
                    mapped = mapper.apply(obj);
                    CoroutineLauncher.requireNonNull(mapped, "The mapper function returned a null value.");
                } catch (Throwable error) {
                    // A mapper failure cancels upstream before onError so no further items arrive,
                    // then returns without emitting anything.
                    RxPlugins.throwIfFatal(error);
                    this.upstream.cancel();
                    onError(error);
                    return;
                }
                downstream.onNext(mapped);
            }
        }
    }

    @Override
    public final Object poll() {
        // An empty queue returns null; mapper exceptions propagate to the caller of poll.
        Object item = this.queue.poll();
        if (item != null) {
            item = mapper.apply(item);
            CoroutineLauncher.requireNonNull(item, "The mapper function returned a null value.");
        } else {
            item = null;
        }
        return item;
    }
}
