/*
 * Runs one of three steps of an interactive-media ad load, chosen by kind. Kinds 0 and 1 take the
 * gathered request signals, turn an AdsRequest or StreamRequest into a GsonAdsRequest, register a
 * nativeXhr handler under the request id, send requestAds or requestStream on the adsLoader
 * channel and attach a timing record to the instrumentation entry for that id. The kind built by
 * the second constructor creates the stream manager for a stream request, reports it to each
 * registered AdsLoadedListener and then passes the request id and request to the stream loader.
 * The constructor used must match the kind, because run casts the shared Object fields according
 * to it.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.BaseDisplayContainer;
import com.google.ads.interactivemedia.v3.api.BaseRequest;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.GsonAdsRequest;
import com.google.ads.interactivemedia.v3.impl.data.IdentifierInfo;
import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.ads.interactivemedia.v3.impl.data.VideoEnvironmentData;
import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;
import com.google.ads.interactivemedia.v3.impl.zzaq;
import com.google.ads.interactivemedia.v3.impl.zzas;
import com.google.ads.interactivemedia.v3.impl.zzbu;
import com.google.ads.interactivemedia.v3.impl.zzbx;
import com.google.ads.interactivemedia.v3.impl.zzcy;
import com.google.ads.interactivemedia.v3.impl.zzdp;
import com.google.ads.interactivemedia.v3.impl.zzh;
import com.google.ads.interactivemedia.v3.internal.zzagi;
import com.google.ads.interactivemedia.v3.internal.zzagj;
import com.google.ads.interactivemedia.v3.internal.zzed;
import com.google.ads.interactivemedia.v3.internal.zzey;
import com.google.ads.interactivemedia.v3.internal.zzez;
import com.google.ads.interactivemedia.v3.internal.zzfh;
import com.google.ads.interactivemedia.v3.internal.zzpq;
import com.google.ads.interactivemedia.v3.internal.zzqz;
import com.google.ads.interactivemedia.v3.internal.zzue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class AdRequestTask implements Runnable {
    /**
     * Selects the branch in run: 0 for an ads request, 1 for a stream request, and any other value
     * for the stream-manager step that the second constructor sets up with 2.
     */
    public final int kind;
    public final Object holder;
    public final WebViewInitData initData;
    /**
     * request, container and callback are untyped slots whose meaning depends on kind: for 0 and 1
     * they hold the signals future, the display container and the AdsRequest or StreamRequest; for
     * 2 they hold the StreamRequest, the adsCpsProtocol string and the zzpq flag.
     */
    public final Object request;
    public final String requestKey;
    public final Object container;
    public final Object callback;

    /**
     * Used for kinds 0 and 1; the caller must pass a container and request of the types run casts
     * to for that kind, AdDisplayContainer with AdsRequest for 0 and StreamDisplayContainer with
     * StreamRequest for 1.
     */
    public AdRequestTask(zzaq loader, SignalsFuture signalsFuture, BaseDisplayContainer baseDisplayContainer, BaseRequest baseRequest, WebViewInitData webViewInitData, String requestId, int kind) {
        this.kind = kind;
        this.holder = loader;
        this.request = signalsFuture;
        this.container = baseDisplayContainer;
        this.callback = baseRequest;
        this.initData = webViewInitData;
        this.requestKey = requestId;
    }

    /**
     * Fixes kind at 2, so run takes its default branch and reads holder as a
     * StreamLoadCoordinator.
     */
    public AdRequestTask(StreamLoadCoordinator coordinator, StreamRequest streamRequest, String requestId, String adsCpsProtocol, zzpq optionalFlag, WebViewInitData webViewInitData) {
        this.kind = 2;
        this.holder = coordinator;
        this.request = streamRequest;
        this.requestKey = requestId;
        this.container = adsCpsProtocol;
        this.callback = optionalFlag;
        this.initData = webViewInitData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RequestSignals signals;
                final zzaq loader = (zzaq) this.holder;
                SignalsFuture signalsFuture = (SignalsFuture) this.request;
                AdDisplayContainer adDisplayContainer = (AdDisplayContainer) this.container;
                AdsRequest adsRequest = (AdsRequest) this.callback;
                final WebViewInitData webViewInitData = this.initData;
                final String requestId = this.requestKey;
                zzey instrumentation = loader.d;
                try {
                    // The signals are taken from the future through zzue.zzj; an
                    // ExecutionException there means collection failed, and the branch reports it
                    // and returns without sending any request.
                    signals = (RequestSignals) zzue.zzj(signalsFuture);
                } catch (ExecutionException e) {
                    zzfh.zzc("The SDK failed to gather the necessary information for the request", e);
                    // The failure reaches the caller as a LOAD / INTERNAL_ERROR AdError wrapped in
                    // zzh, and is also recorded against the ADS_LOADER component's COLLECT_SIGNALS
                    // step.
                    loader.f.zzd(new zzh(new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.INTERNAL_ERROR, "The SDK failed to gather the necessary information for the request."), new Object()));
                    instrumentation.zzh(InstrumentationData.Component.ADS_LOADER, InstrumentationData.Method.COLLECT_SIGNALS, e);
                    return;
                }
                Map extraParams = loader.q.zzc();
                zzpq identifierInfo = signals.identifierInfo;
                String sdkInfo = loader.c();
                zzqz collectedSignals = signals.collectedSignals;
                Map signalValues = (Map) signals.signalValues.zzd();
                VideoEnvironmentData videoEnvironment = loader.d();
                zzbx adsSettings = loader.h;
                // The payload combines the caller's AdsRequest with the loader's settings,
                // environment and the collected signals; the boolean argument is true only when
                // the OMID initializer's zzb() returns non-null, and the last argument is the
                // screen density from the app's display metrics.
                GsonAdsRequest gsonRequest = GsonAdsRequest.create(adsRequest, sdkInfo, extraParams, collectedSignals, signalValues, "android:0", videoEnvironment, adsSettings, loader.e(), zzed.zza(loader.a, loader.o), zzed.zzb(loader.a, loader.o), signals.platformSignals, (IdentifierInfo) identifierInfo.zzd(), adDisplayContainer, webViewInitData.omidInitializer.zzb() != null, loader.a.getResources().getDisplayMetrics().density);
                // The handler is registered under the request id before the request message goes
                // out on the next line. Its limited-ad-tracking argument is true only when zza()
                // reports identifier info present and that info has limited ad tracking set, so
                // absent info counts as false.
                loader.c.zzg(requestId, JavaScriptMessage.MsgChannel.nativeXhr, new com.google.ads.interactivemedia.v3.impl.l(loader.a, zzpq.zzh(webViewInitData.initData.enableGks()), identifierInfo.zza() && ((IdentifierInfo) identifierInfo.zzb()).isLimitedAdTracking(), loader.c, loader.n));
                loader.c.zzj(new JavaScriptMessage(JavaScriptMessage.MsgChannel.adsLoader, JavaScriptMessage.MsgType.requestAds, requestId, gsonRequest, null));
                // The timing record carries the wall-clock time at which the request was sent,
                // plus the Long from the request's zzc() when that optional value is present.
                zzagi timing = zzagj.zza();
                timing.zzb(System.currentTimeMillis());
                if (adsRequest.zzc().zza()) {
                    timing.zza((Long)adsRequest.zzc().zzb());
                }
                // Storing the timing under the same request id ties it to the message sent above.
                instrumentation.zzc(requestId).zzm(timing);
                return;
            // Same steps as kind 0, but for a StreamRequest with a StreamDisplayContainer: the
            // payload comes from createFromStreamRequest and is sent as requestStream.
            case 1:
                RequestSignals signals2;
                final zzaq loader2 = (zzaq) this.holder;
                SignalsFuture signalsFuture2 = (SignalsFuture) this.request;
                StreamDisplayContainer streamDisplayContainer = (StreamDisplayContainer) this.container;
                StreamRequest streamRequest = (StreamRequest) this.callback;
                final WebViewInitData webViewInitData2 = this.initData;
                final String requestId2 = this.requestKey;
                zzey instrumentation2 = loader2.d;
                try {
                    signals2 = (RequestSignals) zzue.zzj(signalsFuture2);
                } catch (ExecutionException e) {
                    zzfh.zzc("The SDK failed to gather the necessary information for the request", e);
                    loader2.f.zzd(new zzh(new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.INTERNAL_ERROR, "The SDK failed to gather the necessary information for the request."), new Object()));
                    instrumentation2.zzh(InstrumentationData.Component.ADS_LOADER, InstrumentationData.Method.COLLECT_SIGNALS, e);
                    return;
                }
                Map extraParams2 = loader2.q.zzc();
                zzpq identifierInfo2 = signals2.identifierInfo;
                String sdkInfo2 = loader2.c();
                zzqz collectedSignals2 = signals2.collectedSignals;
                Map signalValues2 = (Map) signals2.signalValues.zzd();
                VideoEnvironmentData videoEnvironment2 = loader2.d();
                zzbx adsSettings2 = loader2.h;
                final GsonAdsRequest streamGsonRequest = GsonAdsRequest.createFromStreamRequest(streamRequest, sdkInfo2, extraParams2, collectedSignals2, signalValues2, "android:0", videoEnvironment2, adsSettings2, loader2.e(), zzed.zza(loader2.a, loader2.o), zzed.zzb(loader2.a, loader2.o), signals2.platformSignals, (IdentifierInfo) identifierInfo2.zzd(), streamDisplayContainer, webViewInitData2.omidInitializer.zzb() != null, loader2.a.getResources().getDisplayMetrics().density);
                loader2.c.zzg(requestId2, JavaScriptMessage.MsgChannel.nativeXhr, new com.google.ads.interactivemedia.v3.impl.l(loader2.a, zzpq.zzh(webViewInitData2.initData.enableGks()), identifierInfo2.zza() && ((IdentifierInfo) identifierInfo2.zzb()).isLimitedAdTracking(), loader2.c, loader2.n));
                loader2.c.zzj(new JavaScriptMessage(JavaScriptMessage.MsgChannel.adsLoader, JavaScriptMessage.MsgType.requestStream, requestId2, streamGsonRequest, null));
                zzagi timing2 = zzagj.zza();
                timing2.zzb(System.currentTimeMillis());
                if (streamRequest.zzc().zza()) {
                    timing2.zza((Long)streamRequest.zzc().zzb());
                }
                instrumentation2.zzc(requestId2).zzm(timing2);
                return;
            default:
                com.google.ads.interactivemedia.v3.impl.b streamLoader = ((StreamLoadCoordinator) this.holder).streamLoader;
                StreamRequest streamRequest2 = (StreamRequest) this.request;
                String adsCpsProtocol = (String) this.container;
                zzpq optionalFlag = (zzpq) this.callback;
                WebViewInitData webViewInitData3 = this.initData;
                String streamRequestId = this.requestKey;
                // The video display wrapper in streamLoader.j is created from the web view only
                // when absent and then kept, so later stream requests through the same loader
                // reuse it.
                if (!streamLoader.j.zza()) {
                    streamLoader.j = zzpq.zzg(streamLoader.c(webViewInitData3, webViewInitData3.webView));
                }
                zzcy videoDisplay = (zzcy) streamLoader.j.zzb();
                StreamDisplayContainer streamDisplayContainer2 = (StreamDisplayContainer) streamLoader.b;
                // The display is pointed at the request's content URL before the stream manager is
                // built around it.
                videoDisplay.zzd(streamRequest2.getContentUrl());
                videoDisplay.zze(true);
                // The manager receives the request id, the web view paired with the container's ad
                // container, the manifest suffix, the protocol string and the optional flag, which
                // becomes false when the zzpq holds no value.
                zzdp streamManager = zzdp.zza(streamRequestId, streamLoader.a, new zzez(webViewInitData3.webView, streamDisplayContainer2.getAdContainer()), streamRequest2.getManifestSuffix(), videoDisplay, new zzbu(streamLoader.c), streamLoader.f, streamLoader.g, adsCpsProtocol, ((Boolean) optionalFlag.zzc(Boolean.FALSE)).booleanValue(), streamDisplayContainer2);
                Object userRequestContext = streamRequest2.getUserRequestContext();
                zzas loadedEvent = new zzas(streamManager, userRequestContext);
                // Each AdsLoadedListener in the loader's list receives the same event, in list
                // order, carrying the manager and the request's user context; all of them run
                // before streamLoader.b is called.
                for (AdsLoader.AdsLoadedListener adsLoadedListener : (List<AdsLoader.AdsLoadedListener>) streamLoader.i) {
                    adsLoadedListener.onAdsManagerLoaded(loadedEvent);
                }
                streamLoader.b(streamRequestId, (PlaybackRequestBase) streamRequest2);
                return;
        }
    }
}
