/*
 * Declares a media player's control surface as one flat set of operations. It covers editing the
 * playlist of media items by index or range, seeking within and between items, play, pause, stop
 * and speed, volume and device volume, and track, audio and video output settings. It also covers
 * read-only state such as positions, durations, tracks and the current timeline, and listener
 * registration. The interface holds no state; index checks, threading and every other behaviour
 * belong to the class that implements it.
 */
package unnamed;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.List;

public interface PlayerControl {
    /**
     * The range methods take a fromIndex and toIndex pair, and replaceMediaItems also takes the
     * items to put in that range.
     */
    void replaceMediaItems(int fromIndex, int toIndex, List mediaItems);

    void seekToNextMediaItem();

    void setTrackSelectionParameters(TrackParams parameters);

    void seekToPreviousMediaItem();

    void setRepeatMode(int repeatMode);

    MediaDetails getMediaMetadata();

    void removeMediaItems(int fromIndex, int toIndex);

    void setMediaItems(List mediaItems);

    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    long getContentBufferedPosition();

    void clearMediaItems();

    MediaEntry getCurrentMediaItem();

    PlayerError getPlayerError();

    int getNextMediaItemIndex();

    void setPlayWhenReady(boolean playWhenReady);

    /**
     * Commands are passed here as plain int ids, while getAvailableCommands returns the whole set
     * as PlayerCommands.
     */
    boolean isCommandAvailable(int command);

    void clearVideoSurface();

    boolean isCurrentMediaItemLive();

    void seekToMediaItem(int mediaItemIndex);

    Looper getApplicationLooper();

    TrackGroupsInfo getCurrentTracks();

    MediaEntry getMediaItemAt(int index);

    TextCueGroup getCurrentCues();

    boolean isCurrentMediaItemDynamic();

    void setAudioAttributes(AudioAttributesData attributes, boolean handleAudioFocus);

    boolean hasNextMediaItem();

    void setPlaylistMetadata(MediaDetails metadata);

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    void setMediaItem(MediaEntry mediaItem);

    int getPlaybackSuppressionReason();

    void replaceMediaItem(int index, MediaEntry mediaItem);

    void seekBack();

    TrackParams getTrackSelectionParameters();

    void seekForward();

    void setVideoTextureView(TextureView textureView);

    int getCurrentPeriodIndex();

    long getSeekBackIncrement();

    PlayerCommands getAvailableCommands();

    boolean getShuffleModeEnabled();

    boolean isPlayingAd();

    void setSkipSilenceEnabled(boolean skipSilenceEnabled);

    ModelRequest getPlaybackParameters();

    long getMaxSeekToPreviousPosition();

    void prepare();

    void addListener(PlayerListener listener);

    int getPlaybackState();

    long getContentDuration();

    boolean isLoading();

    void clearVideoTextureView(TextureView textureView);

    long getTotalBufferedDuration();

    VideoDimensions getVideoSize();

    int getCurrentWindowIndex();

    AudioAttributesData getAudioAttributes();

    long getCurrentPosition();

    long getDuration();

    float getVolume();

    TimelineSnapshot2 getCurrentTimeline();

    PlaybackDeviceInfo getDeviceInfo();

    /**
     * One of two seekTo overloads: this one also selects the media item by index, while
     * seekTo(long) passes only a position.
     */
    void seekTo(int mediaItemIndex, long positionMs);

    void moveMediaItem(int currentIndex, int newIndex);

    boolean isPlaying();

    int getMediaItemCount();

    void seekTo(long positionMs);

    int getCurrentMediaItemIndex();

    /**
     * Unlike setMediaItems(List), this overload also takes a start index and a start position in
     * milliseconds; setMediaItem likewise has a start-position form.
     */
    void setMediaItems(List mediaItems, int startIndex, long startPositionMs);

    void setPlaybackParameters(ModelRequest playbackParameters);

    void removeMediaItem(int index);

    void setPlaybackSpeed(float speed);

    long getCurrentLiveOffset();

    void mute();

    long getBufferedPosition();

    void addMediaItems(int index, List mediaItems);

    int getRepeatMode();

    long getSeekForwardIncrement();

    int getPreviousMediaItemIndex();

    MediaDetails getPlaylistMetadata();

    void pause();

    void play();

    boolean getPlayWhenReady();

    void decreaseDeviceVolume(int flags);

    void setMediaItem(MediaEntry mediaItem, long startPositionMs);

    void removeListener(PlayerListener listener);

    void release();

    void seekToDefaultPosition();

    void setVideoSurfaceView(SurfaceView surfaceView);

    void setVolume(float volume);

    void stop();

    int getVideoScalingMode();

    void setDeviceVolume(int volume, int flags);

    void seekToNext();

    void moveMediaItems(int fromIndex, int toIndex, int newIndex);

    void unmute();

    void seekToPrevious();

    void addMediaItems(List mediaItems);

    void setDeviceMuted(int flags, boolean muted);

    boolean hasPreviousMediaItem();

    /**
     * increaseDeviceVolume comes with and without flags; decreaseDeviceVolume and setDeviceMuted
     * take flags, and setDeviceVolume takes both a volume and flags.
     */
    void increaseDeviceVolume();

    void addMediaItem(MediaEntry mediaItem);

    void increaseDeviceVolume(int flags);

    long getContentPosition();

    void clearVideoSurfaceView(SurfaceView surfaceView);

    void setVideoScalingMode(int mode);
}
