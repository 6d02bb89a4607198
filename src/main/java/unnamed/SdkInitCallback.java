/*
 * Handles the outcome of an asynchronous SDK initialization step for one ad request. On failure it
 * reports an AdError of type LOAD and code INTERNAL_ERROR, wrapped in a zzh, through zzd on the
 * loader's f. On success it stores the request under its session id and registers handlers on the
 * adsLoader and gestureSignal channels. It then starts the request through the loader and adds an
 * AdRequestTask as a listener on the returned future.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.BaseDisplayContainer;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;
import com.google.ads.interactivemedia.v3.impl.zzaq;
import com.google.ads.interactivemedia.v3.impl.zzh;
import com.google.ads.interactivemedia.v3.internal.zzub;

public final class SdkInitCallback implements zzub {
    public final AdsRequest adsRequest;
    public final String sessionId;
    public final zzaq loader;

    public SdkInitCallback(zzaq loader, AdsRequest request, String sessionId) {
        this.adsRequest = request;
        this.sessionId = sessionId;
        this.loader = loader;
    }

    @Override // com.google.ads.interactivemedia.v3.internal.zzub
    public final void zza(Throwable th) {
        // The throwable is not passed on; every failure gives the same message, "Error
        // initializing the SDK".
        this.loader.f.zzd(new zzh(new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.INTERNAL_ERROR, "Error initializing the SDK")));
    }

    @Override // com.google.ads.interactivemedia.v3.internal.zzub
    public final void zzb(Object obj) {
        zzaq loader = this.loader;
        final BaseDisplayContainer displayContainer = loader.i;
        // The success value must be a WebViewInitData and the loader's display container an
        // AdDisplayContainer; anything else throws ClassCastException.
        WebViewInitData webViewInitData = (WebViewInitData) obj;
        final AdDisplayContainer adContainer = (AdDisplayContainer) displayContainer;
        com.google.ads.interactivemedia.v3.impl.b handler = loader.e;
        final String sessionId = this.sessionId;
        // One session id keys the stored request and both channel registrations, which ties later
        // messages to this request.
        handler.d.put(sessionId, this.adsRequest);
        handler.a.zzg(sessionId, JavaScriptMessage.MsgChannel.adsLoader, handler);
        loader.c.zzg(sessionId, JavaScriptMessage.MsgChannel.gestureSignal, loader.m);
        final FutureResult future = loader.a(this.adsRequest, webViewInitData.initData, sessionId);
        final Runnable runnable = new AdRequestTask(loader, future, adContainer, this.adsRequest, webViewInitData, sessionId, 0);
        future.addListener(runnable, loader.n);
    }
}
