package com.belneza.kompas.official.firebase;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

import kotlin.text.c;

import retrofit2.Call;

import unnamed.LazyFactory;
import unnamed.AppCallbackHelper;
import unnamed.AppPreferences;
import unnamed.j97;
import unnamed.kb7;
import unnamed.UserProfile;
import unnamed.ScopeFactory;
import unnamed.Logger4;
import unnamed.AppInitializer;
import unnamed.KompasApiService;
import unnamed.LazyInitializer;
import unnamed.CoroutineLauncher;
import unnamed.RestClient;
import unnamed.TokenDeleteListener;
import unnamed.ShowPushNotification;
import unnamed.ErrorLogger2;

public final class KompasFirebaseMessagingService extends FirebaseMessagingService {

    public static final int STABLE;

    public final RestClient apiClient = new RestClient();
    public final j97 scope = ScopeFactory.createScope();
    
    public final kb7 firstLazy = LazyFactory.create(new LazyInitializer(this, 0));
    public final kb7 secondLazy = LazyFactory.create(new LazyInitializer(this, 1));
    public final kb7 thirdLazy = LazyFactory.create(new LazyInitializer(this, 2));

    static {
        STABLE = 0;
    }

    /**
     * Reset token (kalau kosong)
     */
    public final void resetToken() {
        String token = AppPreferences.getFirebaseToken();

        // An empty stored token triggers a Firebase token deletion instead of a send. The listener
        // handles the result, and a failure to start the deletion is only printed.
        if (token.length() == 0) {
            try {
                FirebaseMessaging.getInstance()
                        .deleteToken()
                        .addOnCompleteListener(new TokenDeleteListener(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        sendTokenToServer();
    }

    public final void sendTokenToServer() {
        KompasApiService api = apiClient.api;
        if (api == null) return;
        // Each requireNonNull throws NullPointerException on null, so a missing user profile also
        // throws. The subscription token is passed unchecked.
        String token = Objects.requireNonNull(AppPreferences.getFirebaseToken());
        String deviceId = Objects.requireNonNull(AppPreferences.getDeviceId());
        UserProfile user = AppPreferences.getUserProfile();
        String userId = Objects.requireNonNull(user != null ? user.getUserId() : null);
        Call call = api.subscribe("android", token, deviceId, userId, AppPreferences.getSubscriptionToken());
        if (call != null) {
            call.enqueue(new AppCallbackHelper(10));
        }
    }

    /** Turns the app's notifications on: kept in the setting the messages are checked against, and the token registered. */
    public final void subscribeAll() {
        AppPreferences.INSTANCE.setNotificationEnabled(true);
        sendTokenToServer();
    }

    /** Turns the app's notifications off: kept in the same setting, and the device unregistered. */
    public final void unsubscribeAll() {
        AppPreferences.INSTANCE.setNotificationEnabled(false);
        KompasApiService api = apiClient.getApiService();
        if (api == null) return;
        Call call = api.unsubscribe("android", AppPreferences.INSTANCE.getDeviceId(), AppPreferences.INSTANCE.getFirebaseToken());
        call.enqueue(new AppCallbackHelper(11));
    }

    @Override
    public final void onDestroy() {
        scope.a(null);
        super.onDestroy();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        Map<String, String> data = message.getData();
        
        // Cek apakah pesan dari Insider
        if (data.containsKey("source") && c.i(data.get("source"), "Insider", false)) {
            AppInitializer.instance.handleInsiderMessage(this.getApplicationContext(), message);
            return;
        }

        if (AppPreferences.isNotificationEnabled()) {
            
            // Validasi data tidak kosong dan bukan af-uninstall-tracking
            Map<String, String> messageData = message.getData();
            
            // Messages with an empty data payload, or carrying the "af-uinstall-tracking" key, are
            // not displayed.
            if (!messageData.isEmpty() && !message.getData().containsKey("af-uinstall-tracking")) {
                CoroutineLauncher.launch(
                    CoroutineLauncher.scopeOf(scope),
                    null,
                    new ShowPushNotification(this, message, null),
                    3
                );
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);

        // The token is stored first because sendTokenToServer reads it back from preferences.
        AppPreferences.setFirebaseToken(token);
        Logger4 logger = ErrorLogger2.logger;
        Object[] args = new Object[0];
        logger.getClass();
        Logger4.log(args);

        // Only the server subscription depends on the notification setting; the AppsFlyer
        // uninstall token is updated either way.
        if (AppPreferences.isNotificationEnabled()) {
            sendTokenToServer();
        }
        AppsFlyerLib.getInstance().updateServerUninstallToken(this.getApplicationContext(), token);
    }
}
