// Stand-in for the Brightcove Player SDK's Source (the SDK is not served): one playable url and its delivery type.
package com.brightcove.player.model;

import com.brightcove.player.media.DeliveryType;

public class Source {
    private final String url;
    private final DeliveryType deliveryType;

    public Source(String url, DeliveryType deliveryType) {
        this.url = url;
        this.deliveryType = deliveryType;
    }

    public String getUrl() {
        return url;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }
}
