/*
 * Plays one video from intent extras in a Brightcove view with Google IMA ads, plus caption, share
 * and close controls. onCreate inflates the layout, lets ButterKnife fill the view fields and then
 * runs init. init reads the extras, registers event listeners and only then adds and starts the
 * HLS video. Setting the source fires didSetSource, whose listener places cue points; the
 * adsRequestForVideo listener answers with one ads request whose tag URL depends on the channel
 * and guid segment. Playback completing, the close button or back ends the activity.
 */
package com.belneza.kompas.official;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brightcove.ima.GoogleIMAComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.media.DeliveryType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveVideoView;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoActivity extends AppCompatActivity {

    /**
     * Filled by the generated ViewInjector during ButterKnife.inject in onCreate, so they are null
     * until then.
     */
    TextView    captionText;
    LinearLayout    captionPanel;
    ImageView   shareButton;
    ImageView   closeButton;

    private String url;
    private String caption;
    private String title;
    private String link;
    private String channel;
    private String guid;
    /**
     * Second "|"-separated part of guid, compared with "ballball" when an ad tag is chosen; it is
     * Global.EMPTY when guid is null or has no separator.
     */
    private String guidSegment;

    private String TAG = VideoActivity.class.getSimpleName();
    private boolean adStarted = false;
    BrightcoveVideoView videoView;
    private GoogleIMAComponent imaComponent;
    private BrightcoveMediaController mediaController;
    private EventEmitter eventEmitter;


    /**
     * Indexed by the adsRequestForVideo listener: 0 for the "Video Feature" channel, 1 for "Video
     * News", 2 for other channels whose guid segment is "ballball", and 3 for everything else.
     */
    private String[] adTagUrls = {
            "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/YOUR_NETWORK_CODE/NEWSPORTAL.EXAMPLE/video/preroll&ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast2&unviewed_position_start=1&url=http://video.newsportal.example&description_url=http://video.newsportal.example&correlator=[timestamp]",
            "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/YOUR_NETWORK_CODE/NEWSPORTAL.EXAMPLE/video/preroll_newsportaltv&ciu_szs&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=http://tv.newsportal.example&description_url=http://tv.newsportal.example&correlator=[timestamp]",
            "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/YOUR_NETWORK_CODE/SPORTNEWS.EXAMPLE/video/preroll_ballball&impl=s&gdfp_req=1&env=vp&output=xml_vast2&unviewed_position_start=1&url=http://video.sportportal.example&description_url=http://video.sportportal.example&correlator=[timestamp]",
            "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/YOUR_NETWORK_CODE/SPORTNEWS.EXAMPLE/video/preroll_sportportal&impl=s&gdfp_req=1&env=vp&output=xml_vast2&unviewed_position_start=1&url=http://video.sportportal.example&description_url=http://video.sportportal.example&correlator=[timestamp]"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video);
        // Must run after setContentView so the injector can find the views, and before init, which
        // uses captionText, shareButton and closeButton.
        ButterKnife.inject(this);

        init();
    }

    private void init() {
        // Starts fullscreen whatever the orientation; onConfigurationChanged toggles this on
        // rotation.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // A missing extras bundle makes extra null, so the first getString throws; the outer
            // catch logs it and the rest of the setup is skipped.
            Bundle extra = getIntent().getExtras();
            url = extra.getString("url");
            caption = extra.getString("caption");
            title = extra.getString("title");
            link = extra.getString("link");
            channel = extra.getString("kanal");
            guid = extra.getString("guid");

            try {
                // Set before splitting so a failed split keeps the empty value. Example:
                // "abc|ballball" splits into two parts and gives "ballball". "abc" gives one part,
                // so index 1 throws and the catch keeps Global.EMPTY.
                guidSegment = Global.EMPTY;
                if(guid != null) {
                    String[] guidSegmentArr = guid.split("\\|");
                    guidSegment = guidSegmentArr[1];
                }
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_ERROR, "", "Failed get guid", null);
            }

            captionText.setText(caption);
            captionText.setTypeface(FontUtil.getTypeface(this));

            videoView = (BrightcoveVideoView) findViewById(R.id.video);
            mediaController = new BrightcoveMediaController(videoView);
            videoView.setMediaController(mediaController);
            eventEmitter = videoView.getEventEmitter();

            // Listeners are registered before the video is added, so didSetSource already has its
            // handler when the source is set.
            registerEventListeners();

            // The video is always created as HLS, so addCuePoints skips its mid-roll branch for
            // it.
            videoView.add(Video.createVideo(url, DeliveryType.HLS));
            videoView.start();
            // Closes the activity as soon as playback completes.
            videoView.setOnCompletionListener (new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    finish();
                }
            });

            shareButton.setImageResource(R.drawable.ic_share_white_24dp);
            closeButton.setImageResource(R.drawable.ic_arrow_back_white_24dp);

            // Reports a screen view named "Video Page" to the Tag Manager data layer under the
            // "openScreen" event.
            TagManager tagManager = TagManager.getInstance(this);
            DataLayer dataLayer = tagManager.getDataLayer();
            dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name", "Video Page"));
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_ERROR, "", "Failed load video", e);
        }

        // Placed after the try block, so it runs whether or not the setup above completed.
        videoView.getAnalytics().setAccount("YOUR_BRIGHTCOVE_ACCOUNT_ID");
    }

    /**
     * Emits one setCuePoint event per ad position and reuses the same map: each put replaces the
     * previous "cue_point" entry before the next emit. Every cue point has type "ad" and an empty
     * property map.
     */
    private void addCuePoints(Source videoSource) {
        Map<String, Object> cuePointProperties = new HashMap<String, Object>();
        Map<String, Object> cuePointEventProperties = new HashMap<String, Object>();

        // Add a cue point to play an ad before video playback.
        cuePointEventProperties.put("cue_point", new CuePoint(CuePoint.PositionType.BEFORE, "ad", cuePointProperties));
        eventEmitter.emit("setCuePoint", cuePointEventProperties);

        // Mid-roll only for non-HLS sources: a cue point at position 10000, plus a seek-bar marker
        // at the same position so the viewer can see where it will play.
        if (!videoSource.getDeliveryType().equals(DeliveryType.HLS)) {
            // Add a cue point to play an ad during video playback.
            cuePointEventProperties.put("cue_point", new CuePoint(10000, "ad", cuePointProperties));
            eventEmitter.emit("setCuePoint", cuePointEventProperties);

            mediaController.getBrightcoveSeekBar().addMarker(10000);
        }

        // Add a cue point to play an ad after video playback.
        cuePointEventProperties.put("cue_point", new CuePoint(CuePoint.PositionType.AFTER, "ad", cuePointProperties));
        eventEmitter.emit("setCuePoint", cuePointEventProperties);
    }

    private void registerEventListeners() {
        // Cue points depend on the source's delivery type, so they are added only once the source
        // is known.
        eventEmitter.on("didSetSource", new EventListener() {
            @Override
            public void processEvent(Event event) {
                addCuePoints((Source) event.properties.get("source"));
            }
        });

        // Obtained once and captured by the adsRequestForVideo listener, which builds the
        // container, companion slot and ads request from it.
        final ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
        EventListener eventListener = new EventListener() {
            @Override
            public void processEvent(Event event) {
                Log.v(TAG, event.getType());
                adStarted = true;
            }
        };
        // These listeners only log the ad event type at verbose level; didStartAd also sets
        // adStarted.
        eventEmitter.on("didStartAd", eventListener);

        eventListener = new EventListener() {
            @Override
            public void processEvent(Event event) {
                Log.v(TAG, event.getType());
            }
        };
        eventEmitter.on("didPauseAd", eventListener);

        eventListener = new EventListener() {
            @Override
            public void processEvent(Event event) {
                Log.v(TAG, event.getType());
            }
        };
        eventEmitter.on("didResumeAd", eventListener);

        eventListener = new EventListener() {
            @Override
            public void processEvent(Event event) {
                Log.v(TAG, event.getType());
            }
        };
        eventEmitter.on("didFailToPlayAd", eventListener);

        eventListener = new EventListener() {
            @Override
            public void processEvent(Event event) {
                Log.v(TAG, event.getType());
            }
        };
        eventEmitter.on("didCompleteAd", eventListener);

        eventListener = new EventListener() {
            @Override
            public void processEvent(Event event) {
                // Create an AdDisplayContainer. Use the same object to request ads and to tell the SDK where to render ads.
                AdDisplayContainer container = imaSdkFactory.createAdDisplayContainer(videoView, imaComponent.getVideoAdPlayer());

                // Create a list of companion ad slots.
                ArrayList<CompanionAdSlot> arrayList = new ArrayList<>();
                CompanionAdSlot adSlot = imaSdkFactory.createCompanionAdSlot();
                ViewGroup adFrame = (ViewGroup) findViewById(R.id.ad_frame);
                adSlot.setContainer(adFrame);
                // Uses the frame's laid-out width and height in pixels at the moment the event
                // fires.
                adSlot.setSize(adFrame.getWidth(), adFrame.getHeight());
                arrayList.add(adSlot);
                container.setCompanionSlots(arrayList);

                ArrayList<AdsRequest> adsRequests = null;
                try {
                    adsRequests = new ArrayList<>(adTagUrls.length);
                    String adTagUrl;

                    // The channel takes precedence over the guid segment. Channel "video news"
                    // (case ignored) picks index 1 even with segment "ballball". Any other channel
                    // picks 2 with segment "ballball" and 3 otherwise. A null channel throws here
                    // and is logged, leaving adsRequests empty.
                    if(channel.equalsIgnoreCase("Video Feature"))
                        adTagUrl = adTagUrls[0];
                    else if(channel.equalsIgnoreCase("Video News"))
                        adTagUrl = adTagUrls[1];
                    else {
                        if(guidSegment.equalsIgnoreCase("ballball"))
                            adTagUrl = adTagUrls[2];
                        else
                            adTagUrl = adTagUrls[3];
                    }

                    AdsRequest adsRequest = imaSdkFactory.createAdsRequest();
                    adsRequest.setAdTagUrl(adTagUrl);
                    adsRequests.add(adsRequest);
                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_ERROR, "", "Failed load video", e);
                }

                // The event is answered in every case: with one request on success, or with an
                // empty list if choosing the tag failed.
                event.properties.put("adsRequests", adsRequests);
                eventEmitter.respond(event);
            }
        };
        eventEmitter.on("adsRequestForVideo", eventListener);

        // Connects IMA ad playback to this view and its emitter.
        imaComponent = new GoogleIMAComponent(videoView, eventEmitter);
    }

    public void onDestroy() {
        super.onDestroy();
        // Stops the player when the activity is destroyed; onResume calls start again, including
        // right after init's own start on first launch.
        videoView.stopPlayback();
    }

    public void onResume() {
        super.onResume();
        videoView.start();
    }

    /**
     * These lifecycle overrides only defer to the superclass.
     */
    protected void onStop() {
        super.onStop();
    }

    protected void onPause() {
       super.onPause();
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onRestart() {
        super.onRestart();
    }


    public void onBackPressed() {
        // Playback is stopped before the default back handling finishes the activity.
        videoView.stopPlayback();
        super.onBackPressed();
    }

    public void onClosed(View v) {
        finish();
    }

    /**
     * Shares title as the subject and link as plain text through a chooser. Nothing happens when
     * the activity has no video url, and failures such as no app to handle the intent are logged.
     */
    public void onShare(View v) {
        try {
            if(url != null) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, title);
                share.putExtra(Intent.EXTRA_TEXT, link);
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, "Share via"));
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_ERROR, "", "share news", e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            captionPanel.setVisibility(View.GONE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            captionPanel.setVisibility(View.VISIBLE);
        }
    }
}
