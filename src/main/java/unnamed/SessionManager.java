/*
 * Runs the lifecycle of one SDK session on Android: consent checks, session start and stop
 * payloads, event queuing, push intents and in-app display. The constructor builds the storage and
 * identity collaborators, registers modules with ServiceLocator, then posts start work to a
 * single-thread scheduler and to the main thread. Activity callbacks set currentActivity, and that
 * activity gates push, token and in-app work. Events pass through buildEvent into EventStorage.
 * Stop and flush build a payload from storage and hand it to the requester's executor, with
 * lastStopTimestamp used to catch a repeated send. Most paths catch their own exceptions and pass
 * them to handleException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionManager implements AppLifecycleCallbacks {
    /**
     * Task bound to this manager, built with a fixed kind code of 5.
     */
    public final ActivityTask flushTask = new ActivityTask(this, 5);

    /**
     * Volatile because it is read from the scheduler, the worker executors and the main thread;
     * handleException relies on it being set.
     */
    public volatile EventStorage storage;

    /**
     * Static, so it is shared by every instance. Holds event names held back while the in-app
     * browser is open or the activity is excluded; handlePushIntent replays them, and flushData
     * and postStopData drop them.
     */
    public static final ArrayList pendingSessionEvents = new ArrayList<>();
    public UserIdentityStore userIdentityStore;

    public final AsyncFetcher lifecycleListener = new AsyncFetcher(this);

    public DelegatingHolder2 payloadStore;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public SignalsCallbackAdapter requester;

    public InappStore moduleRegistry;

    /**
     * Both consent flags default to true; checkGdprConsent and saveGdprConsent overwrite them, and
     * the session is allowed only when both are true.
     */
    public boolean gdprConsent = true;
    public boolean mobileGdprConsent = true;
    /**
     * Set on the first checkGdprConsent call, so the stored preferences are read at most once for
     * this instance.
     */
    public boolean gdprChecked = false;
    public Context context;

    /**
     * buildEvent records events only while this is true and queues them otherwise; postStopData
     * and endSession reset it to false.
     */
    public volatile boolean sessionRequestInProgress = false;
    public final ArrayList queuedEvents = new ArrayList<>();
    public volatile boolean sdkStopped = false;
    public DeviceInfoSource requestConfig;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to 1 here; no method below reads or writes it.
     */
    public volatile int sessionState = 1;

    /**
     * Timestamp of the last stop or flush payload; a new payload with the same timestamp is logged
     * as a repeat and not sent.
     */
    public volatile long lastStopTimestamp;
    /**
     * Single permit that lets only one postStopData run at a time; a second caller leaves at once
     * instead of waiting.
     */
    public final Semaphore stopSemaphore = new Semaphore(1);

    public volatile Activity currentActivity;
    public final ExecutorService workerPool = Executors.newCachedThreadPool();
    public volatile Boolean sessionStarted;
    /**
     * Incremented by onActivityStarted for every non-null activity, including the SDK's own
     * activities.
     */
    public final AtomicInteger activityCount = new AtomicInteger(0);

    /**
     * Order matters: storage is built with the identity store, so that store must exist first.
     * Modules are registered before the start tasks are posted, so those tasks can look them up.
     * Any failure goes to handleException, which needs storage; if storage was never set, the
     * fallback logging path runs instead.
     */
    public SessionManager(Context context) {
        try {
            this.context = context;
            this.requester = new SignalsCallbackAdapter(context);
            DeviceInfoSource deviceInfo = new DeviceInfoSource(8);
            deviceInfo.context = context;
            this.requestConfig = deviceInfo;
            this.moduleRegistry = new InappStore(16);
            this.userIdentityStore = new UserIdentityStore(context);
            this.storage = new EventStorage(context, this.userIdentityStore);

            DelegatingHolder2 holder = new DelegatingHolder2();
            holder.entries = new ConcurrentHashMap<>();
            // Builds a list and discards it; it has no effect on the holder.
            new ArrayList<>();
            this.payloadStore = holder;

            registerModules();

            // Start task of kind 0 runs on the single scheduler thread, and kind 1 runs on the
            // main looper. The two are not ordered against each other.
            this.scheduler.execute(new StartTask(this, 0));

            this.mainHandler.post(new StartTask(this, 1));
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Removes the stored clicked-push intent URI. apply() writes asynchronously, but later reads
     * from the same SharedPreferences instance already see the removal.
     */
    public final void clearStoredPushIntent() {
        try {
            getPreferences().edit().remove("stored_latest_clicked_push_intent").apply();
        } catch (Exception e) {
            AppInitializer.logger.logException(e);
        }
    }

    /**
     * Keeps only events that have a non-empty event_name and an event_params object; each rejected
     * event is logged with the reasons that hit. An event failing both checks is logged twice and
     * dropped once. If reading the array throws, the unfiltered input is returned.
     */
    public final JSONArray filterInvalidEvents(JSONArray events) {
        try {
            JSONArray validEvents = new JSONArray();
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                String eventName = event.optString("event_name");
                JSONObject eventParams = event.optJSONObject("event_params");
                boolean isValid = true;
                if (StaticUtils.isNullOrEmpty(eventName)) {
                    SdkLogger.logErrorObject("error", "Event name is empty.", event, "InsiderCore-filterInvalidEventParams");
                    isValid = false;
                }
                if (eventParams == null) {
                    SdkLogger.logErrorObject("error", "Invalid parameters structure.", event, "InsiderCore-filterInvalidEventParams");
                    isValid = false;
                }
                if (isValid) {
                    validEvents.put(event);
                }
            }
            return validEvents;
        } catch (Exception e) {
            handleException(e);
            return events;
        }
    }

    /**
     * Static teardown for one manager. It resets the shared browser and URL flags, drops the
     * stored push intent, then either stops the session (consent granted and SDK running) or
     * clears storage and shuts down image executors. In both cases it empties the in-app registry
     * and marks the session tracker as not started.
     */
    public static void endSession(SessionManager manager) {
        try {
            SdkState.isBrowserOpen = false;
            SdkState.messageBlocked = false;
            SdkState.currentUrl = null;
            SdkState.activityStarted = false;
            SdkState.canCheckUrl = false;
        } catch (Exception e) {
            try {
                manager.handleException(e);
            } catch (Exception e2) {
                manager.handleException(e2);
                return;
            }
        }
        try {
            manager.clearStoredPushIntent();
            if (!manager.sdkStopped && manager.checkGdprConsent()) {
                manager.sessionStarted = Boolean.TRUE;
                try {
                    if (manager.storage != null) {
                        Activity activity = manager.currentActivity;
                        if (activity != null) {
                            // Removes any in-app view shown over the current activity before the
                            // stop payload is built.
                            manager.moduleRegistry.remove(activity.getClass().getSimpleName(), null);
                        }
                        manager.stopSession(1, new CallbackHub(manager, 6));
                        manager.currentActivity = null;
                        // A null token removes every pending callback and message on the main
                        // handler, including delayed in-app retries.
                        manager.mainHandler.removeCallbacksAndMessages(null);
                    }
                } catch (Exception e) {
                    manager.handleException(e);
                }
                manager.sessionRequestInProgress = false;
            } else {
                // Covers both the stopped SDK and withdrawn consent: queued data is discarded
                // rather than sent.
                manager.storage.clear();
                ImageExecutors.shutdown();
                manager.sessionRequestInProgress = false;
                if (manager.sdkStopped) {
                    DebugTracker.reset();
                }
                String appKey = SdkState.appKey;
            }
            InappStore registry = manager.moduleRegistry;
            ((HashMap) registry.activeCampaigns).clear();
            ((HashMap) registry.storedConfigs).clear();
            ((HashMap) registry.campaignStates).clear();
            ((ArrayList) registry.trackedEvents).clear();
            SessionTracker session = ServiceLocator.getInstance().getSessionTracker();
            // Locked on the tracker so the flag change does not interleave with other synchronized
            // use of the same tracker.
            synchronized (session) {
                session.sessionStarted = false;
            }
            session.track(new SessionEventType(3));
            SdkLogger.logInfo("lifecycle", "endSDKSession", "{}", "InsiderCore-endSDKSession");
            if (!manager.sdkStopped) {
                // Pending logs are flushed only while the SDK is running; a stopped SDK keeps
                // them.
                SdkLogger.flushPendingLogs(manager.context);
            }
        } catch (Exception e) {
            manager.handleException(e);
        }
    }

    /**
     * Needs a current activity and push enabled for the context. The play-services type is mapped
     * through the switch table; only the case mapped to 1 asks Firebase for a token, with
     * FirebaseTokenListener receiving the result. Every other case records that no provider is
     * active.
     */
    public final void fetchFirebaseToken() {
        try {
            if (this.currentActivity != null && StaticUtils.isPushEnabled(this.context)) {
                int playServicesType = StaticUtils.getPlayServicesType(this.currentActivity);
                switch (ProviderSwitchMap.providerTypes[EnumHelper.ordinal(playServicesType)]) {
                    case 1:
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FirebaseTokenListener(this));
                        break;
                    default:
                        DebugTracker.trackEvent(AnalyticsEvent.noActiveServiceProvider, 5);
                        return;
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Sends a flush payload of code 4. Device info and queued registry events are attached first.
     * Pending session events are dropped unless the browser is open with a URL. A new flush id is
     * stamped on the payload. If sendPayload returns false, the method stops before
     * lastStopTimestamp is updated.
     */
    public final void flushData() {
        try {
            this.userIdentityStore.addDeviceInfo(this.requestConfig);
            if (!SdkState.isBrowserOpen || SdkState.currentUrl == null) {
                try {
                    pendingSessionEvents.clear();
                } catch (Exception e) {
                    handleException(e);
                }
            }
            this.storage.prepareFlush();
            this.storage.attachQueuedEvents((ArrayList) this.moduleRegistry.trackedEvents);
            SdkLogger.refreshFlushId();
            JSONObject jSONObject = this.storage.buildPayload(4, this.userIdentityStore.getInsiderId());
            jSONObject.put("flush_id", SdkLogger.flushId);
            if (!this.storage.sendPayload(jSONObject)) {
                DebugTracker.trackEventWithPayload(AnalyticsEvent.flushingRequestNotSent, jSONObject);
                return;
            }
            long j = jSONObject.getLong("timestamp");
            // Repeat guard: with a previous stop at timestamp 1000 and this payload also at 1000,
            // only an error is logged and nothing is posted. At 1001 the flush proceeds. Either
            // way lastStopTimestamp becomes the new value.
            if (j == this.lastStopTimestamp) {
                SdkLogger.logError("error", "Multiple sent stop payload.", "{ 'is_stop_life_cycle': '" + String.valueOf(this.sessionStarted) + "', 'stop_payload_running_count': '0', 'timestamp': '" + this.lastStopTimestamp + "' }", "InsiderCore-flushData");
            } else {
                DebugTracker.trackEventWithPayload(AnalyticsEvent.flushingData, jSONObject);
                this.storage.onFlushed();
                EventStorage eventStore = this.storage;
                try {
                    try {
                        // Resets the attempt counter before finishFlush so the next flush starts
                        // counting from zero.
                        eventStore.flushAttempts = 0;
                    } catch (Exception e) {
                        eventStore.handleException(e);
                    }
                    eventStore.finishFlush();
                } catch (Exception e) {
                    eventStore.handleException(e);
                }
                SignalsCallbackAdapter requester = this.requester;
                FlushCallback flushCallback = new FlushCallback(this, 8);
                ((ExecutorService) requester.executor).execute(new FlushRunnable(17, requester, jSONObject, flushCallback, false));
            }
            this.lastStopTimestamp = j;
        } catch (Exception e2) {
            handleException(e2);
        }
    }

    /**
     * Every preference key in this class lives in this one named preferences file.
     */
    public final SharedPreferences getPreferences() {
        return PreferencesProvider.getInstance().getSharedPreferences(context, "Insider");
    }

    /**
     * Ignores a null or empty id. Otherwise it clears the retry marker, so hasRetryIdentityRequest
     * returns false from then on, stores the id, sets the boolean attribute mls to true, and saves
     * the identifiers and their attributes before logging success.
     */
    public final void identityRequestSuccess(String insiderId, IdentifierSet identifierSet) {
        UserIdentityStore userModule = this.userIdentityStore;
        if (insiderId != null) {
            try {
                if (insiderId.length() > 0) {
                    getPreferences().edit().remove("retry_identity_request").apply();
                    userModule.setInsiderId(insiderId);
                    userModule.setUserAttribute(Boolean.TRUE, "mls", "boolean");
                    userModule.setUserIdentifier(identifierSet);
                    userModule.setAttributes(identifierSet.identifiers);
                    DebugTracker.trackEvent(AnalyticsEvent.login, 4);
                    SdkLogger.logInfo("auth", "Login Successful", "{ 'insider_id': '" + insiderId + "' }", "InsiderCore-identityRequestSuccessHandler");
                    DebugTracker.trackStringEvent(AnalyticsEvent.setUserIdentifierSuccess, 4, insiderId);
                }
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    /**
     * The SDK's own activities are counted but never become currentActivity. Other activities set
     * the started flag, and become current and get registry views shown only while the SDK runs
     * with consent.
     */
    public final void onActivityStarted(Activity activity) {
        if (activity == null) {
            return;
        }
        String simpleName = activity.getClass().getSimpleName();
        if (!isInsiderActivity(simpleName)) {
            SdkState.activityStarted = true;
            if (!this.sdkStopped && checkGdprConsent()) {
                setCurrentActivity(activity);
                moduleRegistry.showForActivity(currentActivity);
            }
        }
        this.activityCount.incrementAndGet();
    }

    /**
     * The first call reads each consent from preferences, defaulting to true when the key is
     * absent. It also sends any saved consent request once, removing the key before sending so it
     * is not sent again. Later calls return the cached flags, for example gdpr true and mobile
     * false gives false.
     */
    public final boolean checkGdprConsent() {
        if (!gdprChecked) {
            gdprChecked = true;
            boolean isGdprAllowed;
            if (getPreferences().contains("gdpr_consent")) {
                isGdprAllowed = getPreferences().getBoolean("gdpr_consent", true);
            } else {
                isGdprAllowed = true;
            }
            boolean hasSavedConsent = getPreferences().contains("saved_gdpr_consent");
            JSONObject mobileRequestBody = null;
            SignalsCallbackAdapter requester = this.requester;
            if (hasSavedConsent) {
                try {
                    // The key is removed even if its JSON fails to parse, so a bad value is
                    // dropped rather than retried.
                    String gdprJson = getPreferences().getString("saved_gdpr_consent", "");
                    getPreferences().edit().remove("saved_gdpr_consent").apply();
                    Hashtable table = StaticUtils.sharedTable;
                    JSONObject requestBody = null;
                    try {
                        requestBody = new JSONObject(gdprJson);
                    } catch (Exception e) {
                        // an unparsable saved consent is dropped
                    }
                    // Sent as a GdprRunnable of kind 21 on the requester's executor; only a parsed
                    // body is sent.
                    if (requestBody != null) {
                        ((ExecutorService) requester.executor).execute(new GdprRunnable(21, requester, requestBody, false));
                    }
                } catch (Exception e) {
                    handleException(e);
                }
            }
            SdkLogger.logInfo("common", "checkGDPRConsent", "{ 'gdpr_status': '" + String.valueOf(isGdprAllowed) + "'}", "InsiderCore-checkGDPRConsent");
            DebugTracker.trackBooleanEvent(AnalyticsEvent.checkGDPRConsent, isGdprAllowed);
            gdprConsent = isGdprAllowed;

            boolean isMobileGdprAllowed;
            if (getPreferences().contains("mobile_gdpr_consent")) {
                isMobileGdprAllowed = getPreferences().getBoolean("mobile_gdpr_consent", true);
            } else {
                isMobileGdprAllowed = true;
            }
            if (getPreferences().contains("saved_mobile_gdpr_consent")) {
                try {
                    String mobileGdprJson = getPreferences().getString("saved_mobile_gdpr_consent", "");
                    getPreferences().edit().remove("saved_mobile_gdpr_consent").apply();
                    Hashtable table = StaticUtils.sharedTable;
                    try {
                        mobileRequestBody = new JSONObject(mobileGdprJson);
                    } catch (Exception e) {
                        // an unparsable saved consent is dropped
                    }
                    if (mobileRequestBody != null) {
                        ((ExecutorService) requester.executor).execute(new GdprRunnable(21, requester, mobileRequestBody, false));
                    }
                } catch (Exception e) {
                    handleException(e);
                }
            }
            SdkLogger.logInfo("common", "checkMobileAppAccess", "{ 'mobile_gdpr_status': '" + String.valueOf(isMobileGdprAllowed) + "'}", "InsiderCore-checkMobileAppAccess");
            DebugTracker.trackBooleanEvent(AnalyticsEvent.checkMobileAppAccess, isMobileGdprAllowed);
            mobileGdprConsent = isMobileGdprAllowed;
        }
        return gdprConsent && mobileGdprConsent;
    }

    /**
     * Delegates to storage. If that throws, for instance when storage is null during construction,
     * it tracks and logs the original exception's message instead.
     */
    public final void handleException(Exception exception) {
        try {
            this.storage.handleException(exception);
        } catch (Exception ex) {
            DebugTracker.trackStringEvent(AnalyticsEvent.exception, 6, exception.getMessage());
            String logDetails = "{ 'error': '"
                    + exception.getMessage()
                    + "' }";
            SdkLogger.logError("exception", "Exception captured.", logDetails, "InsiderCore-putException");
        }
    }

    /**
     * Logs a fixed type-6 event at level 7 through the shared logger; used when an in-app request
     * cannot be scheduled.
     */
    public static void sendLifecycleEvent() {
        try {
            JSONObject event = new JSONObject();
            event.put("type", 6);
            AppInitializer.logger.log(event, 7);
        } catch (Exception exception) {
            AppInitializer.logger.logException(exception);
        }
    }

    /**
     * With a registry and a non-excluded activity, the view is shown unless in-app messages are
     * globally disabled and the view does not override that; in that case the display is recorded
     * and skipped. Otherwise, an unsuitable plain activity is only logged, while an excluded or
     * in-app activity causes a retry after 1000 ms. A null currentActivity throws here and reaches
     * handleException.
     */
    public static void showInAppMessage(SessionManager manager, InappView inappView, Event event) {
        try {
            if (manager.moduleRegistry != null && !manager.currentActivity.getClass().equals(SdkState.excludedActivityClass)) {
                JSONObject logDetails = new JSONObject()
                        .put("event_name", event.name)
                        .put("event_parameters", StaticUtils.mapToJson(event.parameters));
                if (!SdkState.inappEnabled && !inappView.ignoreInappBlocking) {
                    EventStorage storage = manager.storage;
                    ViewParams inapp = inappView.inappMessage;
                    // Still records the display against the campaign and message ids even though
                    // nothing is shown.
                    storage.recordDisplay(inapp.campaignId, inapp.messageId);
                    SdkLogger.logInfoObject("inapp", "In-app messages disabled", logDetails, "InsiderCore-showInapp");
                    return;
                }
                manager.moduleRegistry.showInapp(inappView, event, manager.currentActivity);
                return;
            }
            if (!manager.currentActivity.getClass().equals(SdkState.excludedActivityClass) && !manager.currentActivity.getClass().getName().contains("Inapp")) {
                JSONObject logDetails = new JSONObject();
                logDetails.put("event_name", event.name);
                logDetails.put("event_parameters", StaticUtils.mapToJson(event.parameters));
                logDetails.put("activity_name", manager.currentActivity.getClass().getSimpleName());
                SdkLogger.logInfoObject("inapp", "Current activity not suitable", logDetails, "InsiderCore-showInapp");
                return;
            }
            // retry once the excluded or in-app activity has gone
            manager.mainHandler.postDelayed(new InAppDelayedTask(manager, inappView, event, 0), 1000L);
        } catch (Exception e) {
            manager.handleException(e);
        }
    }

    /**
     * True while an identity request is marked for retry; identityRequestSuccess removes the
     * marker.
     */
    public final boolean hasRetryIdentityRequest() {
        try {
            return getPreferences().contains("retry_identity_request");
        } catch (Exception e) {
            handleException(e);
            return false;
        }
    }

    /**
     * Binds each module class to the factory that builds it. All registrations happen before the
     * get calls below, which wire the in-app listener, the session tracker listener and the
     * notification message handler from the registry. Moving the wiring above the registrations
     * would make those lookups fail.
     */
    public final void registerModules() {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        serviceLocator.register(new ModuleFactory(6), CampaignModule.class);
        serviceLocator.register(new ModuleFactory(4), PushModule.class);
        serviceLocator.register(new ModuleFactory(5), SessionTracker.class);
        serviceLocator.register(new ModuleInitializer(serviceLocator, 1), NotificationModule.class);
        serviceLocator.register(new ModuleInitializer(serviceLocator, 2), EventTracker.class);
        serviceLocator.register(new ModuleInitializer(serviceLocator, 3), InAppModule.class);
        serviceLocator.register(new ModuleInitializer(serviceLocator, 4), GeofenceModule.class);
        serviceLocator.register(new ModuleInitializer(serviceLocator, 5), DeviceModule.class);
        serviceLocator.register(new ModuleInitializer(serviceLocator, 6), ConsentModule.class);
        serviceLocator.register(new ModuleInitializer(serviceLocator, 7), InAppManager.class);
        serviceLocator.register(new ModuleSetup(25, this, serviceLocator), SessionModule.class);
        serviceLocator.register(new ModuleFactory(7), LocationModule.class);
        serviceLocator.register(new FirebaseTokenListener(this), IdentityModule.class);
        serviceLocator.register(new ModuleInitializer(serviceLocator, 0), CustomEventModule.class);
        ((InAppManager) serviceLocator.get(InAppManager.class)).setListener(this.lifecycleListener);
        EventQueue eq = serviceLocator.getSessionTracker();
        InappStore registry = this.moduleRegistry;
        eq.setListener((InAppListener) registry.inappListener);
        ((NotificationModule) serviceLocator.get(NotificationModule.class)).setMessageHandler((InAppMessageHandler) registry.messageHandler);
        SessionModule sessionModule = (SessionModule) serviceLocator.get(SessionModule.class);
    }

    /**
     * Does nothing when the SDK is stopped, when clearAll is false or when no activity is current;
     * otherwise removes in-app views for the current activity's simple name and passes the
     * callback to the registry.
     */
    public final void removeInapp(boolean clearAll, InAppRemovalCallback callback) {
        if (!this.sdkStopped) {
            try {
                if (this.currentActivity != null && clearAll) {
                    this.moduleRegistry.remove(this.currentActivity.getClass().getSimpleName(), callback);
                    DebugTracker.trackEvent(AnalyticsEvent.removeInapp, 4);
                }
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    /**
     * Synchronized with the other queue methods so the instance queue, the shared pending list and
     * storage are cleared together.
     */
    public final synchronized void clearPendingData() {
        this.queuedEvents.clear();
        pendingSessionEvents.clear();
        this.storage.clear();
    }

    /**
     * Compares against the simple class names of the SDK's two own activities.
     */
    public static Boolean isInsiderActivity(String activityName) {
        return activityName.equals("InsiderActivity") || activityName.equals("InsiderInappActivity");
    }

    /**
     * False when no excluded class is configured; a null activity throws inside the try and also
     * yields false.
     */
    public static boolean isExcludedActivity(Activity activity) {
        try {
            return SdkState.excludedActivityClass != null && activity.getClass().equals(SdkState.excludedActivityClass);
        } catch (Exception e) {
            AppInitializer.logger.logException(e);
            return false;
        }
    }

    /**
     * Fetches the push token only on the change from no activity to one, so the token is requested
     * once per stretch with an activity. Switching between activities does not request it again.
     */
    public final synchronized void setCurrentActivity(Activity activity) {
        try {
            boolean isFirstActivity = this.currentActivity == null;
            this.currentActivity = activity;
            if (isFirstActivity) {
                fetchFirebaseToken();
            }
            SdkLogger.logInfo("common", "Current activity is updated.", "{ 'activity_name': '" + activity.getClass().getSimpleName() + "' }", "InsiderCore-setCurrentActivity");
        } catch (Exception e) {
            handleException(e);
        }
    }

    public final void handleLatestPushIntent(Activity activity) {
        if (activity != null) {
            try {
                String simpleName = activity.getClass().getSimpleName();
                // Push handling needs a running SDK, consent, and an activity that is neither an
                // SDK activity nor excluded.
                if (!this.sdkStopped && checkGdprConsent() && !isInsiderActivity(simpleName) && !isExcludedActivity(activity)) {
                    // When the flag is false the intent stays stored, and processing waits for a
                    // later call.
                    if (!this.sessionRequestInProgress) {
                        JSONObject logDetails = new JSONObject();
                        logDetails.put("start_request_called", false);
                        logDetails.put("start_request_completed", this.sessionRequestInProgress);
                        SdkLogger.logInfoObject("push", "Session start request in progress. Push intent will be processed after session response.", logDetails, "InsiderCore-handleLatestPushIntentIfExists");
                        return;
                    }
                    handlePushIntent(activity);
                }
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    /**
     * Runs only when the delegate flag is set and the guid is non-empty. It records the purchase,
     * empties the cart lists, tracks a confirmation_page_view event with the delegate's
     * parameters, and logs the purchase per product. Unboxing up throws if that key is missing,
     * and the purchase event is then skipped.
     */
    public final void onPurchaseConfirmed(String eventGuid, MultiCallbackDelegate delegate) {
        try {
            if (delegate.flag && eventGuid.length() != 0) {
                if (delegate.flag && eventGuid.length() != 0) {
                    ((ConcurrentHashMap) delegate.delegate).put("e_guid", eventGuid);
                }
                this.storage.recordPurchase(delegate);
                EventStorage eventStore = this.storage;
                try {
                    eventStore.cartItems.clear();
                    eventStore.cartEvents.clear();
                } catch (Exception e) {
                    eventStore.handleException(e);
                }
                String productId = delegate.getPid();
                double unitPrice = (Double) ((ConcurrentHashMap) delegate.delegate).get("up");
                new HashMap<>().put("product_id", productId);
                ConcurrentHashMap params = (ConcurrentHashMap) delegate.delegate;
                Event purchaseEvent = new Event("confirmation_page_view");
                purchaseEvent.addParameters(params);
                purchaseEvent.track();
                this.payloadStore.logPurchaseForProduct(delegate);
                DebugTracker.trackMapEvent(AnalyticsEvent.itemPurchased, 4, (ConcurrentHashMap) delegate.delegate);
            }
        } catch (Exception e) {
            this.handleException(e);
        }
    }

    /**
     * An absent or empty saved value is sent as an empty JSON object; ObjectHolder receives the
     * request result along with the payload and callback.
     */
    public final void sendSavedIdentifiers(IdentifiersCallback identifiersCallback) {
        try {
            String savedJson = getPreferences().getString("saved_identifiers", "");
            String identifiersJson = savedJson.isEmpty() ? "{}" : savedJson;
            JSONObject identifiersPayload = new JSONObject(identifiersJson);
            this.requester.sendIdentifiers(this.userIdentityStore, identifiersPayload, new ObjectHolder(this, identifiersPayload, identifiersCallback));
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Code 4 means flush and every other code means stop. The code is stored as the last session
     * state in both cases. Synchronized, so a flush and a stop never overlap on this instance.
     */
    public final synchronized void stopSession(int code, Refreshable callback) {
        if (code == 4) {
            flushData();
        } else {
            postStopData(code, callback);
        }
        SdkState.lastSessionState = code;
    }

    /**
     * Builds and posts the stop payload with the given code. The semaphore keeps a second
     * concurrent call from running, and the finally block releases the permit only if this call
     * took it. Image executors are shut down before the check, so that also happens for a call
     * that then exits early.
     */
    public final void postStopData(int code, Refreshable callback) {
        boolean acquired = false;
        try {
            ImageExecutors.shutdown();
            if (!this.stopSemaphore.tryAcquire()) {
                SdkLogger.logWarn("warn", "postStopData method is already running, exiting without waiting.", "{}", "InsiderCore-postStopData");
                return;
            }
            acquired = true;
            this.sessionRequestInProgress = false;
            this.userIdentityStore.addDeviceInfo(this.requestConfig);
            this.storage.attachQueuedEvents((ArrayList) this.moduleRegistry.trackedEvents);
            try {
                pendingSessionEvents.clear();
            } catch (Exception e) {
                this.handleException(e);
            }
            // Queued registry events are attached again after the pending list is cleared and
            // before onSessionStop, so events added meanwhile are included.
            this.storage.attachQueuedEvents((ArrayList) this.moduleRegistry.trackedEvents);
            this.moduleRegistry.onSessionStop();
            JSONObject payload = this.storage.buildPayload(code, this.userIdentityStore.getInsiderId());
            long timestamp = payload.getLong("timestamp");
            // Invalid custom events are removed before sending; filterInvalidEvents returns the
            // original array if it fails.
            if (payload.has("custom_events")) {
                JSONArray customEvents = payload.getJSONArray("custom_events");
                payload.put("custom_events", filterInvalidEvents(customEvents));
            }
            // Storage is cleared before the send decision, so a payload skipped as a repeat is
            // discarded, not retried.
            this.storage.clear();
            if (timestamp == this.lastStopTimestamp) {
                String payloadInfo = "{ 'is_stop_life_cycle': '" + this.sessionStarted + "', 'stop_payload_running_count': '0', 'timestamp': '" + this.lastStopTimestamp + "' }";
                SdkLogger.logError("error", "Multiple sent stop payload.", payloadInfo, "InsiderCore-postStopData");
            } else {
                DebugTracker.trackEventWithPayload(AnalyticsEvent.sessionStopRequest, payload);
                SignalsCallbackAdapter requester = this.requester;
                MultiRoleHolder callback2 = new MultiRoleHolder(28, this, callback, false);
                ((ExecutorService) requester.executor).execute(new ApiConsentRunnable(requester, payload, callback2, 6));
            }
            // Updated whether or not the payload was sent, so the next call compares against this
            // timestamp.
            this.lastStopTimestamp = timestamp;
            this.sessionStarted = Boolean.FALSE;
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            if (acquired) {
                this.stopSemaphore.release();
            }
        }
    }

    /**
     * First replays pending session events when the browser is closed. It then reads and removes
     * the stored push intent and parses it as an intent-scheme URI. If an intent was stored, its
     * extras go to the notification module as strings, and its events, open event and actions are
     * run.
     */
    public final void handlePushIntent(Activity activity) {
        try {
            if (!SdkState.isBrowserOpen) {
                while (!pendingSessionEvents.isEmpty()) {
                    String eventName = (String) pendingSessionEvents.remove(0);
                    AppInitializer.logger.createEvent(eventName).track();
                }
            }
            Context appContext = null;
            Intent intent2 = null;

            try {
                String pushIntentStr = getPreferences().getString("stored_latest_clicked_push_intent", "");
                clearStoredPushIntent();
                if (!pushIntentStr.isEmpty()) {
                    // A parse failure is logged and treated as no intent; the stored value has
                    // already been removed, so it is not retried.
                    intent2 = Intent.parseUri(pushIntentStr, 1);
                }
            } catch (Exception e) {
                AppInitializer.logger.logException(e);
                intent2 = null;
            }
            if (intent2 != null) {
                NotificationModule notificationModule = (NotificationModule) ServiceLocator.getInstance().get(NotificationModule.class);
                HashMap pushData = new HashMap<>();
                BaseBundle extras = intent2.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        // Null extras are skipped, and every other value is stored through
                        // String.valueOf, so the map holds only strings.
                        if (value != null) {
                            pushData.put(key, String.valueOf(value));
                        }
                    }
                    // Dispatched only when a message handler is set and the app lifecycle is at
                    // least STARTED.
                    if (notificationModule.messageHandler != null && AppLifecycleOwner.instance.registry.state.compareTo(LifecycleState.STARTED) >= 0) {
                        notificationModule.dispatch(new PushPayloadTask(pushData, 0));
                    }
                }
                try {
                    // With a null activity the context passed on is null, because appContext is
                    // never assigned.
                    Context handlerContext = activity != null ? activity.getApplicationContext() : appContext;
                    PushIntentHandler.triggerEvents(intent2);
                    PushIntentHandler.sendOpenEvent(handlerContext, intent2);
                    PushIntentHandler.runActions(intent2, activity);
                    SdkLogger.logInfoObject("push", "Push Intent was handled, events were triggered and actions were run.", new JSONObject(), "InsiderActivity-setNotificationData");
                } catch (Exception ex) {
                    AppInitializer.logger.logException(ex);
                }
                SdkLogger.logInfoObject("push", "Push is handled with InsiderNotificationIntentHandler.", new JSONObject(), "InsiderCore-handleSessionEventsAndPushData");
            } else {
                SdkLogger.logInfoObject("push", "Push Intent is null.", new JSONObject(), "InsiderCore-handleSessionEventsAndPushData");
            }
        } catch (Exception ex) {
            this.handleException(ex);
        }
    }

    /**
     * Runs buildEvent on each event present at entry, then empties the list. storeSessionData
     * calls it while sessionRequestInProgress is true, so there each event is recorded rather than
     * queued again.
     */
    public final synchronized void processQueuedEvents() {
        ArrayList events = this.queuedEvents;
        int size = events.size();
        int index = 0;
        while (index < size) {
            Object queuedEvent = events.get(index);
            index++;
            buildEvent((Event) queuedEvent);
        }
        this.queuedEvents.clear();
    }

    /**
     * Without a current activity, nothing happens. With an excluded activity or an open browser
     * the start is deferred as a name in the shared pending list; otherwise a session_start event
     * is tracked at once.
     */
    public final synchronized void queueSessionStart() {
        try {
            if (this.currentActivity == null) {
                return;
            }
            if (!isExcludedActivity(this.currentActivity) && !SdkState.isBrowserOpen) {
                Event startEvent = new Event("session_start");
                startEvent.track();
                return;
            }
            pendingSessionEvents.add("session_start");
        } catch (Exception e) {
            this.handleException(e);
        }
    }

    /**
     * Logs every triggered event, then queues it if no session request is in progress. It records
     * and dispatches it only when the name passes the validity check and the browser is closed;
     * otherwise it logs which condition failed.
     */
    public final void buildEvent(Event event) {
        try {
            JSONObject assignment = new JSONObject()
                    .put("event_name", event.name)
                    .put("event_parameters", StaticUtils.mapToJson(event.parameters));
            SdkLogger.logInfoObject("event", "The event has been triggered.", assignment, "InsiderCore-buildEvent");

            if (!this.sessionRequestInProgress) {
                this.queuedEvents.add(event);
                SdkLogger.logErrorObject("event", "SDK is in intermediary state.", assignment, "InsiderCore-buildEvent");
                return;
            }
            if (StaticUtils.isNameValid(event.name) && !SdkState.isBrowserOpen) {
                this.storage.recordEvent(event);

                EventTracker eventTracker = ServiceLocator.getInstance().getEventTracker();
                // Runs on the event tracker's executor, so the tracker's work finishes after this
                // method returns.
                eventTracker.executor.execute(new EventRunnable(7, eventTracker, event));
                // Events without parameters are tracked as a plain tag event; otherwise name and
                // attribute list are tracked, falling back to an empty map if building it throws.
                if (event.parameters.isEmpty()) {
                    DebugTracker.trackMapEvent(AnalyticsEvent.tagEvent, 4, event.toMap());
                } else {
                    AnalyticsEvent tagEventWithParameters = AnalyticsEvent.tagEventWithParameters;
                    HashMap map;
                    try {
                        map = new HashMap<>();
                        map.put("event_name", event.name);
                        map.put("event_params", StaticUtils.buildAttributeList(event.parameters));
                    } catch (Exception e) {
                        AppInitializer.logger.logException(e);
                        map = new HashMap<>();
                    }
                    DebugTracker.trackMapEvent(tagEventWithParameters, 4, map);
                }
                SdkLogger.logInfoObject("event", "The event has been recorded.", assignment, "InsiderCore-buildEvent");
                return;
            }
            SdkLogger.logErrorObject("event", "The event name is not valid or the internal browser is open.",
                    assignment.put("isValidEventName", !StaticUtils.isNameValid(event.name)).put("isInternalBrowserOpen", SdkState.isBrowserOpen),
                    "InsiderCore-buildEvent");
        } catch (Exception e) {
            this.handleException(e);
        }
    }

    /**
     * Hands a deferred task carrying the delay and callback to the scheduler. If submission is
     * rejected, a lifecycle event is logged along with the exception.
     */
    public final void requestInAppMessages(int delaySeconds, InAppFetchCallback callback) {
        try {
            this.scheduler.execute(new DeferredTask(this, delaySeconds, callback, 7));
        } catch (Exception ex) {
            sendLifecycleEvent();
            this.handleException(ex);
        }
    }

    /**
     * Under consent and a running SDK, opens the session once: it sets the in-progress flag,
     * tracks or defers session_start, replays queued events, then clears the flag. After that it
     * builds a code-1 payload from storage and saves its JSON text under
     * stored_latest_session_data.
     */
    public final void storeSessionData() {
        try {
            if (!this.sdkStopped && this.checkGdprConsent()) {
                try {
                    if (!this.sessionRequestInProgress) {
                        this.sessionRequestInProgress = true;
                        queueSessionStart();
                        this.processQueuedEvents();
                        this.sessionRequestInProgress = false;
                    }
                } catch (Exception e) {
                    this.handleException(e);
                }
                this.userIdentityStore.addDeviceInfo(this.requestConfig);
                this.storage.attachQueuedEvents((ArrayList) this.moduleRegistry.trackedEvents);
                JSONObject sessionData = this.storage.buildPayload(1, this.userIdentityStore.getInsiderId());
                getPreferences().edit().putString("stored_latest_session_data", sessionData.toString()).apply();
                DebugTracker.trackEvent(AnalyticsEvent.sessionDataStored, 4);
            }
        } catch (Exception ex) {
            this.handleException(ex);
        }
    }

    /**
     * Linear backoff of attempt times 2000 ms: attempt 1 waits 2000 ms and attempt 3 waits 6000
     * ms. From attempt 4 on, nothing is scheduled and only the end of retries is tracked.
     */
    public final synchronized void scheduleRetry(int attempt) {
        long delay = attempt * 2000L;
        try {
            if (attempt <= 3) {
                this.scheduler.schedule(new RetryTask(attempt, 7, this), delay, TimeUnit.MILLISECONDS);
                return;
            }
            DebugTracker.trackEvent(AnalyticsEvent.finishedRetriedRequests, 4);
        } catch (Exception e) {
            AppInitializer.logger.logException(e);
        }
    }

    /**
     * Copies the view's pending impressions and impression events into storage, then clears them
     * on the view. If the copy fails, the view keeps its data.
     */
    public final void storeInAppData(InappView inAppView) {
        try {
            EventStorage storage = this.storage;
            try {
                storage.inappImpressions.addAll(inAppView.pendingImpressions);
                storage.inappImpressionEvents.addAll(inAppView.getImpressionEvents());
            } catch (Exception e) {
                storage.handleException(e);
                return;
            }
            try {
                inAppView.pendingImpressions.clear();
                inAppView.pendingImpressionData.clear();
            } catch (Exception e) {
                AppInitializer.logger.logException(e);
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Reads both flags from the response's consent object, each defaulting to false when its key
     * is missing, and caches and persists them. It returns true only if both are true. A null
     * response or one without consent sets and stores both as false. Because gdprChecked is left
     * unchanged, a later checkGdprConsent may still read the stored values.
     */
    public final boolean saveGdprConsent(JSONObject starterResponse) {
        try {
            if (starterResponse != null && starterResponse.has("consent")) {
                JSONObject consent = starterResponse.getJSONObject("consent");
                boolean gdpr = consent.optBoolean("gdpr", false);
                boolean mobileGdpr = consent.optBoolean("mobile_gdpr", false);
                this.gdprConsent = gdpr;
                this.mobileGdprConsent = mobileGdpr;
                getPreferences().edit()
                        .putBoolean("gdpr_consent", gdpr)
                        .putBoolean("mobile_gdpr_consent", mobileGdpr)
                        .apply();
                DebugTracker.trackStringEvent(AnalyticsEvent.saveAndRetrieveGdprStatus, 4, "{ gdpr: " + gdpr + ", mobile_gdpr: " + mobileGdpr + " }");
                SdkLogger.logInfo("common", "saveAndRetrieveGdprStatus", "{ 'gdpr': '" + gdpr + "', 'mobile_gdpr': '" + mobileGdpr + "' }", "InsiderCore-saveAndRetrieveGdprStatus");
                return gdpr && mobileGdpr;
            }
            this.gdprConsent = false;
            this.mobileGdprConsent = false;
            getPreferences().edit()
                    .putBoolean("gdpr_consent", false)
                    .putBoolean("mobile_gdpr_consent", false)
                    .apply();
            return false;
        } catch (Exception e) {
            this.handleException(e);
            return false;
        }
    }
}
