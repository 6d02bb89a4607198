/*
 * Keeps one live LatestItem in the subscriber's shared AtomicReference, and swaps in a fresh item
 * carrying the current value once the old one is done. Each item is dispatched at most once, even
 * when drain runs on several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class LatestSubscriber extends SubscriberBase {
    public final void drain() {
        // Subclasses must be LatestSubscriberImpl instances, or this cast throws
        // ClassCastException.
        LatestSubscriberImpl thiz = (LatestSubscriberImpl) this;
        LatestItem emitter;

        retry:
        while (true) {
            AtomicReference holder = thiz.holder;
            emitter = (LatestItem) holder.get();
            if (emitter != null && !emitter.isDone()) {
                break;
            }
            LatestItem newItem = new LatestItem(holder, thiz.value);
            // When the swap loses and the holder no longer holds the item read above, the outer
            // loop starts over and checks whatever item is now stored.
            do {
                if (holder.compareAndSet(emitter, newItem)) {
                    emitter = newItem;
                    break retry;
                }
            } while (holder.get() == emitter);
        }

        AtomicBoolean emitted = emitter.emitted;
        // The plain read skips already-emitted items cheaply, and compareAndSet lets exactly one
        // caller flip false to true and dispatch.
        if (!emitted.get() && emitted.compareAndSet(false, true)) {
            thiz.dispatcher.dispatch(emitter);
        }
    }
}
