/*
 * Packs one of several deferred actions into a Runnable, selected by taskId, using three untyped
 * slots (target, extra and payload) that each case casts to its own types. The slots must match
 * the case: a wrong type fails with ClassCastException only when run executes. The cases cover a
 * script bridge call, consent work, static SDK helper calls, in-app message display, a signals
 * request, a wrapped runnable with completion cleanup, and storing a clicked push intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.appsflyer.internal.AFa1ySDK;
import com.appsflyer.internal.AFd1wSDK;
import com.appsflyer.internal.AFi1aSDK;
import com.appsflyer.internal.AFj1sSDK;
import com.useinsider.insider.InsiderActivity;

import java.util.HashMap;

import org.json.JSONObject;

import tv.teads.sdk.engine.WebViewJsEngine;
import tv.teads.sdk.engine.bridges.BridgeInterface;

public final class MultiTaskRunnable implements Runnable {

    public final int taskId;

    public final Object target;

    public final Object payload;

    public final Object extra;

    /**
     * Always builds task 1; the string goes to payload and the feed item to extra.
     */
    public MultiTaskRunnable(ConsentModule consentModule, String str, FeedItem feedItem) {
        this.taskId = 1;
        this.target = consentModule;
        this.payload = str;
        this.extra = feedItem;
    }

    /**
     * The second argument is stored in extra and the third in payload, and each case reads them
     * back in that arrangement.
     */
    public MultiTaskRunnable(Object o, Object o2, Object o3, int i) {
        super();

        this.taskId = i;
        this.target = o;
        this.extra = o2;
        this.payload = o3;
    }

    @Override
    public final void run() {

        switch (taskId) {

            case 0:
                {
                    WebViewJsEngine webViewJsEngine = (WebViewJsEngine) this.target;
                    BridgeInterface bridgeInterface = (BridgeInterface) this.extra;
                    String loadedUrl = (String) this.payload;
                    WebViewJsEngine.f(webViewJsEngine, bridgeInterface, loadedUrl);
                }
                return;

            case 1:
                {
                    ConsentModule consentModule = (ConsentModule) this.target;
                    String str = (String) this.payload;
                    FeedItem feedItem = (FeedItem) this.extra;
                    // The string goes to a task on the module's executor, and the feed item to a
                    // ConsentTask passed to dispatch, in that order of submission.
                    consentModule.executor.execute(new ActionRunnable(28, consentModule, str));
                    consentModule.dispatch(new ConsentTask(0, consentModule, feedItem));
                }
                return;

            case 2:
                AFa1ySDK.h((AFa1ySDK) this.target, (Context) this.extra, (Intent) this.payload);
                return;

            case 3:
                AFd1wSDK.d((AFd1wSDK) this.target, (Throwable) this.extra, (String) this.payload);
                return;

            case 4:
                AFj1sSDK.d((AFj1sSDK) this.target, (AFi1aSDK) this.extra, (Runnable) this.payload);
                return;

            case 5:
                {
                    SessionManager sessionManager = (SessionManager) this.target;
                    InappView inappView = (InappView) this.extra;
                    Event event = (Event) this.payload;
                    // Only messages with an id of 0 or below first clear any view already stored
                    // for the current activity.
                    if (inappView.inappMessage.inappId <= 0) {
                        InappStore inappStore = sessionManager.moduleRegistry;
                        String simpleClassName = sessionManager.currentActivity.getClass().getSimpleName();
                        HashMap views = (HashMap) inappStore.views;
                        try {
                            // Views are keyed by the activity's simple class name, so each
                            // activity class has one entry; the old view is marked hidden, the
                            // shared active flag is reset and its objects are destroyed before it
                            // is removed.
                            if (inappStore.contains(simpleClassName)) {
                                InappView inappView1 = (InappView) views.get(simpleClassName);
                                inappView1.getClass();
                                try {
                                    inappView1.isShown = false;
                                    RoomDatabaseFactory.active = false;
                                    inappView1.destroyObjects();
                                } catch (Exception e) {
                                    AppInitializer.logger.logException(e);
                                }

                                // Removal happens even if destroying the old view threw, because
                                // that failure is caught just above.
                                views.remove(simpleClassName);
                            }
                        } catch (Exception e) {
                            AppInitializer.logger.logException(e);
                        }
                    }
                    try {
                        JSONObject json =
                                new JSONObject().put("event_name", event.name).put("event_parameters", StaticUtils.mapToJson(event.parameters));
                        // Three outcomes: if in-app messages are disabled and this view does not
                        // ignore that, the message is marked disabled and logged; otherwise, if
                        // another template is active, it is only logged; otherwise display is
                        // scheduled.
                        if (!AppState.inappEnabled && !inappView.ignoreInappBlocking) {
                            SessionDataManager sessionDataManager = sessionManager.sessionDataManager;
                            InappMessage inappMessage = inappView.inappMessage;
                            sessionDataManager.disableInapp(inappMessage.inappId, inappMessage.variantId);
                            InsiderLogger.logInfoObject("inapp", "In-app messages disabled", json, "InsiderCore-checkInapp");
                        } else if (RoomDatabaseFactory.active) {
                            InsiderLogger.logInfoObject("inapp", "Other app template on screen", json, "InsiderCore-checkInapp");
                        } else {
                            // The flag is set before posting, so a second message that arrives
                            // during the delay finds the flag set and is only logged.
                            RoomDatabaseFactory.active = true;
                            sessionManager.mainHandler.postDelayed(new InAppDelayedTask(sessionManager, inappView, event, 1), inappView.displayDelayMs);
                            InsiderLogger.logInfo("info", "App Template has been chosen.", "{ 'variant_id': '"
                                    + inappView.inappMessage.variantId + "', 'inapp_id': '"
                                    + inappView.inappMessage.inappId + "' }", "InsiderCore-checkInapp");
                        }
                    } catch (Exception e) {
                        // Any failure here, including building the JSON, goes to the session
                        // manager's handler.
                        sessionManager.handleException(e);
                    }
                }
                return;

            case 6:
                {
                    SignalsCallbackAdapter signalsCallbackAdapter = (SignalsCallbackAdapter) this.target;
                    JSONObject json = (JSONObject) this.extra;
                    Refreshable refreshable = (Refreshable) this.payload;
                    // Sends the JSON with a generated id and the STOP event type; refresh runs
                    // only if performRequest returns without throwing.
                    StaticUtils.performRequest(HashUtils.generateId(2), json, (Context) signalsCallbackAdapter.context, true,
                            EventType.STOP);
                    refreshable.refresh();
                }
                return;

            case 7:
                {
                    SessionCleanup sessionCleanup = (SessionCleanup) this.target;
                    MultiTaskRunnable runnable = (MultiTaskRunnable) this.extra;
                    String callbackId = (String) this.payload;
                    try {
                        // Any Exception from the wrapped runnable is logged, and finish runs in
                        // finally, so the callback id is released on success and on failure.
                        runnable.run();
                    } catch (Exception e) {
                        AppInitializer.logger.logException(e);
                    } finally {
                        sessionCleanup.finish(callbackId);
                    }
                }
                return;

            default:
                {
                    Context context = (Context) this.target;
                    Intent intent = (Intent) this.extra;
                    CaseDispatcher caseDispatcher = (CaseDispatcher) this.payload;
                    try {
                        // toUri(1) uses Intent.URI_INTENT_SCHEME, producing an intent URI that can
                        // be parsed back. commit writes synchronously, and a failure is only
                        // logged, so the activity helper below runs in every case.
                        PreferencesProvider.getInstance().getSharedPreferences(context, "Insider")
                                .edit()
                                .putString("stored_latest_clicked_push_intent", intent.toUri(1))
                                .commit();
                    } catch (Exception e) {
                        AppInitializer.logger.logException(e);
                    }
                    // The helper receives the activity stored in the dispatcher's target field.
                    InsiderActivity.a((InsiderActivity) caseDispatcher.target);
                }
                return;
        }
    }
}
