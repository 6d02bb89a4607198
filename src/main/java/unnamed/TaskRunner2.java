/*
 * Carries a target object, an int and two object arguments in a single Runnable whose kind field
 * picks one of six jobs in run(). Each branch casts the stored fields back to the types it needs,
 * so a caller must pair each kind with matching arguments or run() throws ClassCastException. Kind
 * 0 dispatches an event, 1 updates a presenter's items, 2 calls U.g, 3 runs an upload and 4 caches
 * a campaign entry. Any other kind applies a session start response to SdkCore, updating consent,
 * identity, recommendation, logging and flush settings before releasing queued events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseBooleanArray;
import android.view.Window;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import tv.teads.sdk.internal.U;

public final class TaskRunner2
implements Runnable {
    /**
     * Values 0 to 4 select a case in run(); any other value falls to the default session-start
     * branch.
     */
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object arg1;
    public final Object arg2;

    /**
     * The three constructors fill the same five fields and differ only in parameter order, so
     * callers must match argument types to the overload they pick.
     */
    public TaskRunner2(Object target, int arg, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public TaskRunner2(Object target, Object arg1, Object arg2, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg = arg;
    }

    public TaskRunner2(Object target, Object arg1, int arg, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Handles the response of the session start request.
                SdkCore core = (SdkCore) this.target;
                JSONObject response = (JSONObject) this.arg1;
                int requestType = this.arg;
                InAppFetchCallback inAppFetchCallback = (InAppFetchCallback) this.arg2;
                try {
                    // Set at the start of every path, including a null response, and never cleared
                    // in this method.
                    core.sessionRequestInProgress = true;
                    // A null response still releases work: request type 4 enqueues a QueueTask
                    // with no data and posts flush_event, while other types apply a null config,
                    // queue the session start, process queued events and schedule flushing. The
                    // callback is not called on this path.
                    if (response == null) {
                        ResultUtils.logWithDetail(LogKey.sessionStartResponseError, 6, String.valueOf(response));
                        if (requestType != 4) {
                            ServiceLocator.getInstance().getEventQueue().applyConfig(null);
                            core.queueSessionStart();
                            core.processQueuedEvents();
                            FlushScheduler.schedule(core.context);
                        } else {
                            ServiceLocator.getInstance().getEventQueue().enqueue(new QueueTask(null, 1));
                            new BroadcastEvent("flush_event").post();
                        }
                        String sessionId = LogHelper.sessionId;
                        if (sessionId != null && !sessionId.isEmpty()) {
                            return;
                        }
                        // Only when no session id exists yet, one is made from a random int in 0
                        // to 2147483645 and also used for the flush id; a later session_id in a
                        // good response replaces it.
                        LogHelper.createFlushId(LogHelper.sessionId = String.valueOf(new Random().nextInt(2147483646)));
                        return;
                    }
                    ResultUtils.logData(LogKey.sessionStartResponse, response);
                    // sdkStopped keeps its earlier value when the key is absent.
                    if (response.has("sdk_disabled")) {
                        core.sdkStopped = response.optBoolean("sdk_disabled");
                    }
                    // consentChecked is read before saveGdprConsent stores this response; when it
                    // is false, the identity refresh block below runs.
                    boolean consentChecked = core.checkGdprConsent();
                    boolean gdprConsent = core.saveGdprConsent(response);
                    // Request type 4 only hands the response to the event queue and flushes,
                    // skipping the consent check and every setting below.
                    if (requestType == 4) {
                        ServiceLocator.getInstance().getEventQueue().enqueue(new QueueTask(response, 1));
                        new BroadcastEvent("flush_event").post();
                        if (inAppFetchCallback != null) {
                            inAppFetchCallback.onComplete();
                        }
                        return;
                    }
                    // Refused consent or a disabled SDK ends the session start here; only the
                    // disabled case also clears state and the stored push intent.
                    if (!gdprConsent || core.sdkStopped) {
                        ResultUtils.logWithDetail(LogKey.gdprBlockedSessionContinuation, 4,
                                "{ gdpr: " + gdprConsent + ", sdk_disabled: " + core.sdkStopped + " }");
                        LogHelper.logToConsole("common", "postStartRequest",
                                "{ 'message': 'Session could not be continued due to GDPR consent rejection or SDK being disabled.', 'gdpr_status': '"
                                + gdprConsent + "', 'sdk_disabled_status': '" + core.sdkStopped + "' }",
                                "InsiderCore-postStartRequest");
                        if (core.sdkStopped) {
                            ResultUtils.clearState();
                            core.clearStoredPushIntent();
                        }
                        if (inAppFetchCallback != null) {
                            inAppFetchCallback.onComplete();
                        }
                        return;
                    }
                    if (!consentChecked) {
                        IdentityListener listener = ServiceLocator.getInstance().getIdentityListener();
                        if (listener != null) {
                            UserIdentityStore store = core.userIdentityStore;
                            // The listener gets an empty map while the identity store is disabled.
                            listener.onIdentifiersChanged(!store.enabled ? Collections.EMPTY_MAP : (ConcurrentHashMap) store.identifiers);
                        }
                        // Stored identifiers default to "{}", which yields an empty map; they
                        // replace the store's savedIdentifiers only when non-empty, no identity
                        // retry is pending and the store is enabled.
                        String savedIdentifiers = core.getSharedPrefs().getString("saved_identifiers", "{}");
                        HashMap hashMap = ViewUtils2.jsonToMap(new JSONObject(savedIdentifiers));
                        if (!hashMap.isEmpty() && !core.hasRetryIdentityRequest()) {
                            UserIdentityStore store = core.userIdentityStore;
                            if (store.enabled) {
                                store.savedIdentifiers = hashMap;
                            }
                        }
                        ViewUtils2.requestExecutor.execute(new ContextTask(core.context, 3));
                        core.fetchFirebaseToken();
                    }
                    // Endpoints are configured and cached when present and removed from the cache
                    // when absent, so an older value is not kept; preference failures go to
                    // handleException without stopping the branch.
                    if (response.has("smart_recommendations")) {
                        Recommendations.configure(response.getJSONObject("smart_recommendations"));
                        JSONObject recommendations = response.getJSONObject("smart_recommendations");
                        try {
                            PreferencesProvider.getInstance().getPreferences(core.context, "InsiderCache").edit()
                                    .putString("insider_recommendation_endpoints", String.valueOf(recommendations)).apply();
                        } catch (Exception exception) {
                            core.handleException(exception);
                        }
                    } else {
                        try {
                            PreferencesProvider.getInstance().getPreferences(core.context, "InsiderCache").edit()
                                    .remove("insider_recommendation_endpoints").apply();
                        } catch (Exception exception) {
                            core.handleException(exception);
                        }
                    }
                    // new_id is applied only when reset_iid is present. With reset_iid true, the
                    // cached id is first replaced by getUdid, then new_id overrides it if
                    // non-empty, and saved identifiers are resent either way. Applying new_id also
                    // clears retry_identity_request.
                    if (response.has("reset_iid")) {
                        if (response.getBoolean("reset_iid")) {
                            try {
                                core.getSharedPrefs().edit().remove("insider_id").apply();
                                core.userIdentityStore.setInsiderId(ViewUtils2.getUdid(core.context));
                                ResultUtils.logCode(LogKey.removeCachedInsiderID, 4);
                            } catch (Exception exception) {
                                core.handleException(exception);
                            }
                            if (response.has("new_id") && response.getString("new_id").length() > 0) {
                                String newId = response.getString("new_id");
                                core.getSharedPrefs().edit().remove("retry_identity_request").apply();
                                core.userIdentityStore.setInsiderId(newId);
                            }
                            core.sendSavedIdentifiers(new ResultTask(24));
                        } else {
                            if (response.has("new_id") && response.getString("new_id").length() > 0) {
                                String newId = response.getString("new_id");
                                core.getSharedPrefs().edit().remove("retry_identity_request").apply();
                                core.userIdentityStore.setInsiderId(newId);
                            }
                        }
                    }
                    // The flag is stored before amplification is started or stopped.
                    if (response.has("amplification")) {
                        if (response.getBoolean("amplification")) {
                            AmplificationHelper.setEnabled(core.getSharedPrefs(), true);
                            AmplificationHelper.start(core.context);
                        } else {
                            AmplificationHelper.setEnabled(core.getSharedPrefs(), false);
                            AmplificationHelper.stop(core.context);
                        }
                    }
                    // Logging can only be switched on here, and a flush interval of 0 or less is
                    // ignored.
                    if (response.has("is_logging_enabled") && response.getBoolean("is_logging_enabled")) {
                        LogHelper.loggingEnabled = Boolean.TRUE;
                    }
                    if (response.has("log_flush_time_interval") && response.getInt("log_flush_time_interval") > 0) {
                        LogHelper.logFlushInterval = response.getInt("log_flush_time_interval");
                    }
                    if (response.has("session_id") && response.getString("session_id").length() > 0) {
                        LogHelper.createFlushId(LogHelper.sessionId = response.getString("session_id"));
                    }
                    // This interval goes to the "Insider" preferences, not "InsiderCache", and its
                    // write errors go to ErrorReporter.
                    if (response.has("data_flushing_time_interval")) {
                        int flushInterval = response.getInt("data_flushing_time_interval");
                        try {
                            PreferencesProvider.getInstance().getPreferences(core.context, "Insider").edit()
                                    .putInt("insider_flush_interval", flushInterval).apply();
                        } catch (Exception exception) {
                            ErrorReporter.shared.report(exception);
                        }
                    }
                    // The tail mirrors the null path: schedule flushing, load the in-app store,
                    // then apply the config to the event queue before queuing the session start
                    // and processing events; finishSessionStart and the callback come last.
                    FlushScheduler.schedule(core.context);
                    SharedPreferences preferences = core.getSharedPrefs();
                    InappStore.load(preferences);
                    ServiceLocator.getInstance().getEventQueue().applyConfig(response);
                    core.queueSessionStart();
                    core.processQueuedEvents();
                    if (core.currentActivity != null) {
                        core.handleLatestPushIntent(core.currentActivity);
                    }
                    // The new LogHelper is not kept; it is constructed only for what its
                    // constructor does.
                    new LogHelper(core.context);
                    SdkCore.finishSessionStart();
                    if (inAppFetchCallback != null) {
                        inAppFetchCallback.onComplete();
                    }
                } catch (Exception exception) {
                    if (requestType != 4) {
                        ServiceLocator.getInstance().getEventQueue().applyConfig(null);
                    } else {
                        ServiceLocator.getInstance().getEventQueue().enqueue(new QueueTask(null, 1));
                    }
                    SdkCore.finishSessionStart();
                    core.handleException(exception);
                    if (inAppFetchCallback != null) {
                        inAppFetchCallback.onComplete();
                    }
                }
                return;
            }
            // A key already scheduled is left alone, and a response without cacheConfig stores
            // nothing. Otherwise the entry and code are stored under the key, and an ExpiryTask is
            // scheduled ttlSeconds * 1000L milliseconds later, computed in long, so a ttl of 300
            // gives 300000.
            case 4: {
                CacheEntry entry = null;
                InAppCache cache = (InAppCache) this.target;
                String key = (String) this.arg1;
                CampaignResponse campaignResponse = (CampaignResponse) this.arg2;
                int code = this.arg;
                ExpiryScheduler scheduler = cache.scheduler;
                if (!scheduler.isScheduled(key)) {
                    CacheConfig config = campaignResponse.cacheConfig;
                    if (config != null) {
                        EntryBuilder builder = new EntryBuilder(1);
                        builder.secondaryValue = config.secondaryValue;
                        builder.primaryValue = config.primaryValue;
                        entry = builder.build();
                    }
                    if (entry != null) {
                        cache.entries.put(key, entry);
                        cache.codes.put(key, code);
                        long delay = campaignResponse.cacheConfig.ttlSeconds * 1000L;
                        scheduler.schedule(key, new ExpiryTask(cache, key, campaignResponse), delay);
                    }
                }
                return;
            }
            // The guarded store call runs first; a missing or disconnected active network defers
            // the request through a DeferredCall instead of uploading.
            case 3: {
                UploadRunner task = (UploadRunner) this.target;
                TransportTarget request = (TransportTarget) this.arg1;
                int requestCode = this.arg;
                Runnable runnableItem = (Runnable) this.arg2;
                SectionRunner guard = (SectionRunner) task.guard;
                try {
                    SectionRunner store = (SectionRunner) task.store;
                    guard.runCritical(new GuardedCall(store, 1));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) task.context)
                            .getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        task.upload(request, requestCode);
                    } else {
                        guard.runCritical(new DeferredCall(task, request, requestCode, 7));
                    }
                } catch (SectionException exception) {
                    WorkScheduler workScheduler = (WorkScheduler) task.scheduler;
                    requestCode++;
                    workScheduler.schedule(request, requestCode, false);
                } finally {
                    runnableItem.run();
                }
                return;
            }
            case 2: {
                // Forwards the stored int as the last argument to U.g, along with the activity and
                // window.
                U.g((U) this.target, (Activity) this.arg1, (Window) this.arg2, this.arg);
                return;
            }
            case 1: {
                ActionTarget target = (ActionTarget) this.target;
                int index = this.arg;
                List list = (List) this.arg1;
                PlaybackUpdate update = (PlaybackUpdate) this.arg2;
                Presenter presenter = ((PresenterHolder) target.holder).presenter;
                // Index -1 replaces the whole item list; any other index inserts the items at that
                // position.
                if (index == -1) {
                    presenter.player.setItems(list);
                } else {
                    presenter.player.addItems(index, list);
                }
                new SparseBooleanArray().append(20, true);
                presenter.refresh(update);
                return;
            }
            case 0: {
                SessionTarget sessionTarget = (SessionTarget) this.target;
                int token = this.arg;
                TargetEvent event = (TargetEvent) this.arg1;
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.arg2;
                // A token from an older generation is dropped, so with generation 4 a task
                // carrying 3 does nothing.
                if (token == sessionTarget.generation) {
                    sessionTarget.dispatch(event, analyticsHelper, sessionTarget.snapshot(false));
                }
                return;
            }
        }
    }
}
