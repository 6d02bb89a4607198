/*
 * Declares the control surface of a media player: editing the item list, seeking, play and pause
 * state, volume and device volume, video output targets and listeners. It also gives read access
 * to position, duration, buffering, tracks, timeline, metadata and errors. It holds no state or
 * code of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.List;

public interface PlayerControls {
    /**
     * Replaces the items in the range fromIndex to toIndex with the given list.
     */
    void replaceItems(int fromIndex, int toIndex, List items);

    void seekBack();

    void setSettings(PlaybackSettings settings);

    void seekForward();

    /**
     * Repeat mode is an int code, and getRepeatMode returns the same kind of value.
     */
    void setRepeatMode(int repeatMode);

    MetadataInfo getMetadata();

    void moveItem(int fromIndex, int toIndex);

    void addItems(List items);

    /**
     * Video output can be given as a SurfaceHolder, a SurfaceView or a TextureView, and each view
     * type has its own clear method.
     */
    void setSurfaceHolder(SurfaceHolder surfaceHolder);

    long getBufferedPosition();

    void prepare();

    SessionInfo getSessionInfo();

    CommandGroup getCommands();

    void seekToDefaultPosition();

    void setPlayWhenReady(boolean playWhenReady);

    StatusSnapshot getStatus();

    void seekToPrevious();

    Bundle getExtras();

    void seekToItem(int index);

    /**
     * Sends a custom command with a Bundle of arguments and returns a PendingResult for its
     * outcome.
     */
    PendingResult sendCommand(CustomCommand command, Bundle args);

    TrackGroupsInfo getTracks();

    void setItems(List items);

    TextCues getCues();

    /**
     * handleFocus is passed as a flag separate from the audio settings.
     */
    void setAudioSettings(AudioSettings settings, boolean handleFocus);

    void setPlaylistMetadata(MetadataInfo metadata);

    void setShuffleEnabled(boolean shuffleEnabled);

    void addItem(MediaEntry item);

    int getCurrentItemIndex();

    void addItemAt(int index, MediaEntry item);

    void seekToNext();

    PlaybackSettings getSettings();

    void clearItems();

    void setTextureView(TextureView textureView);

    int getNextItemIndex();

    long getContentPosition();

    PlaybackErrorInfo getError();

    boolean isLoading();

    boolean isPlayingAd();

    void setDeviceMuted(boolean muted);

    PlaybackParams getPlaybackParams();

    long getSeekBackIncrement();

    void clearSurface();

    void addListener(PlayerListener listener);

    int getPlaybackState();

    long getSeekForwardIncrement();

    boolean getPlayWhenReady();

    void clearTextureView(TextureView textureView);

    long getTotalBufferedDuration();

    VideoDimensions getVideoSize();

    int getRepeatMode();

    AudioSettings getAudioSettings();

    long getCurrentPosition();

    long getDuration();

    float getVolume();

    TimelineInfo getTimeline();

    DeviceDetails getDeviceDetails();

    /**
     * One of two seekTo overloads: this one takes an item index and a position, and the other
     * takes a position only.
     */
    void seekTo(int index, long position);

    void removeItems(int fromIndex, int toIndex);

    boolean isConnected();

    boolean isPlaying();

    int getPreviousItemIndex();

    void seekTo(long position);

    int getItemCount();

    /**
     * This overload of setItems also takes the index and position to start from.
     */
    void setItems(List items, int startIndex, long startPosition);

    void setPlaybackParams(PlaybackParams params);

    void removeItem(int index);

    void setSpeed(float speed);

    long getContentDuration();

    void mute();

    long getContentBufferedPosition();

    void addItemsAt(int index, List items);

    int getDeviceVolume();

    long getMaxSeekToPreviousPosition();

    int getAdGroupIndex();

    MetadataInfo getPlaylistMetadata();

    void pause();

    void play();

    boolean getShuffleEnabled();

    /**
     * Device volume, device mute and the volume steps each come in two forms, one with an int
     * flags argument and one without.
     */
    void increaseVolume(int flags);

    void setItem(MediaEntry item, long startPosition);

    void removeListener(PlayerListener listener);

    void release();

    void seekToPreviousItem();

    void setSurfaceView(SurfaceView surfaceView);

    void setVolume(float volume);

    void stop();

    int getAdIndexInGroup();

    void setDeviceVolume(int volume, int flags);

    void seekToNextItem();

    /**
     * Moves the items from fromIndex to toIndex so that they start at newIndex.
     */
    void moveItems(int fromIndex, int toIndex, int newIndex);

    void unmute();

    void increaseVolume();

    void setPlaylist(List items);

    void setDeviceMuted(int flags, boolean muted);

    boolean isDeviceMuted();

    void decreaseVolume();

    void setItem(MediaEntry item);

    void decreaseVolume(int flags);

    long getCurrentLiveOffset();

    void clearSurfaceView(SurfaceView surfaceView);

    void setDeviceVolume(int volume);
}
