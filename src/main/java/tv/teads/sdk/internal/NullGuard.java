/*
 * Notifies PresenceHook only when the passed value is non-null; null does nothing.
 */
package tv.teads.sdk.internal;

import unnamed.PresenceHook;

public abstract class NullGuard {
    public static void onNonNull(Object value) {
        if ((value == null)) {
            return;
        }
        PresenceHook.notifyPresent();
    }
}
