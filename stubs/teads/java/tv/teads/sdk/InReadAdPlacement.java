// Stand-in for Teads's in-read ad placement (not served): a request is never answered, so no ad is shown.
package tv.teads.sdk;

public final class InReadAdPlacement {
    private final int placementId;

    InReadAdPlacement(int placementId) {
        this.placementId = placementId;
    }

    public void requestAd(AdRequestSettings settings, InReadAdViewListener listener) {
    }
}
