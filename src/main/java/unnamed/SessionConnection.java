/*
 * Session connection that adds nothing to its base and passes the host and component name straight
 * through.
 */
package unnamed;

import android.content.ComponentName;

public final class SessionConnection extends BaseSessionConnection {
    public SessionConnection(SessionHost sessionHost, ComponentName componentName) {
        super(sessionHost, componentName);
    }
}
