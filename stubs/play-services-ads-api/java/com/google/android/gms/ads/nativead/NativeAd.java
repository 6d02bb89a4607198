// Stand-in for Google Mobile Ads' NativeAd (play-services-ads-api, not served): a native ad that never loads.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
