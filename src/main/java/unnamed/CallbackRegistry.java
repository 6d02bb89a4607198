/*
 * Tracks listener tokens and their holders so that unregistering a token also detaches its
 * observer from the owner it was attached to.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
	public final CopyOnWriteArrayList listeners;
	public final HashMap holders;
	public final Runnable onEmpty;


	public CallbackRegistry(Runnable onEmpty) {
		this.listeners = new CopyOnWriteArrayList();
		this.holders = new HashMap();
		this.onEmpty = onEmpty;
	}

	public final void unregister(ListenerToken ls) {
		listeners.remove(ls);
		ListenerHolder holder = ((ListenerHolder) this.holders.remove(ls));
		if (holder != null) {
			holder.owner.remove(holder.observer);
			holder.observer = null;
		}
		// Runs after every unregister, even when the token was not registered.
		onEmpty.run();
	}
}
