/*
 * Plays one YouTube video whose id and title come from intent extras, in a YouTubePlayerView
 * initialized in onCreate with DEVELOPER_KEY. The activity is the player's own
 * OnInitializedListener. On success it loads the video and pushes a Tag Manager screen view. On
 * failure it shows either the library's recovery dialog under request code 1 or an error toast,
 * and onActivityResult re-initializes the same view through getPlayerProvider when that code comes
 * back.
 */
package com.belneza.kompas.official;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belneza.kompas.official.configs.Global;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Activity that plays a YouTube video whose id is passed
 * in the intent extras.
 */

public class YoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    ImageView closeButton;
    ImageView kompasLogo;
    Toolbar toolbar;

    private YouTubePlayerView playerView;
    private String youtubeId = "";
    private String youtubeTitle = "";

    private static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.youtube_activity);

        ButterKnife.inject(this);

        // The back arrow replaces the close icon, but the button still just finishes the activity.
        closeButton.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        kompasLogo.setImageResource(R.drawable.logo_kompascom);

        // init view
        playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);

        // Initializing video player with developer key
        playerView.initialize(DEVELOPER_KEY, this);

        // These extras are read after initialize is called, and onInitializationSuccess uses the
        // youtubeId field as it stands when the callback runs; getString leaves the field null
        // when a key is missing.
        Bundle bnd = getIntent().getExtras();
        if (bnd != null) {
            // youtube video id
            youtubeId = bnd.getString("youtube_id");

            // youtube title
            youtubeTitle = bnd.getString("youtube_title");
        }

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its earlier state, so loadVideo is skipped; an id that is null
        // or equal to Global.EMPTY also loads nothing.
        if (!wasRestored && youtubeId != null && !youtubeId.equalsIgnoreCase(Global.EMPTY)) {

            // loading player with a selected youtube video id passed from bundle
            player.loadVideo(youtubeId);

            // track screen view
            if (youtubeTitle != null && !youtubeTitle.equalsIgnoreCase(Global.EMPTY)) {
                // The screen name joins the quoted title with a watch link built from the id, so
                // the event is sent only when both are present.
                TagManager.getInstance(this).getDataLayer().pushEvent(
                        "openScreen", DataLayer.mapOf("screen_name",
                                "Play Video \""+youtubeTitle+"\" - https://www.youtube.com/watch?v="+youtubeId));
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            // Request code 1 is the value onActivityResult checks before it retries initialization
            // after the user acts on this dialog.
            result.getErrorDialog(this, 1).show();
        } else {
            String errorMessage = String.format(
                    getString(R.string.player_error), result.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        // Only the request code is checked and the response is ignored, so initialization is
        // retried whatever the user chose.
        if (request == 1) {
            // Retry initialization if user performed a recovery action
            getPlayerProvider().initialize(DEVELOPER_KEY, this);
        }
    }

    protected YouTubePlayer.Provider getPlayerProvider() {
        return playerView;
    }

}
