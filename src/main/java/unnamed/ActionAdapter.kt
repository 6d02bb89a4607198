/*
 * Bundles a kind code with two captured values, target and payload, into one object that serves as
 * many different callback types. When a callback fires, it casts target and payload to the types
 * it expects and forwards them, with the callback's own arguments, to a static helper or listener.
 * The callbacks apply, execute, invoke, onCancel, run and then pick a branch by kind, and the
 * others ignore it. The creator must therefore choose kind, target and payload to match the
 * interface the object is used as, or the casts throw ClassCastException. The three fields are
 * read-only, so instances hold no changing state.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbo
import com.google.android.gms.internal.consent_sdk.zzbp
import com.google.android.gms.internal.consent_sdk.zzcz
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import java.util.Date
import java.util.HashMap
import java.util.HashSet

/**
 * Shared callback object; [kind] selects which behaviour the multi-case callbacks run.
 */
class ActionAdapter(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : ProductDetailsListener, ConsentUpdateListener, Continuation<Any?, Any?>, IterationFinishedListener, ListenerEvent,
    ThrowingFunction, CancelListener, OnCompleteListener<Any?>, EventCallback, FirebaseInAppMessagingDisplay,
    ThrowingAction, NativeAd.OnNativeAdLoadedListener, ExtractorFactory, ScoreProvider, ControllerTask {
    /**
     * Returns 1 only when the display's mime type equals the message's o field or its alternative
     * mime type, and both the format check and the profile check pass. For example, a matching
     * mime type whose profile check fails scores 0, and so does any mime mismatch.
     */
    override fun getScore(o: Any?): Int {
        val activity = target as Context
        val message = payload as androidx.media3.common.b
        val activityDisplay = o as ActivityDisplay
        return if (activityDisplay.mimeType == message.o || activityDisplay.mimeType == CodecSupport.alternativeMimeType(message)) {
            val isRegistered = activityDisplay.isFormatSupported(activity, message, false)
            if (isRegistered && activityDisplay.isProfileSupported(message)) 1 else 0
        } else {
            0
        }
    }

    /**
     * Kinds 18, 19 and 20 read o as a CampaignImpressionList. Every other kind takes payload as
     * that list and o as an InstallationIdResult, so an unexpected kind lands in the last branch.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            18 -> {
                val impressionStorageClient = target as ImpressionStorageClient
                val impression = payload as CampaignImpression
                ImpressionStorageClient.d(impressionStorageClient, impression, o as CampaignImpressionList)
            }
            19 -> {
                val impressionStorageClient = target as ImpressionStorageClient
                val hashSet = payload as HashSet<*>
                ImpressionStorageClient.b(impressionStorageClient, hashSet, o as CampaignImpressionList)
            }
            20 -> {
                val inAppMessageStreamManager = target as InAppMessageStreamManager
                val response = payload as CampaignFetchResponse
                InAppMessageStreamManager.a(inAppMessageStreamManager, response, o as CampaignImpressionList)
            }
            else -> {
                val inAppMessageStreamManager = target as InAppMessageStreamManager
                val impressionList = payload as CampaignImpressionList
                val installationIdResult = o as InstallationIdResult
                InAppMessageStreamManager.E(inAppMessageStreamManager, impressionList, installationIdResult)
            }
        }
    }

    @Throws(RemoteException::class)
    override fun execute(controller: ControllerCallback, i: Int) {
        val session = target as SessionCore
        when (kind) {
            26 -> {
                val arrayList = payload as ArrayList<*>
                val stub = session.stub
                val builder = ImmutableSeq.builder()
                // Converts each MediaEntry to a Bundle for the session's controller version,
                // keeping list order. A non-MediaEntry element throws, and an empty list still
                // sends an empty holder.
                var index = 0
                while (index < arrayList.size) {
                    val bundle = (arrayList[index] as MediaEntry).toBundle(session.controllerVersion(), true)
                    builder.add(bundle)
                    index++
                }
                val items = builder.build()
                val holder = BundleListHolder(items)
                controller.sendItemList(stub, i, holder)
            }
            27 -> {
                val params = payload as PlaybackParams
                val stub = session.stub
                // Only speed and pitch are written into the bundle, under the keys PlaybackParams
                // defines.
                val bundle = Bundle()
                bundle.putFloat(PlaybackParams.KEY_SPEED, params.speed)
                bundle.putFloat(PlaybackParams.KEY_PITCH, params.pitch)
                controller.sendPlaybackParameters(stub, i, bundle)
            }
            else -> {
                val result = payload as CommandResult
                val version = session.controllerVersion()
                val bundle = result.toBundle(version)
                controller.sendBundle(session.stub, i, bundle)
            }
        }
    }

    /**
     * Stores every returned product in productDetails, keyed by productId, before the response
     * code is checked, so the map is filled even when the call fails. On code 0, the type "subs"
     * updates subscriptionProducts and any other type updates inAppProducts. A nonzero code only
     * logs.
     */
    override fun onProductDetails(ra: BillingResponse, p: ProductQueryResult) {
        val skuType = target as String
        val manager = payload as BillingManager
        val list = p.products
        for (item in list) {
            val product = item as ProductInfo
            manager.productDetails[product.productId] = product
        }
        val i = ra.responseCode
        if (i == 0) {
            if (skuType == "subs") {
                manager.subscriptionProducts.updateState(null, list)
            } else {
                manager.inAppProducts.updateState(null, list)
            }
        } else {
            AppLog.logArgs()
        }
    }

    override fun displayMessage(
        inAppMessage: InAppMessage,
        firebaseInAppMessagingDisplayCallbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        // Target is the display implementation and payload is the activity it draws into. Both are
        // handed to its static helper along with the message and callbacks.
        val firebaseInAppMessagingDisplay = target as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay
        val activity = payload as Activity
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
            firebaseInAppMessagingDisplay,
            activity,
            inAppMessage,
            firebaseInAppMessagingDisplayCallbacks
        )
    }

    /**
     * Builds a PlaybackEvents with flags a and a SparseArray sized to the flag count, which maps
     * each flag to its event time. It then hands both to the observer together with the captured
     * player.
     */
    override fun onIterationFinished(o: Any?, a: EventFlags) {
        val analytics = target as PlaybackAnalytics
        val player = payload as PlaybackPlayer
        val observer = o as AnalyticsObserver
        val eventTimes = analytics.eventTimes
        val events = PlaybackEvents()
        events.flags = a
        val flags = a.flags
        val size = flags.size()
        val array = SparseArray<EventTimeInfo>(size)
        var i = 0
        while (i < flags.size()) {
            val b = a.get(i)
            // Each flag needs an entry in eventTimes, because the lookup is cast to a non-null
            // EventTimeInfo.
            val eventTime = eventTimes.get(b) as EventTimeInfo
            array.append(b, eventTime)
            i++
        }
        events.eventTimes = array
        observer.onEvents(player, events)
    }

    override fun createExtractors(): Array<MediaExtractor> {
        val activityDecoder = target as SubtitleAwareExtractors
        val message = payload as androidx.media3.common.b
        val decoder = activityDecoder.parserFactory
        val b = decoder.supportsFormat(message)
        // When the parser factory supports the format, a parser it creates is wrapped in a
        // SubtitleExtractor. Otherwise a FormatOnlyExtractor is used, so the array always holds
        // exactly one extractor.
        val extractor = if (b) SubtitleExtractor(activityDecoder.parserFactory.create(message), message) else FormatOnlyExtractor(message)
        return arrayOf<MediaExtractor>(extractor)
    }

    override fun invoke(o: Any?) {
        // Kinds 6, 7 and 8 report to an AnalyticsObserver with the captured event time. Kind 15
        // passes the playback state's trackGroups. All other kinds treat target as a MediaEntry
        // and payload as a nullable Int.
        when (kind) {
            6 -> {
                val eventTime = target as EventTimeInfo
                val info = payload as PlaybackEventInfo
                val observer = o as AnalyticsObserver
                observer.onPlaybackEvent(eventTime, info)
            }
            7 -> {
                val eventTime = target as EventTimeInfo
                val loadData = payload as LoadData
                val observer = o as AnalyticsObserver
                observer.onLoadData(eventTime, loadData)
            }
            8 -> {
                val eventTime = target as EventTimeInfo
                val exception = payload as Exception
                (o as AnalyticsObserver).onError(eventTime, exception)
            }
            15 -> {
                val playerView = target as PlaybackState
                val tracksInfo = payload as TrackSelection
                val listener = o as PlayerEventListener
                listener.onTracksChanged(playerView.trackGroups, tracksInfo)
            }
            else -> {
                val mediaEntry = target as MediaEntry
                val eventTime = payload as Int?
                (o as MediaTransitionListener).onMediaItemTransition(eventTime, mediaEntry)
            }
        }
    }

    override fun onCancel() {
        when (kind) {
            // The animator is ended before logging. The log line is written only when the check
            // just before it returns true.
            10 -> {
                val value = target as Animator
                val mAnimatorInfo = payload as androidx.fragment.app.z?
                value.end()
                var h = androidx.fragment.app.v.H(2)
                if (h) {
                    Log.v("FragmentManager", "Animator from operation $mAnimatorInfo has been canceled.")
                }
            }
            else -> {
                val progressiveMediaExtractor = target as CancellableOperation
                val runnable = payload as PendingTask
                // Cancels the operation first and only then runs the pending task, so the task
                // runs after cancellation has been requested.
                progressiveMediaExtractor.cancel()
                runnable.run()
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val enhancedIntentService = target as EnhancedIntentService
        val intent = payload as Intent
        // Forwards the captured intent and the finished task to the service's static helper.
        EnhancedIntentService.b(enhancedIntentService, intent, task)
    }

    override fun onConsentInfoUpdateSuccess() {
        val mainActivity = target as MainActivity
        val callback = payload as ConsentCallback
        val dismissHandler = ConsentDismissHandler(callback)
        val consentInformation = zza.zza(mainActivity)
        // If ads can already be requested, the dismiss handler is called straight away with null
        // and no form is loaded.
        if (consentInformation.zzb().canRequestAds()) {
            dismissHandler.onDismissed(null)
        } else {
            val requester = consentInformation.zzd()
            requester.zzc()
            val consentForm = consentInformation.zzc()
            zzcz.zza()
            // Both listeners wrap the same dismiss handler, so every outcome of the form reaches
            // the captured callback.
            val listener = zzbo(mainActivity, dismissHandler)
            val listener1 = zzbp(dismissHandler)
            consentForm.zzb(listener, listener1, true)
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val indexFragment = target as IndexFragment
        val list = payload as List<IndexItemUiModel>
        // A detached fragment can no longer show the ad, so the ad is destroyed.
        if (indexFragment.isDetached) {
            ad.destroy()
        } else {
            val adLoader: AdLoader = indexFragment.nativeAdLoader
            // The ad is inserted only after the loader has finished loading. The copy leaves the
            // captured list unchanged and hands the adapter a new list instance.
            if (!adLoader.isLoading) {
                val linkedList = list.toMutableList()
                // The position must lie between 0 and the list size, or add throws. For example,
                // with 5 items and position 2 the ad becomes the third of 6 items.
                linkedList.add(
                    indexFragment.viewModel.nativeAdPosition,
                    IndexItemUiModel.GoogleNativeAd(nativeAd = ad)
                )
                indexFragment.adapter.submitList(linkedList)
            }
        }
    }

    override fun run() {
        // Kind 1 passes fetched campaigns to the cache client. Kinds 11 and 12 pass a dismiss type
        // and an action, and every other kind passes an error reason.
        when (kind) {
            1 -> {
                val campaignCacheClient = target as CampaignCacheClient
                val campaigns = payload as FetchedCampaigns
                CampaignCacheClient.e(campaignCacheClient, campaigns)
            }
            11 -> {
                val displayCallbacksImpl = target as DisplayCallbacksImpl
                val inAppMessagingDismissType =
                    payload as FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
                DisplayCallbacksImpl.d(displayCallbacksImpl, inAppMessagingDismissType)
            }
            12 -> {
                val displayCallbacksImpl = target as DisplayCallbacksImpl
                val action = payload as Action
                DisplayCallbacksImpl.f(displayCallbacksImpl, action)
            }
            else -> {
                val displayCallbacksImpl = target as DisplayCallbacksImpl
                val inAppMessagingErrorReason =
                    payload as FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason
                DisplayCallbacksImpl.j(displayCallbacksImpl, inAppMessagingErrorReason)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kinds 2 and 3 pass the fetch handler a date or a map, and other kinds give the realtime
        // client the captured task. The helper's result becomes the continuation's result.
        when (kind) {
            2 -> {
                val configFetchHandler = target as ConfigFetchHandler
                val date = payload as Date
                return ConfigFetchHandler.c(configFetchHandler, date, task)
            }
            3 -> {
                val configFetchHandler = target as ConfigFetchHandler
                val hashMap = payload as HashMap<*, *>
                return ConfigFetchHandler.d(configFetchHandler, hashMap, task)
            }
            else -> {
                val configRealtimeHttpClient = target as ConfigRealtimeHttpClient
                val task1 = payload as Task<*>
                return ConfigRealtimeHttpClient.a(configRealtimeHttpClient, task1, task)
            }
        }
    }
}
