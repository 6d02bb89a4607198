/*
 * Sends the device's messaging token to the server each time Firebase reports a new one, and
 * stores it in the session once the server confirms it. onTokenRefresh reads the token, picks a
 * device id and makes the first call to uploadToken. Each rejected or failed reply calls
 * uploadToken again from inside the listener with a higher attempt number, so retries chain
 * through callbacks rather than a loop. The session field is set in onTokenRefresh and read by
 * those callbacks, so it must be set before the first upload starts.
 */
package com.belneza.kompas.official.services;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class KompasFirebaseInstanceIDService extends FirebaseInstanceIdService {
    /**
     * Retries are numbered 1 to 5. A call with attempt 6 builds its request but never loads it,
     * which ends the chain after at most six requests.
     */
    private static final int MAX_RETRIES = 5;
    /**
     * Base delay before the first retry. Later retries shift it left by one more bit each time.
     */
    private static final long RETRY_DELAY_MS = 5000;

    /**
     * Holds the stored device id. After a confirmed upload it also holds the token and device id
     * that were sent.
     */
    private Session session;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        session = new Session(this);
        String device_id = session.getDeviceId();
        // A stored device id is preferred. Only when it equals Global.EMPTY, ignoring case, is the
        // system ANDROID_ID used instead.
        if(device_id.equalsIgnoreCase(Global.EMPTY))
            device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Attempt 0 means the request is loaded at once, with no delay.
        uploadToken(refreshedToken, device_id, 0);
        Log.d("FirebaseIDService", "Refreshed token: "+refreshedToken);
    }

    /**
     * Builds one request for this token and device id. Depending on attempt, it loads the request
     * now, after a delay, or not at all. Every retry from the listener passes attempt + 1, so the
     * count grows by one per unsuccessful reply.
     */
    private void uploadToken(final String token, final String device_id, final int attempt) {
        final Task task = new Task(KompasFirebaseInstanceIDService.this, 43);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "android");
        params.put("token", token);
        params.put("device_id", device_id);

        task.setParams(params);
        task.setListener(new Task.TaskListener() {
            @Override
            public void onSuccess(JsonElement res) {
                // Only a JSON object whose non-null "status" equals "1" (any case) counts as
                // success; every other response leaves the session unchanged and starts another
                // upload after a pause, up to MAX_RETRIES times.
                if(res.isJsonObject()) {
                    JsonObject jsonObject = res.getAsJsonObject();
                    if(jsonObject.has("status")) {
                        if(!jsonObject.get("status").isJsonNull()) {
                            if(jsonObject.get("status").getAsString().equalsIgnoreCase("1")) {
                                // The values saved are the ones this attempt sent. On a retry
                                // these can differ from those read in onTokenRefresh.
                                session.setTokenFirebase(token);
                                session.setDeviceId(device_id);
                            } else {
                                // retrying upload to server if something went wrong
                                String refreshedToken1 = FirebaseInstanceId.getInstance().getToken();
                                String device_id1 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                                uploadToken(refreshedToken1, device_id1, attempt + 1);
                            }
                        } else {
                            // retrying upload to server if something went wrong
                            String refreshedToken1 = FirebaseInstanceId.getInstance().getToken();
                            String device_id1 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                            uploadToken(refreshedToken1, device_id1, attempt + 1);
                        }
                    } else {
                        // retrying upload to server if something went wrong
                        String refreshedToken1 = FirebaseInstanceId.getInstance().getToken();
                        String device_id1 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                        uploadToken(refreshedToken1, device_id1, attempt + 1);
                    }
                } else {
                    // retrying upload to server if something went wrong
                    String refreshedToken1 = FirebaseInstanceId.getInstance().getToken();
                    String device_id1 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    uploadToken(refreshedToken1, device_id1, attempt + 1);
                }
            }

            @Override
            public void onError(String message) {
                // A failed request is logged and then retried in the same way, after a pause that
                // doubles with each attempt, up to MAX_RETRIES times.
                Logging.setLog(2, "FirebaseIDService", "request fail", null);

                // retrying upload to server if something went wrong
                String refreshedToken1 = FirebaseInstanceId.getInstance().getToken();
                String device_id1 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                uploadToken(refreshedToken1, device_id1, attempt + 1);
            }
        });
        // When attempt is above MAX_RETRIES, neither branch runs and the prepared task is dropped.
        if (attempt == 0) {
            task.load();
        } else if (attempt <= MAX_RETRIES) {
            // The delayed load is posted to the main thread's looper. Shifting by attempt - 1
            // doubles the wait each time: attempt 1 waits 5000 ms, attempt 3 waits 5000 << 2 =
            // 20000 ms, and attempt 5 waits 80000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    task.load();
                }
            }, RETRY_DELAY_MS << (attempt - 1));
        }
    }
}
