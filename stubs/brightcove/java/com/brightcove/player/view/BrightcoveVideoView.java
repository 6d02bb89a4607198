// Stand-in for the Brightcove Player SDK's BrightcoveVideoView (the SDK is not served): a frame whose
// platform VideoView plays the added video's source; the view's emitter tells of the source it was given.
package com.brightcove.player.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brightcove.player.analytics.Analytics;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

import java.util.HashMap;
import java.util.Map;

public class BrightcoveVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitter();
    private final Analytics analytics = new Analytics();
    private final VideoView videoView;

    public BrightcoveVideoView(Context context) {
        this(context, null);
    }

    public BrightcoveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void setMediaController(MediaController mediaController) {
        videoView.setMediaController(mediaController);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        videoView.setOnCompletionListener(listener);
    }

    /**
     * Unlike the SDK's view, which appends each added video to its playlist, this stub keeps no
     * list: each add replaces the earlier source.
     */
    public void add(Video video) {
        videoView.setVideoURI(Uri.parse(video.getSource().getUrl()));
        Map<String, Object> properties = new HashMap<>();
        properties.put("source", video.getSource());
        eventEmitter.emit("didSetSource", properties);
    }

    public void start() {
        videoView.start();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
    }
}
