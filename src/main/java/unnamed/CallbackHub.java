/*
 * Collects many unrelated callbacks in one class. It holds static AES-GCM string helpers, a
 * billing activity-result handler, ad-session messages posted from a WebView, a velocity
 * calculation, digest feeding over a ByteBuffer range, Retrofit and Play services Task callbacks,
 * and timing reports. Most instance methods cast the shared target field to the type they need, so
 * the caller must pair the constructor's target with the methods it later calls, or a
 * ClassCastException follows. The mode field is read only by onPostMessage and zza_3. The static
 * helpers take their key as an argument and need no instance.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.ads.interactivemedia.omid.library.adsession.zza;
import com.google.ads.interactivemedia.omid.library.adsession.zzj;
import com.google.ads.interactivemedia.v3.api.signals.SecureSignalsInitializeCallback;
import com.google.ads.interactivemedia.v3.impl.zzcn;
import com.google.ads.interactivemedia.v3.internal.zzbx;
import com.google.ads.interactivemedia.v3.internal.zzdf;
import com.google.ads.interactivemedia.v3.internal.zzgc;
import com.google.ads.interactivemedia.v3.internal.zznk;
import com.google.ads.interactivemedia.v3.internal.zzoa;
import com.google.ads.interactivemedia.v3.internal.zzpy;
import com.google.ads.interactivemedia.v3.internal.zzvl;
import com.google.ads.interactivemedia.v3.internal.zzvp;
import com.google.ads.interactivemedia.v3.internal.zzxo;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackHub implements Callback, Refreshable, SessionListener, PostMessageHandler, k7,
        SecureSignalsInitializeCallback, Continuation, zzoa, zzpy, zzxo {

    /**
     * Selects the branch in onPostMessage (8 versus any other) and in zza_3 (14, 15 or any other);
     * three constructors fix it at 0, 1 or 7 and one takes it from the caller.
     */
    public final int mode;
    /**
     * Receiver whose runtime type each method assumes: a VelocityTrackerPair from the no-argument
     * constructor, a slice of a ByteBuffer from the buffer constructor, a ResultCallback from the
     * converter constructor, or any object from the generic one.
     */
    public final Object target;

    public CallbackHub() {
        mode = 0;
        target = new VelocityTrackerPair();
    }

    // Input layout: 12-byte IV followed by the ciphertext; the key is cut or zero-padded to 16 bytes.
    public static String decryptString(byte[] data, byte[] key) {
        try {
            // Input of 12 bytes or fewer returns null without a report. With the 128-bit tag, real
            // ciphertext needs at least 28 bytes in all; e.g. 20 bytes leave an 8-byte ciphertext
            // shorter than the tag, so doFinal fails and the error is reported.
            if (data.length > 12) {
                // A key longer than 16 bytes is cut, so AES-128 is used whatever length is passed.
                int keyLength = Math.min(key.length, 16);
                byte[] iv = new byte[12];
                int cipherLength = data.length - 12;
                byte[] cipherText = new byte[cipherLength];
                byte[] keyBytes = new byte[16];
                System.arraycopy(data, 0, iv, 0, 12);
                System.arraycopy(data, 12, cipherText, 0, cipherLength);
                System.arraycopy(key, 0, keyBytes, 0, keyLength);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                // Mode 2 is Cipher.DECRYPT_MODE; doFinal checks the tag, so altered data or a
                // wrong key makes it throw and the method return null.
                cipher.init(2, new SecretKeySpec(keyBytes, "AES"), spec);
                byte[] plainText = cipher.doFinal(cipherText);
                // The bytes are decoded with the platform default charset.
                return new String(plainText);
            }
        } catch (Exception e) {
            // Any failure, a null argument included, is reported and ends in the null return
            // below.
            qg3.reporter.report(e);
        }

        return null;
    }

    // A random 12-byte IV is generated and written in front of the ciphertext.
    public static String encryptToBase64(byte[] data, byte[] key) {
        try {
            byte[] iv = new byte[12];
            byte[] keyBytes = new byte[16];
            // A fresh IV per call keeps equal plaintexts from giving equal output; GCM must not
            // reuse an IV under one key.
            new SecureRandom().nextBytes(iv);
            int keyLength = Math.min(key.length, 16);
            System.arraycopy(key, 0, keyBytes, 0, keyLength);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            // Mode 1 is Cipher.ENCRYPT_MODE; doFinal appends the 16-byte tag, so output is 12 +
            // data.length + 16 bytes, e.g. 40 bytes for 12 bytes of data.
            cipher.init(1, new SecretKeySpec(keyBytes, "AES"), spec);
            byte[] cipherText = cipher.doFinal(data);
            byte[] output = new byte[cipherText.length + 12];
            System.arraycopy(iv, 0, output, 0, 12);
            System.arraycopy(cipherText, 0, output, 12, cipherText.length);
            // Flag 2 is Base64.NO_WRAP, giving one line with no breaks; once decoded, the layout
            // is the one decryptString reads.
            return Base64.encodeToString(output, 2);
        } catch (Exception e) {
            qg3.reporter.report(e);
            return null;
        }
    }

    @Override
    public void onActivityResult(Object o) {
        // The target must be the billing activity that launched the flow; it is finished at the
        // end whatever the outcome.
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        ActivityResult result = (ActivityResult) o;
        Intent data = result.getData();
        Bundle bundle;
        if (data == null) {
            bundle = null;
        } else {
            bundle = data.getExtras();
        }

        // -1 is Activity.RESULT_OK; any other result code, cancel included, creates a bundle if
        // needed and attaches an error reason and details.
        if (result.getResultCode() != -1) {
            if (bundle == null) {
                bundle = new Bundle();
            }

            zzc.zzo("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + result.getResultCode());
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", zzjn.ERROR_IN_ACTIVITY_RESULT.zza());
            bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                    "External offer flow finished with error resultCode: " + result.getResultCode());
        }

        // The billing response code is read from the returned intent, apart from the activity
        // result code, so the two are logged separately.
        int responseCode = zzc.zzi(data, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.s;
        // Without a receiver the outcome is only logged and not delivered.
        if (receiver != null) {
            receiver.send(responseCode, bundle);
        } else {
            zzc.zzo("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }

        if (responseCode != 0) {
            zzc.zzo("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);
        }

        // Finishing comes after the send, so the receiver has the result before the activity
        // closes.
        activity.finish();
    }

    // Output layout: one type byte, a random 12-byte IV, then the ciphertext.
    public String encrypt(int type, byte[] data) {
        try {
            // The type byte is neither encrypted nor covered by the GCM tag.
            byte[] header = {HashUtils.toTypeByte(type)};
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            // The target must be a byte array of a valid AES key length (16, 24 or 32); any other
            // length makes init throw and the method return null.
            cipher.init(1, new SecretKeySpec((byte[]) target, "AES"), spec);
            byte[] cipherText = cipher.doFinal(data);
            // 13 is 1 type byte plus 12 IV bytes; e.g. 10 bytes of data give 13 + 10 + 16 = 39
            // bytes before Base64.
            byte[] output = new byte[cipherText.length + 13];
            System.arraycopy(header, 0, output, 0, 1);
            System.arraycopy(iv, 0, output, 1, 12);
            System.arraycopy(cipherText, 0, output, 13, cipherText.length);
            return Base64.encodeToString(output, 2);
        } catch (Exception e) {
            qg3.reporter.report(e);
            return null;
        }
    }

    public String decrypt(byte[] data) {
        try {
            // The IV is read from the first 12 bytes with no type byte in front; 12 bytes or fewer
            // return null unreported.
            if (data.length > 12) {
                byte[] iv = new byte[12];
                int cipherLength = data.length - 12;
                byte[] cipherText = new byte[cipherLength];
                System.arraycopy(data, 0, iv, 0, 12);
                System.arraycopy(data, 12, cipherText, 0, cipherLength);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                cipher.init(2, new SecretKeySpec((byte[]) target, "AES"), spec);
                byte[] plainText = cipher.doFinal(cipherText);
                return new String(plainText);
            }
        } catch (Exception e) {
            qg3.reporter.report(e);
        }

        return null;
    }

    public JSONObject getState(View view) {
        boolean noOutputDevice = false;
        JSONObject state = ViewStateJson.create(0, 0, 0, 0);
        UiModeManager uiModeManager = Task2.uiModeManager;
        int currentModeType;
        int deviceCategory;
        // Only the television mode type (4) reads the stored deviceCategory; any other mode, or no
        // UiModeManager, falls back to category 2.
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
            deviceCategory = CoroutineScopes.deviceCategory;
        } else {
            deviceCategory = 2;
        }
        // The category's ordinal indexes OutputDeviceMapping.values, and only an entry of 1 sets
        // noOutputDevice.
        switch (OutputDeviceMapping.values[AnalyticsLogger.ordinalOf(deviceCategory)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }

        try {
            state.put("noOutputDevice", noOutputDevice);
            return state;
        } catch (JSONException e) {
            Log.e("OMIDLIB", "Error with setting output device status", e);
            return state;
        }
    }

    public long calculateVelocity(long maximumVelocity) {
        VelocityTrackerPair trackers = (VelocityTrackerPair) this.target;
        // Both packed components must be above zero; NaN fails the comparison too, so it is
        // rejected like zero or a negative value.
        if (!(PackedVelocity.getX(maximumVelocity) > 0.0F) || !(PackedVelocity.getY(maximumVelocity) > 0.0F)) {
            ArgumentChecks.throwIllegalArgument("maximumVelocity should be a positive value. You specified="
                    + PackedVelocity.describe(maximumVelocity));
        }
        // Each axis tracker is capped by its own component, and af6.velocityOf packs the two
        // results back into one long.
        return af6.velocityOf(trackers.xTracker.calculateVelocity(PackedVelocity.getX(maximumVelocity)),
                trackers.yTracker.calculateVelocity(PackedVelocity.getY(maximumVelocity)));
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        LogWriter logger = ErrorLogger2.logger;
        e.getMessage();
        Object[] args = new Object[0];
        LogWriter.debug(args);
        String url = call.request().url().toString();
        e.getMessage();
    }

    @Override
    public void onPostMessage(WebView view, JsMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            // Mode 8 forwards the raw message text unparsed, tagged with "4".
            case 8:
                {
                    String data = message.getData();
                    ((zzcn) target).a(data, "4");
                    return;
                }
            default:
                {
                    zzj sessionService = (zzj) target;
                    String data = message.getData();
                    try {
                        JSONObject json = new JSONObject(data);
                        String method = json.getString("method");
                        // adSessionId is read before the method is checked, so a message of any
                        // method lacking data.adSessionId ends in the JSONException log.
                        String adSessionId = json.getJSONObject("data").getString("adSessionId");
                        // E.g. {"method":"startSession","data":{"adSessionId":"s1"}} calls
                        // a("s1"); finishSession with "s1" does nothing when no session is stored
                        // under that id.
                        if (!method.equals("startSession")) {
                            if (!method.equals("finishSession")) {
                                zzbx.zza.getClass();
                            } else {
                                HashMap sessions = sessionService.d;
                                zza session = (zza) sessions.get(adSessionId);
                                if (session != null) {
                                    // The session is ended before its entry is removed from the
                                    // map.
                                    session.zzc();
                                    sessions.remove(adSessionId);
                                }
                            }
                        } else {
                            sessionService.a(adSessionId);
                        }
                    } catch (JSONException e) {
                        zzdf.zza("Error parsing JS message in JavaScriptSessionService.", e);
                    }
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Unsuccessful responses return without calling the callback.
        if (ApiResponses.isSuccessful(call, response)) {
            try {
                ListResponse body = (ListResponse) response.body();
                // A null body hands null to the callback, not an empty list.
                ArrayList items = body != null ? body.getItems() : null;
                ((ResultCallback) target).invoke(items);
                return;
            } catch (Exception e) {
                LogWriter logger = ErrorLogger2.logger;
                e.toString();
                Object[] args = new Object[0];
                LogWriter.debug(args);
                response.code();
                String url = call.request().url().toString();
                e.toString();
                return;
            }
        }
    }

    @Override
    public void onSuccess() {
        ((SecureSignalsAdapter) target).initCompletion.trySetResult(null);
    }

    @Override
    public Object then(Task task) {
        zzgc loader = (zzgc) this.target;
        // The incoming task's result must be a List of tasks.
        List tasks = (List) task.getResult();
        // whenAllComplete finishes once every task ends, success or failure, so one failed task
        // does not skip the continuation.
        Task allComplete = Tasks.whenAllComplete(tasks);
        AllResultsContinuation continuation = new AllResultsContinuation(tasks);
        // The continuation runs on the loader's executor e, and its task is what this method
        // returns.
        return allComplete.continueWith(loader.e, continuation);
    }

    @Override
    public Object zza_3() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 14:
                // Missing configuration reads as the JSON text "{}".
                return ((SharedPreferences) target).getString("flag_configuration", "{}");
            case 15:
                {
                    Type type = (Type) target;
                    // E.g. EnumMap<Color, String> yields new EnumMap(Color.class); a raw EnumMap
                    // type, or a wildcard or type-variable key, throws zzvp.
                    if (!(type instanceof ParameterizedType)) {
                        throw new zzvp("Invalid EnumMap type: ".concat(String.valueOf(type)));
                    }
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!(keyType instanceof Class)) {
                        throw new zzvp("Invalid EnumMap type: ".concat(String.valueOf(type)));
                    }
                    return new EnumMap<>((Class) keyType);
                }
            default:
                return ((zzvl) target).zza();
        }
    }

    @Override
    public void zzb(MessageDigest[] digests, long offset, int size) {
        ByteBuffer source = (ByteBuffer) this.target;
        ByteBuffer slice;
        // Position and limit of the shared buffer are changed, so they and the slice are taken
        // under its lock; the slice then has its own position and limit.
        synchronized (source) {
            int start = (int) offset;
            ((Buffer) source).limit(source.capacity());
            ((Buffer) source).position(start);
            ((Buffer) source).limit(start + size);
            // E.g. offset 100 and size 50 give a 50-byte slice over bytes 100 to 149 that shares
            // the buffer's content; the source keeps that position and limit afterwards.
            slice = source.slice();
        }
        for (MessageDigest digest : digests) {
            ((Buffer) slice).position(0);
            digest.update(slice);
        }
    }

    /**
     * The slice starts at the buffer's current position, so zzb offsets count from there and zza
     * reports the bytes remaining at construction.
     */
    public CallbackHub(ByteBuffer buffer) {
        mode = 7;
        target = buffer.slice();
    }

    /**
     * Used for every mode not fixed by another constructor; the target's type must suit the
     * methods that will be called.
     */
    public CallbackHub(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Keeps the callback as target for onResponse.
     */
    public CallbackHub(ValueConverter converter, ResultCallback callback) {
        mode = 1;
        this.target = callback;
    }

    @Override
    public void zzb(int code, long startTime, String message) {
        // Elapsed time is wall-clock milliseconds since startTime, e.g. a startTime 250 ms ago
        // gives 250.
        long elapsed = System.currentTimeMillis() - startTime;
        ((zznk) target).zzf(code, elapsed, message);
    }

    @Override
    public void onFailure(Exception e) {
        ((SecureSignalsAdapter) target).initCompletion.trySetException(e);
    }

    @Override
    public void clearSessionData() {
        ((SessionManager) target).getPreferences().edit().remove("stored_latest_session_data").apply();
        hw2.track(AnalyticsEvent.sessionDataCleared, 4);
    }

    @Override
    public long zza() {
        // Capacity of the target buffer, which for the ByteBuffer constructor equals the bytes
        // remaining at construction.
        return ((ByteBuffer) target).capacity();
    }

    @Override
    public void zza(int code, long startTime) {
        // Same elapsed-time computation as the three-argument zzb, without a message.
        long elapsed = System.currentTimeMillis() - startTime;
        ((zznk) target).zzb(code, elapsed);
    }
}
