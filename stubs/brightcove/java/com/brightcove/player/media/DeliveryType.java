// Stand-in for the Brightcove Player SDK's DeliveryType (the SDK is not served).
package com.brightcove.player.media;

public enum DeliveryType {
    HLS, MP4
}
