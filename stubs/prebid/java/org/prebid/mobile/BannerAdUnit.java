// Stand-in for Prebid Mobile's BannerAdUnit (not served): fetches no demand and answers at once.
package org.prebid.mobile;

public class BannerAdUnit {
    private final String configId;

    public BannerAdUnit(String configId) {
        this.configId = configId;
    }

    /** Stands in for the SDK's obfuscated set-up call the code makes after construction. */
    public void b() {
    }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        listener.onComplete(ResultCode.NO_BIDS);
    }
}
