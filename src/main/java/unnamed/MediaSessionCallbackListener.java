/*
 * IInterface callback for playback state, repeat mode and shuffle mode changes; each method may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.media3.session.legacy.PlaybackStateCompat;

public interface MediaSessionCallbackListener extends IInterface {
    void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) throws RemoteException;

    void onRepeatModeChanged(int i) throws RemoteException;

    void onShuffleModeChanged(int i) throws RemoteException;
}
