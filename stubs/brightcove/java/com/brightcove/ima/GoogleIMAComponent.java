// Stand-in for the Brightcove IMA plugin's GoogleIMAComponent (not served): ads are not rebuilt, so it
// asks for none and has no ad player.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BrightcoveVideoView;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class GoogleIMAComponent {

    public GoogleIMAComponent(BrightcoveVideoView videoView, EventEmitter eventEmitter) {
    }

    public VideoAdPlayer getVideoAdPlayer() {
        return null;
    }
}
