/*
 * Sends a media item to a controller stub as a ControllerCall, with the action code picking the
 * stub method.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallAction implements ControllerCall {
    public final int action;
    public final MediaConnectionBase session;
    public final MediaItem mediaItem;

    public RemoteCallAction(MediaConnectionBase mediaSession, MediaItem mediaItem, int i) {
        this.action = i;
        this.session = mediaSession;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void invoke(ControllerStub stub, int i) throws RemoteException {
        // Action 0 uses sendMediaItemReset with a final true, and any other value uses
        // sendMediaItem. The item is bundled anew on each call with the session's current options,
        // and i passes through unchanged.
        switch (this.action) {
            case 0:
                stub.sendMediaItemReset(this.session.controllerInfo, i, this.mediaItem.toBundle(this.session.getBundleOptions(), true), true);
                return;

            default:
                stub.sendMediaItem(this.session.controllerInfo, i, this.mediaItem.toBundle(this.session.getBundleOptions(), true));
                return;
        }
    }
}
