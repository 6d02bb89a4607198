// Stand-in for the Brightcove Player SDK's BrightcoveMediaController (the SDK is not served): the
// platform's media controller over the player view.
package com.brightcove.player.mediacontroller;

import android.widget.MediaController;

import com.brightcove.player.view.BrightcoveVideoView;

public class BrightcoveMediaController extends MediaController {
    private final BrightcoveSeekBar seekBar = new BrightcoveSeekBar();

    public BrightcoveMediaController(BrightcoveVideoView videoView) {
        super(videoView.getContext());
    }

    public BrightcoveSeekBar getBrightcoveSeekBar() {
        return seekBar;
    }
}
