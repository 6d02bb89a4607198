// Stand-in for the Google Mobile Ads SDK's native ad (play-services-ads 19.0.1, the served version, has no nativead package).
package com.google.android.gms.ads.nativead;

/** A loaded native ad. The stand-in loads none. */
public abstract class NativeAd {
}
