/*
 * Holds one Logger3 configuration and applies it in two ways. execute submits it to a session
 * binder under the given code, while applyTo sets it as a connection's requested configuration.
 * When the merged effective configuration changes, applyTo rebuilds the resolved and displayed
 * item lists and queues a listener event. If the resolved list changed, it also notifies the
 * controller's listener on the application thread.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

public final class SurfaceUpdater implements ValueProvider4, SessionTask {
    public final Logger3 surface;

    public SurfaceUpdater(Logger3 logger3) {
        this.surface = logger3;
    }

    @Override
    public void execute(SessionBinder binder, int i) throws RemoteException {
        binder.submit(i, this.surface);
    }

    @Override
    public void applyTo(MediaConnectionBase connection) {
        boolean resolvedChanged;
        boolean displayedChanged;
        MediaController2 controller = connection.controller;
        // Nothing happens while disconnected, or when the requested configuration already equals
        // this one.
        if (connection.isConnected()) {
            Logger3 logger3 = this.surface;
            if (!Objects.equals(connection.requestedConfig, logger3)) {
                connection.requestedConfig = logger3;
                Logger3 previousConfig = connection.effectiveConfig;
                // The effective configuration is the base configuration merged with the request.
                // Only a change in that merged value triggers a rebuild, so a new request that
                // merges to the same result stops here.
                Logger3 merged = connection.mergeConfig(connection.baseConfig, logger3);
                connection.effectiveConfig = merged;
                boolean equals = merged.equals(previousConfig);
                ItemList previousResolved = connection.resolvedItems;
                ItemList previousDisplayed = connection.displayedItems;
                if (!equals) {
                    ItemList resolved = MediaConnectionBase.buildResolvedItems(connection.declaredItems, connection.sessionOptions, connection.availableOptions, connection.effectiveConfig, connection.extraOptions);
                    connection.resolvedItems = resolved;
                    // The displayed list is built from the freshly resolved list, so the resolved
                    // build has to come first.
                    ItemList displayed = MediaConnectionBase.buildDisplayedItems(resolved, connection.sessionOptions, connection.extraOptions, connection.availableOptions, connection.effectiveConfig, connection.currentSnapshot());
                    connection.displayedItems = displayed;
                    resolvedChanged = !connection.resolvedItems.equals(previousResolved);
                    displayedChanged = !displayed.equals(previousDisplayed);
                    // This event is queued on every change to the effective configuration, even
                    // when neither list changed.
                    connection.listeners.queueEvent(13, new ListenerEventTask(connection, 2));
                } else {
                    resolvedChanged = false;
                    displayedChanged = false;
                }
                if (displayedChanged) {
                    controller.getClass();
                    // Checks that the call is on the looper of the controller's application
                    // handler, before any listener is touched.
                    AmplificationUtils.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
                    // A change to the displayed list only checks the thread and that a listener
                    // exists; the listener is not called.
                    controller.listener.getClass();
                }
                if (resolvedChanged) {
                    controller.getClass();
                    AmplificationUtils.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
                    controller.listener.onItemsChanged();
                }
            }
        }
    }
}
