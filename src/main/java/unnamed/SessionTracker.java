/*
 * Event queue that marks its session as started under its own lock. It then dispatches a session
 * event task carrying the given attributes, after the lock has been released.
 */
package unnamed;

import org.json.JSONObject;

public final class SessionTracker extends EventQueue {
    public boolean sessionStarted;

    public SessionTracker(int i) {
        super(i);
    }

    public final void markSessionStarted(final JSONObject attributes) {
        synchronized (this) {
            this.sessionStarted = true;
            if (attributes != null) {
                attributes.optString("session_id", null);
            }
        }
        dispatch(new SessionEventTask(attributes, 0));
    }
}
