/*
 * Relays player, click and surface callbacks to the PlayerView it was built with by calling that
 * view's members. Playback-state and play-when-ready changes call k() and then either hide the
 * controller, when both d() and F hold, or call e(false). Timeline changes record the current
 * period's uid in lastPeriodUid, using periodHolder as the out-parameter for lookups. n(false) is
 * then skipped when the current media item still matches the remembered period.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

/**
 * Listens to player and view events on behalf of a {@link PlayerView}.
 */
public final class PlayerViewListener implements PlayerListener, View.OnClickListener, ViewEventListener, SurfaceEventListener {

    public final PlayerView playerView;
    /**
     * Reusable period holder.
     */
    public final PeriodInfo periodHolder;
    /**
     * Cleared when the timeline is empty, or when the remembered uid no longer maps to the current
     * media item.
     */
    public Object lastPeriodUid;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;
        periodHolder = new PeriodInfo();
    }

    @Override
    public void onPlaybackParams(PlaybackParams playbackParameters) {
        // Default params are ignored. Otherwise j() is called only when a player is attached and
        // its playback state is not 1.
        if (!playbackParameters.equals(PlaybackParams.DEFAULT)) {
            PlayerView playerView = this.playerView;
            PlayerControl player = playerView.s;
            if (player != null && player.getPlaybackState() != 1) {
                playerView.j();
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(
        PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason) {
        int i = PlayerView.I;
        PlayerView playerView = this.playerView;
        // The controller is hidden only when d() and F are both true; a null controller is
        // skipped.
        if (playerView.d() && playerView.F) {
            PlayerController controller = playerView.l;
            if (controller != null) {
                controller.hide();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = PlayerView.I;
        playerView.i();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
        int i = PlayerView.I;
        PlayerView playerView = this.playerView;
        // Same hide-or-e(false) branch as onPlaybackStateChanged, but without the m() call.
        playerView.k();
        if (playerView.d() && playerView.F) {
            PlayerController controller = playerView.l;
            if (controller != null) {
                controller.hide();
            }
        } else {
            playerView.e(false);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        int i = PlayerView.I;
        PlayerView playerView = this.playerView;
        playerView.k();
        playerView.m();
        if (playerView.d() && playerView.F) {
            PlayerController controller = playerView.l;
            if (controller != null) {
                controller.hide();
            }
        } else {
            playerView.e(false);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        PlayerView playerView = this.playerView;
        View surfaceView = playerView.c;
        if (surfaceView != null) {
            // Field c is hidden on the first frame. Then artwork view g is hidden if b() is true;
            // otherwise c() is called.
            surfaceView.setVisibility(View.INVISIBLE);
            if (playerView.b()) {
                ImageView artworkView = playerView.g;
                if (artworkView != null) {
                    artworkView.setVisibility(View.INVISIBLE);
                }
            } else {
                playerView.c();
            }
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        PlayerView playerView = this.playerView;
        View surfaceView = playerView.d;
        // Runs only on API level 34, with a SurfaceView and flag H set. Handler.post defers the
        // TaskRunnable to a later pass of handler o's looper, outside this callback.
        if (Build.VERSION.SDK_INT == 34
            && (surfaceView instanceof SurfaceView)
            && playerView.H) {
            SurfaceHelper surfaceHelper = playerView.f;
            // Throws NullPointerException if f is null, before anything is posted.
            surfaceHelper.getClass();
            SurfaceView surface = (SurfaceView) surfaceView;
            DelayedTask task = new DelayedTask(playerView, 1);
            Handler handler = playerView.o;
            handler.post(new TaskRunnable(surfaceHelper, surface, task, 20));
        }
    }

    @Override
    public void onCues(AudioAttributes2 cueGroup) {
        SubtitleView subtitleView = this.playerView.i;
        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.cues);
        }
    }

    @Override
    public void onTimelineChanged(TracksInfo tracksInfo) {
        PlayerView playerView = this.playerView;
        PlayerControl player = playerView.s;
        // Throws NullPointerException if no player is attached.
        player.getClass();
        Timeline timeline;
        // If command 17 is unavailable, the timeline is treated as empty, which clears
        // lastPeriodUid and leads to n(false).
        if (player.isCommandAvailable(17)) {
            timeline = player.getCurrentTimeline();
        } else {
            timeline = Timeline.EMPTY;
        }
        if (timeline.isEmpty()) {
            this.lastPeriodUid = null;
        } else {
            boolean isTracksSupported = player.isCommandAvailable(30);
            PeriodInfo period = this.periodHolder;
            // With command 30 and non-empty track groups, the current period's uid becomes the
            // remembered one, and n(false) runs.
            if (isTracksSupported && !player.getCurrentTracks().groups.isEmpty()) {
                Object newPeriodUid = timeline.getPeriod(player.getCurrentPeriodIndex(), period, true).uid;
                this.lastPeriodUid = newPeriodUid;
            } else {
                Object lastPeriodUid = this.lastPeriodUid;
                if (lastPeriodUid != null) {
                    // Otherwise the remembered uid is looked up. For example, if it maps to a
                    // period whose windowIndex equals the current media item index, the method
                    // returns without calling n(false). If indexOf gives -1 or the indexes differ,
                    // the uid is cleared first.
                    int lastPeriodIndex = timeline.indexOf(lastPeriodUid);
                    if (lastPeriodIndex != -1) {
                        int lastWindowIndex = timeline.getPeriod(lastPeriodIndex, period, false).windowIndex;
                        if (player.getCurrentMediaItemIndex() == lastWindowIndex) {
                            return;
                        }
                    }
                    this.lastPeriodUid = null;
                }
            }
        }
        playerView.n(false);
    }
}
