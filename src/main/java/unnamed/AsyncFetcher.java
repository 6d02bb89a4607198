/*
 * Runs the event tracker's supplier on the tracker's own executor, then passes its result
 * asynchronously to a consumer bound to the session repository and the given in-app view.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class AsyncFetcher {
    public final SessionManager repository;

    public AsyncFetcher(SessionManager sessionManager) {
        this.repository = sessionManager;
    }

    public final void fetch(InappView inappView) {
        final EventTracker inAppManager = ServiceLocator.getInstance().getEventTracker();
        // getClass here only forces a null check on the tracker.
        inAppManager.getClass();
        CompletableFuture.supplyAsync(new TrackerSupplier(inAppManager), inAppManager.executor).thenAccept(new IndexedConsumer(1, this.repository, inappView));
    }
}
