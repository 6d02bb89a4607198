// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads-api, not served).
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
