// Stand-in for Google Mobile Ads' AdManagerAdView (play-services-ads-api, not served): an empty banner view
// whose every load fails with "no fill".
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId = "";
    private AdSize[] adSizes = new AdSize[0];
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize getAdSize() {
        return adSizes.length > 0 ? adSizes[0] : null;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Impressions are never counted here, so the setting changes nothing. */
    public void setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
    }

    /** No ad is served: every load is answered, on the main thread, with the "no fill" failure. */
    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    /** No ad is shown, so there is no impression to record. */
    public void recordManualImpression() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
