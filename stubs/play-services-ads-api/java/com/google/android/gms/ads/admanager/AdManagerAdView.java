// Stand-in for Google Mobile Ads' AdManagerAdView (play-services-ads-api, not served): an empty banner view.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

public class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
