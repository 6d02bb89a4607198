// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads-api, not served).
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    /**
     * Unlike the SDK's builder, these setters keep nothing.
     */
    public static class Builder {
        public Builder setContentUrl(String contentUrl) {
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
