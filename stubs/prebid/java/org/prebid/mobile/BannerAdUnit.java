// Stand-in for Prebid Mobile's BannerAdUnit (Prebid SDK, not served): fetches no bids.
package org.prebid.mobile;

public class BannerAdUnit {
    private final String configId;

    public BannerAdUnit(String configId) {
        this.configId = configId;
    }

    public void b() {
    }

    /** No demand is fetched: the listener hears at once that there are no bids. */
    public void fetchDemand(Object adRequest, OnCompleteListener listener) {
        listener.onComplete(ResultCode.NO_BIDS);
    }
}
