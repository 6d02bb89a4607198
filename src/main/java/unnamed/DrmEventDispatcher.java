/*
 * Forwards each MediaDrm event to a DrmEventHost's handler as a message with the event type as
 * what and the session id as obj; extra and data are dropped.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventDispatcher implements MediaDrm.OnEventListener {
    public final PreferencesProvider owner;

    public DrmEventDispatcher(MediaDrmHolder drmHolder, PreferencesProvider preferencesProvider) {
        this.owner = preferencesProvider;
    }

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        DrmEventHost host = (DrmEventHost) this.owner.target;
        Handler handler = host.eventHandler;
        // Fails fast with a NullPointerException if the host has no handler.
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
