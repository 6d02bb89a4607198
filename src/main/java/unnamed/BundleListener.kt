/*
 * Wraps a callback taking a suffix and a Bundle so it can be run by dispatch and later
 * unregistered from the shared ListenerRegistry list.
 */
package unnamed

import android.os.Bundle

class BundleListener(
    val listener: (suffix: String, data: Bundle) -> Unit,
) {

    fun removeListener() {
        val listener = listener
        // Reads, copies and writes back the registry list as one step for any code holding the
        // same lock.
        synchronized(ListenerRegistry.lock) {
            val current = ListenerRegistry.listeners
            // Drops only the first registration of this listener
            val remaining = ArrayList<(String, Bundle) -> Unit>(if (current is Collection<*>) current.size else 10)
            var removed = false
            for (item in current) {
                var keep = true
                if (!removed && item == listener) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    remaining.add(item)
                }
            }
            ListenerRegistry.listeners = remaining
        }
    }

    fun dispatch(data: Bundle, suffix: String) {
        // The callback receives the suffix first, the reverse of dispatch's own argument order.
        listener(suffix, data)
    }
}
