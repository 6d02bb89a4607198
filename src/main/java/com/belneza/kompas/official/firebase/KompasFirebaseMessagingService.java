/*
 * Handles Firebase Cloud Messaging for the app: it keeps the device's push token, registers it
 * with or removes it from the app's own API, and decides which incoming messages become
 * notifications. A new token arrives through onNewToken, is saved in AppPreferences and, when
 * notifications are enabled, is sent by sendTokenToServer. subscribeAll and unsubscribeAll flip
 * the same enabled flag that onMessageReceived checks before it shows anything. Notification
 * display runs as coroutines in a scope that onDestroy cancels.
 */
package com.belneza.kompas.official.firebase;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.belneza.kompas.official.R;
import com.google.gson.JsonElement;
import com.useinsider.insider.Insider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppDataStoreKt;
import unnamed.AppPreferences;
import unnamed.UserProfile;
import unnamed.KompasApiService;
import unnamed.RestClient;
import unnamed.ShowPushNotification;
import unnamed.ErrorLogger2;

public final class KompasFirebaseMessagingService extends FirebaseMessagingService {

    public static final int STABLE;

    public final RestClient apiClient = new RestClient();
    /**
     * A supervisor job lets one failed notification coroutine end without cancelling the others or
     * the scope, and cancelling it stops all of them together.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
    
    public final Lazy<String> channelId = LazyKt.lazy(() -> getString(R.string.default_notification_channel_id));
    public final Lazy<String> channelName = LazyKt.lazy(() -> getString(R.string.default_notification_channel_name));
    /**
     * The preferences DataStore is fetched only on first access, when a context is available.
     */
    public final Lazy<DataStore<Preferences>> pushCounter = LazyKt.lazy(() -> AppDataStoreKt.getAppDataStore(this));

    static {
        STABLE = 0;
    }

    /**
     * Reset token (kalau kosong)
     */
    public final void resetToken() {
        String token = AppPreferences.INSTANCE.getFirebaseToken();

        // An empty stored token is replaced by deleting the current token and fetching a new one,
        // which goes through onNewToken to be saved and, if enabled, registered. The early return
        // keeps an empty token from being sent.
        if (token.length() == 0) {
            try {
                FirebaseMessaging.getInstance()
                        .deleteToken()
                        .addOnCompleteListener(deleted -> FirebaseMessaging.getInstance().getToken()
                                .addOnSuccessListener(this::onNewToken));
            } catch (Exception e) {
                // Exceptions raised while starting the Firebase calls are only printed, and no
                // registration happens on this call.
                e.printStackTrace();
            }
            return;
        }
        sendTokenToServer();
    }

    public final void sendTokenToServer() {
        KompasApiService api = apiClient.getApiService();
        // Without an API service the call does nothing, and nothing is retried later.
        if (api == null) return;
        // Each requireNonNull throws NullPointerException on null; a missing user profile sends an
        // empty user id. The subscription token is passed unchecked.
        String token = Objects.requireNonNull(AppPreferences.INSTANCE.getFirebaseToken());
        String deviceId = Objects.requireNonNull(AppPreferences.INSTANCE.getDeviceId());
        UserProfile user = AppPreferences.INSTANCE.getUser();
        String userId = user != null && user.getUserId() != null ? user.getUserId() : "";
        // The platform is always sent as "android", with the installed version code as the last
        // value.
        Call<JsonElement> call = api.subscribe("android", token, deviceId, userId, AppPreferences.INSTANCE.getAppsVersionCode());
        if (call != null) {
            // A refused or failed registration stores the time as the last notification date.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    // Only a body whose status is "1" counts as registered.
                    JsonElement body = response.body();
                    JsonElement status = body != null && body.isJsonObject() ? body.getAsJsonObject().get("status") : null;
                    // For example, {"status":"1"} or {"status":"1 "}… only the exact string "1",
                    // ignoring case, passes; {"status":"0"} or a body without "status" takes the
                    // else branch.
                    if (status != null && status.getAsString().equalsIgnoreCase("1")) {
                        AppPreferences.INSTANCE.setNotificationEnabled(true);
                        // The time of the last successful registration goes straight into the
                        // shared preferences under "lastFirebaseTokenUpdate".
                        AppPreferences.INSTANCE.getPreferences().edit().putLong("lastFirebaseTokenUpdate", System.currentTimeMillis()).apply();
                    } else {
                        AppPreferences.INSTANCE.setLastNotificationDate(System.currentTimeMillis());
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    AppPreferences.INSTANCE.setLastNotificationDate(System.currentTimeMillis());
                }
            });
        }
    }

    /** Turns the app's notifications on: kept in the setting the messages are checked against, and the token registered. */
    public final void subscribeAll() {
        AppPreferences.INSTANCE.setNotificationEnabled(true);
        sendTokenToServer();
    }

    /** Turns the app's notifications off: kept in the same setting, and the device unregistered. */
    public final void unsubscribeAll() {
        // The flag is cleared before the API check, so the local opt-out holds even when the
        // request cannot be made.
        AppPreferences.INSTANCE.setNotificationEnabled(false);
        KompasApiService api = apiClient.getApiService();
        if (api == null) return;
        // Both the response and any failure are ignored, so an unregistration that fails is
        // neither reported nor retried.
        api.unsubscribe("android", AppPreferences.INSTANCE.getDeviceId(), AppPreferences.INSTANCE.getFirebaseToken()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Cancelling before super.onDestroy stops any notification still being built once the
        // service ends.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        Map<String, String> data = message.getData();
        
        // Cek apakah pesan dari Insider
        if (data.containsKey("source") && StringsKt.equals(data.get("source"), "Insider", false)) {
            Insider.Instance.handleFCMNotification(this.getApplicationContext(), message);
            return;
        }

        // Every other message is dropped while notifications are switched off.
        if (AppPreferences.INSTANCE.isNotificationEnabled()) {
            
            // Validasi data tidak kosong dan bukan af-uninstall-tracking
            Map<String, String> messageData = message.getData();
            
            // A message with no data, or one that carries the "af-uinstall-tracking" key, shows
            // nothing.
            if (!messageData.isEmpty() && !message.getData().containsKey("af-uinstall-tracking")) {
                // Building and showing the notification is a suspending call run on the IO scope,
                // so this method returns before the notification appears.
                BuildersKt.launch(
                    scope,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (s, continuation) -> new ShowPushNotification(this, message).show(continuation)
                );
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);

        // The token is saved first because sendTokenToServer reads it from preferences instead of
        // taking it as a parameter.
        AppPreferences.INSTANCE.setFirebaseToken(token);
        ErrorLogger2 logger = ErrorLogger2.INSTANCE.getLogger();
        // Calling getClass throws NullPointerException here if no logger is returned, before
        // anything is logged.
        logger.getClass();
        logger.log("token " + token);

        if (AppPreferences.INSTANCE.isNotificationEnabled()) {
            sendTokenToServer();
        }
        // AppsFlyer receives every new token, whether notifications are enabled or not.
        AppsFlyerLib.getInstance().updateServerUninstallToken(this.getApplicationContext(), token);
    }
}
