// Stand-in for Teads's in-read ad listener (not served).
package tv.teads.sdk;

import tv.teads.sdk.renderer.InReadAdView;

public interface InReadAdViewListener {
    void adOpportunityTrackerView(AdOpportunityTrackerView adOpportunityTrackerView);

    void onAdClicked();

    void onAdClosed();

    void onAdError(int code, String description);

    void onAdImpression();

    void onAdRatioUpdate(AdRatio adRatio);

    void onAdReceived(InReadAdView inReadAdView, AdRatio adRatio);

    void onFailToReceiveAd(String failReason);
}
