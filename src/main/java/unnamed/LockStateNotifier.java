/*
 * Process-wide singleton that tracks two lock flags. When their combined state changes, it calls
 * setDeviceLockState with "locked" or "unlocked" on the view of each registered session whose view
 * is still referenced.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public final class LockStateNotifier {
    public static final LockStateNotifier instance;
    public WeakReference contextRef;
    public boolean deviceLocked;
    public boolean keyguardLocked;

    static {
        LockStateNotifier lockStateNotifier = new LockStateNotifier();
        instance = lockStateNotifier;
        lockStateNotifier.keyguardLocked = false;
        lockStateNotifier.deviceLocked = false;
    }

    public final void updateLockState(boolean keyguard, boolean device) {
        // Only a flip of keyguard-or-device notifies. Going from both false to keyguard true sends
        // "locked"; setting device as well afterwards sends nothing and only updates the fields.
        if ((device || keyguard) != (this.deviceLocked || this.keyguardLocked)) {
            for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator(); iterator.hasNext();) {
                TrackedSession session = (TrackedSession) iterator.next();
                SessionBridge bridge = session.bridge;
                boolean locked = keyguard || device;
                if (bridge.viewRef.get() != null) {
                    ScriptDispatcher.INSTANCE.callFunction(bridge.getView(), "setDeviceLockState", locked ? "locked" : "unlocked");
                }
            }
        }
        this.keyguardLocked = keyguard;
        this.deviceLocked = device;
    }
}
