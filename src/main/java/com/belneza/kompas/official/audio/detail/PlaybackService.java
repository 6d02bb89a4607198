package com.belneza.kompas.official.audio.detail;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.media3.session.MediaSessionService;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AudioAttributesData;
import unnamed.Assertions;
import unnamed.CachingImageLoader;
import unnamed.DisplaySize;
import unnamed.ImageLoader;
import unnamed.PlaybackSession;
import unnamed.PlaybackState2;
import unnamed.Player;
import unnamed.PlayerBuilder;
import unnamed.PlayerEventDispatcher;
import unnamed.RegisterCallbackHandler;
import unnamed.Request2;
import unnamed.ResourceLoader;
import unnamed.ResourceLoaderBuilder;
import unnamed.ScaledImageLoader;
import unnamed.SessionBuilder;
import unnamed.SessionConfig;
import unnamed.SizeLimitedImageLoader;

/**
 * Media session service that owns one player and one session, both built in onCreate and released
 * in onDestroy.
 */
public final class PlaybackService extends MediaSessionService {
    public static final int DEFAULT_FLAGS = 0;

    public PlaybackSession session;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY: the system does not recreate the service after killing it unless new
        // start intents are pending.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final PlaybackSession onGetSession(Request2 request) {
        // Every controller request gets the same session; this is null before onCreate and after
        // onDestroy.
        return session;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AudioAttributesData audioAttributes = new AudioAttributesData(1, 0, 1, 1, 0, false, true);
        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        // Builder fields may only be set before build(); this check fails once the builder has
        // been built.
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.audioAttributes = audioAttributes;
        playerBuilder.handleAudioFocus = true;
        Player player = playerBuilder.build();
        RegisterCallbackHandler callbackHandler = new RegisterCallbackHandler(player, 23);
        PlaybackState2 soundDispatcher = new PlaybackState2(this, "audio", player, callbackHandler);
        PlayerEventDispatcher eventDispatcher = player.eventDispatcher;
        // Registered on the player's dispatcher so the "audio" handler receives player events.
        eventDispatcher.listeners.add(soundDispatcher);

        SessionBuilder sessionBuilder = new SessionBuilder(this, player);
        Assertions.checkState(!sessionBuilder.built);
        // Marks the session builder as consumed, so a second use fails the check above.
        sessionBuilder.built = true;
        Object lock = PlaybackSession.LOCK;
        int maxImageSize = (Integer) SessionConfig.MAX_IMAGE_SIZE.get();
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = sessionBuilder.context;
        if (sdkInt < 27) {
            // Older platforms get at least 320dp.
            maxImageSize = Math.max(maxImageSize,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0F,
                            context.getResources().getDisplayMetrics()));
        }
        ImageLoader imageLoader = sessionBuilder.imageLoader;
        if (imageLoader == null) {
            ResourceLoaderBuilder loaderBuilder = new ResourceLoaderBuilder(context);
            loaderBuilder.maxSize = maxImageSize;
            loaderBuilder.scaleDown = true;
            sessionBuilder.imageLoader = new ResourceLoader(loaderBuilder);
        } else {
            // A loader already on the builder is wrapped so images stay within maxImageSize.
            sessionBuilder.imageLoader = new SizeLimitedImageLoader(maxImageSize, 10, imageLoader);
        }
        if (sdkInt == 29) {
            // The loader chosen above becomes the inner loader of the display-based scaler.
            ImageLoader baseLoader = sessionBuilder.imageLoader;
            AtomicReference displaySizeRef = SessionBuilder.displaySize;
            DisplaySize displaySize = (DisplaySize) displaySizeRef.get();
            if (displaySize == null) {
                // Image bounds derived from the display size in both orientations, computed once.
                Display defaultDisplay = context.getSystemService(WindowManager.class).getDefaultDisplay();
                Point size = new Point();
                defaultDisplay.getSize(size);
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                int realHeight = realSize.y;
                int realWidth = realSize.x;
                // Swaps the axes and moves the inset to the other side: app 1080x2220 on a
                // 1080x2340 screen gives 2340x960.
                int rotatedX = realHeight - (realWidth - size.x);
                int rotatedY = realWidth - (realHeight - size.y);
                Point rotatedSize = new Point(rotatedX, rotatedY);
                // One sixth of the longer side: 2220/6 = 370 and, rotated, 2340/6 = 390.
                int maxSize = Math.max(size.x / 6, size.y / 6);
                int maxRotatedSize = Math.max(rotatedSize.x / 6, rotatedSize.y / 6);
                displaySize = new DisplaySize(new int[]{maxSize, maxRotatedSize});
                // Kept in a static reference, so later sessions reuse it without querying the
                // display again.
                displaySizeRef.set(displaySize);
            }
            sessionBuilder.imageLoader = new ScaledImageLoader(15, baseLoader, displaySize);
        }
        // Caching is applied last, so it wraps every scaling layer chosen above.
        sessionBuilder.imageLoader = new CachingImageLoader(sessionBuilder.imageLoader);
        session = new PlaybackSession(sessionBuilder.context, sessionBuilder.id, sessionBuilder.player,
                sessionBuilder.customLayout, sessionBuilder.mediaButtonPreferences, sessionBuilder.commandButtons,
                sessionBuilder.callback, sessionBuilder.tokenExtras, sessionBuilder.sessionExtras,
                sessionBuilder.imageLoader, sessionBuilder.playIfSuppressed, sessionBuilder.periodicPositionUpdates);
    }

    @Override
    public final void onDestroy() {
        if (session != null) {
            // The player is released before the session is unregistered and released.
            session.getPlayer().release();
            try {
                synchronized (PlaybackSession.LOCK) {
                    // The id map is shared by all sessions, so removal happens under
                    // PlaybackSession.LOCK.
                    PlaybackSession.SESSIONS_BY_ID.remove(session.impl.id);
                }
                session.impl.release();
            } catch (Exception ignored) {
            }
            session = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        i();
        super.onTaskRemoved(rootIntent);
    }
}
