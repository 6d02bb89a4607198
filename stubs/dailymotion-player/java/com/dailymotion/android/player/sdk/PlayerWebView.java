// Stand-in for the Dailymotion Android player SDK's PlayerWebView (the SDK is not served): the members the legacy
// Dailymotion screen calls. No video plays; the view names the video it was given and reports the player ready.
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dailymotion.android.player.sdk.events.ApiReadyEvent;
import com.dailymotion.android.player.sdk.events.PlayerEvent;

import java.util.Map;

public class PlayerWebView extends FrameLayout {
    public interface EventListener {
        void onEvent(PlayerEvent event);
    }

    private final TextView label;
    private EventListener eventListener;

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void load(String videoId) {
        label.setText("Dailymotion " + videoId);
        // Like the real player, readiness is reported later, on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onEvent(new ApiReadyEvent());
                }
            }
        });
    }

    public void load(Map<String, ?> params) {
        load(String.valueOf(params.get("video")));
    }

    public void setFullscreenButton(boolean fullScreen) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        eventListener = null;
    }
}
