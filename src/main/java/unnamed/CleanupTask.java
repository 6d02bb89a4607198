/*
 * Undoes a registration when run. Variant 0 cancels a pending runnable on a holder's handler; any
 * other variant detaches a callback from the file-watching registry kept for a path, and stops
 * that watcher once no listeners remain.
 */
package unnamed;

public final class CleanupTask implements Runnable2 {
    public final int variant;
    public final Object first;
    public final Object second;

    public CleanupTask(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                HandlerHolder holder = (HandlerHolder) this.first;
                PendingRunnable task = (PendingRunnable) this.second;
                holder.handler.removeCallbacks(task);
                return;
            }
            default: {
                String path = (String) this.first;
                SwitchLambda callback = (SwitchLambda) this.second;
                // The shared lock makes the lookup, the listener removal and the map removal
                // atomic against other code that takes it. A path with no registry entry is left
                // untouched.
                synchronized (FileObserverRegistry.lock) {
                    FileObserverRegistry registry = (FileObserverRegistry) FileObserverRegistry.observers.get(path);
                    if (registry != null) {
                        registry.listeners.remove(callback);
                        // Stop watching once the last listener for this path is gone
                        if (registry.listeners.isEmpty()) {
                            FileObserverRegistry.observers.remove(path);
                            registry.stopWatching();
                        }
                    }
                }
                return;
            }
        }
    }
}
