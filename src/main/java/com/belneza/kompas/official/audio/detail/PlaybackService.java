/*
 * Runs one ExoPlayer behind one MediaSession for the life of a Media3 session service. onCreate
 * builds both, onGetSession hands that session to each controller that connects, and onDestroy
 * releases them. Playback stops when the app's task is removed, and the service asks not to be
 * restarted after the system kills it.
 */
package com.belneza.kompas.official.audio.detail;

import android.app.Service;
import android.content.Intent;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

public final class PlaybackService extends MediaSessionService {
    public static final int DEFAULT_FLAGS = 0;

    public MediaSession session;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY tells the system not to recreate the service after killing it. The
        // superclass call runs first, so its own handling of the intent still happens.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo request) {
        // Every controller gets the same session. After onDestroy this is null.
        return session;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Speech content for media use; the player handles audio focus itself.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setFlags(0).setUsage(C.USAGE_MEDIA).setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL).setSpatializationBehavior(C.SPATIALIZATION_BEHAVIOR_AUTO).build();
        ExoPlayer player = new ExoPlayer.Builder(this).setAudioAttributes(audioAttributes, true).build();
        session = new MediaSession.Builder(this, player).build();
    }

    @Override
    public final void onDestroy() {
        if (session != null) {
            // The player is released before the session. The field is then cleared, so a repeated
            // onDestroy does nothing more.
            session.getPlayer().release();
            session.release();
            session = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Pauses the session's players and stops the service when the task is removed.
        pauseAllPlayersAndStopSelf();
        super.onTaskRemoved(rootIntent);
    }
}
