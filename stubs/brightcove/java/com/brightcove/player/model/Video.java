// Stand-in for the Brightcove Player SDK's Video (the SDK is not served): a video of one source.
package com.brightcove.player.model;

import com.brightcove.player.media.DeliveryType;

public class Video {
    private final Source source;

    private Video(Source source) {
        this.source = source;
    }

    public static Video createVideo(String url, DeliveryType deliveryType) {
        return new Video(new Source(url, deliveryType));
    }

    public Source getSource() {
        return source;
    }
}
