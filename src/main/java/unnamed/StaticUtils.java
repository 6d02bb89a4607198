/*
 * Static helpers for a push and analytics client. They render incoming push payloads as system
 * notifications, send and queue encrypted HTTP requests, keep a device identifier in preferences,
 * and convert between maps, bundles and JSON. Push rendering starts in handleNotification, which
 * creates a fresh shared notificationBuilder and then calls setImageForPush,
 * configureNotification, applyNotificationColor and setupInteractivePush to fill it in before
 * posting, so those helpers depend on that field being set first. Requests go through
 * performRequest; failed ones go to handleRequestFailure, which may store the body with
 * queueRequest until sendQueuedRequests resends it. Errors are generally caught, logged through
 * InsiderLogger and turned into a neutral return value.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.graphics.drawable.IconCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.useinsider.insider.InsiderActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class StaticUtils {
    /**
     * Each of these executors is single-threaded, so tasks submitted to the same one run one at a
     * time in submission order and never overlap.
     */
    public static final ExecutorService persistExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService requestExecutor = Executors.newSingleThreadExecutor();
    /**
     * Event types whose request bodies performRequest encrypts with the request timestamp and
     * reports to analytics. A body that already carries a q-timestamp marker is sent as it was
     * stored instead of being encrypted again.
     */
    public static final ArrayList queuedRequestTypes = new ArrayList(Arrays.asList(EventType.START, EventType.STOP, EventType.MESSAGE_CENTER, EventType.LOGGING, EventType.IDENTITY, EventType.FLUSH));
    /**
     * Event types whose 2xx response bodies performRequest decrypts, using the ts header that the
     * response carries.
     */
    public static final ArrayList encryptedResponseTypes = new ArrayList(Arrays.asList(EventType.START, EventType.IDENTITY));
    /**
     * Read and written only under its own monitor in getInsiderTypeface, and it holds at most the
     * single font entry.
     */
    public static final Hashtable typefaceCache = new Hashtable();
    public static final RequestStorage requestStorage = new RequestStorage(new StorageConfig(3), 0);
    /**
     * Builder for the notification being rendered. handleNotification replaces it for each push
     * before the helpers that read it run. A helper called on its own sees either null or the
     * builder left over from the previous push.
     */
    public static NotificationBuilder notificationBuilder;
    public static int pendingCount = 0;
    public static String pendingPayload;
    /**
     * In-memory copy of the device identifier. Empty means it has not been loaded yet, which makes
     * getUdid read preferences or create a new one.
     */
    public static String udid = "";
    /**
     * Number of hex characters kept from a random UUID when a new identifier is created.
     */
    public static final int udidLength = 16;

    /**
     * Integer division truncates the milliseconds, e.g. 1700000000999 ms becomes 1700000000 s.
     */
    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Makes up to three download attempts, and retries only when downloadBitmap throws. A non-200
     * response makes downloadBitmap return null without throwing, so that null is returned at once
     * with no retry. Only the third failed attempt is logged as an error and reported to the
     * exception logger.
     */
    public static Bitmap getBitmapFromUrl(String str) {
        int i2 = 1;
        while (i2 <= 3) {
            try {
                LogHelper.logInfo("push", "Attempting to download push image.", "{ 'imageAttempt': '" + i2 + "' }", "StaticUtils-getBitmapFromURL");
                return downloadBitmap(str);
            } catch (Exception e2) {
                if (i2 == 3) {
                    LogHelper.logMessage("push", "Push image receive exception.", ConcatStart.builder("{ 'url': '", str, "', 'error': '").append(e2.getMessage()).append("' }").toString(), "StaticUtils-getBitmapFromURL");
                    InsiderLogger.instance.logException(e2);
                }
                i2++;
            }
        }
        return null;
    }

    /**
     * Loads the font asset once and serves it from the cache after that. The check and the load
     * both run under the cache lock, so two threads cannot create it twice. A failed load returns
     * null and caches nothing, so the next call tries again.
     */
    public static Typeface getInsiderTypeface(Context context) {
        Typeface typeface;
        synchronized (typefaceCache) {
            Hashtable hashtable = typefaceCache;
            if (!hashtable.containsKey("insider.ttf")) {
                try {
                    hashtable.put("insider.ttf", Typeface.createFromAsset(context.getAssets(), "insider.ttf"));
                } catch (Exception e2) {
                    InsiderLogger.instance.logException(e2);
                    return null;
                }
            }
            typeface = (Typeface) hashtable.get("insider.ttf");
        }
        return typeface;
    }

    /**
     * Turns each entry into a map with name, value and type. The key loses a leading c_, e.g.
     * c_age becomes age. Only Double and Integer count as number, so a Long or Float value is
     * typed unknown; a String[] is typed array. If an exception occurs, the loop stops and the
     * entries built so far are still returned.
     */
    public static ArrayList buildAttributeList(ConcurrentHashMap concurrentHashMap) {
        ArrayList arrayList = new ArrayList();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
                HashMap hashMap = new HashMap();
                hashMap.put("name", ((String) entry.getKey()).replaceFirst("^c_", ""));
                hashMap.put("value", entry.getValue());
                Object value = entry.getValue();
                hashMap.put("type", value instanceof String ? "string" : ((value instanceof Double) || (value instanceof Integer)) ? "number" : value instanceof Boolean ? "boolean" : value instanceof Date ? "date" : value instanceof String[] ? "array" : "unknown");
                arrayList.add(hashMap);
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
        return arrayList;
    }

    /**
     * Builds the opened payload from a clone, so the extras that getNotificationPayload removes
     * stay on the caller's intent. Only a payload that still has a source key is wrapped as type 0
     * with a data field and passed to sendEvent with 1.
     */
    public static void sendNotificationOpenedAction(Intent intent, JSONObject jSONObject) {
        try {
            JSONObject notificationPayload = getNotificationPayload((Intent) intent.clone(), jSONObject);
            if (notificationPayload.has("source")) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("type", 0);
                jSONObject2.put("data", notificationPayload);
                InsiderLogger.instance.sendEvent(jSONObject2, 1);
                LogHelper.logInfoObject("push", "Notification opened action has been sent.", jSONObject2, "StaticUtils-sendNotificationOpenedAction");
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
    }

    /**
     * Recursively converts a value into something a JSONObject accepts. JSON types and Strings
     * pass through, collections and arrays become JSONArrays of converted elements, maps go
     * through mapToJson, and boxed primitives are returned unchanged. Any other class from a java.
     * package becomes its toString text; classes from other packages become null. If an error
     * occurs inside a collection or array loop, the elements converted so far are kept.
     */
    public static Object toJsonCompatible(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            if ((obj instanceof JSONArray) || (obj instanceof JSONObject)) {
                return obj;
            }
            if (obj instanceof Collection) {
                JSONArray jSONArray = new JSONArray();
                try {
                    Iterator it = ((Collection) obj).iterator();
                    while (it.hasNext()) {
                        jSONArray.put(toJsonCompatible(it.next()));
                    }
                } catch (Exception e2) {
                    InsiderLogger.instance.logException(e2);
                }
                return jSONArray;
            }
            if (obj.getClass().isArray()) {
                JSONArray jSONArray2 = new JSONArray();
                try {
                    int length = Array.getLength(obj);
                    for (int i2 = 0; i2 < length; i2++) {
                        jSONArray2.put(toJsonCompatible(Array.get(obj, i2)));
                    }
                } catch (Exception e3) {
                    InsiderLogger.instance.logException(e3);
                }
                return jSONArray2;
            }
            if (obj instanceof Map) {
                return mapToJson((Map) obj);
            }
            if (!(obj instanceof Boolean) && !(obj instanceof Byte) && !(obj instanceof Character) && !(obj instanceof Double) && !(obj instanceof Float) && !(obj instanceof Integer) && !(obj instanceof Long) && !(obj instanceof Short)) {
                if (obj instanceof String) {
                    return obj;
                }
                // e.g. a java.util.Date becomes its toString text, while an app-defined object
                // becomes null, and putting null into a JSONObject drops that key.
                if (!obj.getClass().getPackage().getName().startsWith("java.")) {
                    return null;
                }
                obj = obj.toString();
            }
            return obj;
        } catch (Exception e4) {
            InsiderLogger.instance.logException(e4);
            return null;
        }
    }

    /**
     * Picks the image from image_url, or otherwise from the first item of the interactive payload,
     * and downloads it. With an image, the shared builder gets a big picture style titled with the
     * push title and summarised with the message, and the image also becomes the large icon.
     * Without one, the builder gets a big text style holding the message. notificationBuilder must
     * already be assigned, as handleNotification does.
     */
    public static void setImageForPush(Map map) {
        Bitmap bitmapFromUrl;
        if (map.containsKey("image_url") && map.get("image_url") != null) {
            bitmapFromUrl = getBitmapFromUrl((String) map.get("image_url"));
        } else if (map.containsKey("insider_int_push")) {
            ArrayList arrayList = InteractivePushHelper.parsePayload((String) map.get("insider_int_push")).items;
            // An empty item list, or a first item without image_url, leaves no image, so the code
            // falls through to the big text style.
            bitmapFromUrl = (arrayList.isEmpty() || !((ConcurrentHashMap) arrayList.get(0)).containsKey("image_url")) ? null : getBitmapFromUrl((String) ((ConcurrentHashMap) arrayList.get(0)).get("image_url"));
        } else {
            bitmapFromUrl = null;
        }
        if (bitmapFromUrl != null) {
            BigPictureStyle bigPictureStyle = new BigPictureStyle();
            bigPictureStyle.bigContentTitle = NotificationBuilder.limitText((CharSequence) map.get("title"));
            bigPictureStyle.summaryText = NotificationBuilder.limitText((CharSequence) map.get("message"));
            bigPictureStyle.summaryTextSet = true;
            IconCompat iconCompat = new IconCompat(1);
            iconCompat.mObj1 = bitmapFromUrl;
            bigPictureStyle.picture = iconCompat;
            // The expanded-view large icon is set to null and marked as set. The builder's own
            // large icon, set below, is the downloaded bitmap.
            bigPictureStyle.bigLargeIcon = null;
            bigPictureStyle.bigLargeIconSet = true;
            LogHelper.logMessage("push", "Rich Push image has been set.", ConcatEnd.finish(new StringBuilder("{ 'url': '"), (String) map.get("image_url"), "' }"), "StaticUtils-getImageForPush");
            NotificationBuilder notificationBuilder2 = notificationBuilder;
            notificationBuilder2.setLargeIcon(bitmapFromUrl);
            notificationBuilder2.setStyle(bigPictureStyle);
            return;
        }
        NotificationBuilder notificationBuilder3 = notificationBuilder;
        NotificationStyle notificationStyle = new NotificationStyle();
        notificationStyle.bigText = NotificationBuilder.limitText((CharSequence) map.get("message"));
        notificationBuilder3.setStyle(notificationStyle);
    }

    /**
     * Resolves a dimen resource in the app package by name. A missing name gives id 0, so
     * getDimension throws; the error is logged and 0 is returned.
     */
    public static float getDimensionByName(Context context, String str) {
        try {
            Resources resources = context.getResources();
            return resources.getDimension(resources.getIdentifier(str, "dimen", context.getPackageName()));
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return 0.0f;
        }
    }

    /**
     * Returns 1 when the Play services availability check returns 0, and 2 for any other result.
     */
    public static int getPlayServicesType(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0 ? 1 : 2;
    }

    /**
     * A valid name starts with a lowercase letter followed only by lowercase letters, digits or
     * underscores. e.g. event_1 passes, while Event_1, 1event and my-event fail and are logged
     * with the rejected text.
     */
    public static boolean isNameValid(String str) {
        boolean z = false;
        try {
            if (str != null) {
                if (str.length() != 0) {
                    z = str.matches("^[a-z][0-9a-z_]*$");
                    if (!z) {
                        AnalyticsLogger.logWithValue(AnalyticsEvent.isNameValid, 5, str);
                        LogHelper.logWarning("common", "Validation failed: '" + str + "' is not a valid name for event or attribute.", "{ 'status': 'failed', 'reason': 'invalid_name_format', 'provided_name': '" + str + "' }", "InsiderCore-isNameValid");
                    }
                    return z;
                }
            }
            // Reached only for null or empty input; the log records which of the two it was.
            AnalyticsLogger.logSimple(AnalyticsEvent.isNameValidEmpty, 5);
            LogHelper.logWarning("common", "Validation failed: Event or attribute name is empty.", "{ 'status': 'failed', 'reason': 'empty_or_null_name', 'provided_name': '" + (str != null ? "empty" : "null") + "' }", "InsiderCore-isNameValid");
            return false;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return z;
        }
    }

    /**
     * A string resource with the given name, if one exists, supplies the actual image name to look
     * up. The lookup tries drawable first and mipmap second, and returns 0 when neither exists;
     * handleNotification then uses the app icon.
     */
    public static int getNotificationIconResId(Context context, String str) {
        int identifier = 0;
        try {
            Resources resources = context.getResources();
            String stringResource = getStringResource(context, str);
            if (stringResource != null) {
                str = stringResource;
            }
            identifier = resources.getIdentifier(str, "drawable", context.getPackageName());
            return identifier == 0 ? resources.getIdentifier(str, "mipmap", context.getPackageName()) : identifier;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return identifier;
        }
    }

    /**
     * Keys removed from an opened notification's extras by getNotificationPayload before the
     * payload is sent.
     */
    public static List getReservedPushKeys() {
        return Arrays.asList("mutable-content", "interactivePush", "category", "title", "insider_int_push", "channel", "notificationId", "message", "thread-id", "insider-test-push", "badge", "push_inapp", "enhanced_push_inapp", "inapp_test");
    }

    /**
     * True for null or empty text. Whitespace-only text counts as non-empty, so a title of a
     * single space passes.
     */
    public static boolean isNullOrEmpty(String str) {
        if (str != null) {
            try {
                if (!str.isEmpty()) {
                    return false;
                }
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
                return true;
            }
        }
        return true;
    }

    /**
     * Returns 0 when no id resource has that name.
     */
    public static int getIdResId(Context context, String str) {
        try {
            return context.getResources().getIdentifier(str, "id", context.getPackageName());
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return 0;
        }
    }

    /**
     * Reads the seconds value written by saveMobileInstallDate from the main preferences. 0 means
     * it was never written or the read failed.
     */
    public static long getMobileInstallDate(Context context) {
        try {
            return PreferencesProvider.getInstance().getSharedPreferences(context, "Insider").getLong("mobile_install_date", 0L);
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return 0L;
        }
    }

    /**
     * Uses the platform navigation_bar_height dimen only on devices without a permanent menu key.
     * It returns 0 when such a key exists, when the dimen is missing, or on error, and clamps a
     * negative size to 0.
     */
    public static int getNavigationBarHeightFromResources(Context context) {
        int i2 = 0;
        try {
            boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0 && !hasPermanentMenuKey) {
                i2 = resources.getDimensionPixelSize(identifier);
                LogHelper.logInfo("web_view", "Navigation bar height value is updated with resource.", "{'navigation_bar_height': " + i2 + "}", "StaticUtils-getNavigationBarHeightFromResources");
            } else {
                i2 = 0;
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return i2;
        }
        return i2 < 0 ? 0 : i2;
    }

    /**
     * Keys are cast to String, so a non-String key throws and stops the loop, but the entries
     * already added are returned. Values pass through toJsonCompatible, so a value that converts
     * to null removes its key instead of adding one.
     */
    public static JSONObject mapToJson(Map map) {
        JSONObject jSONObject = new JSONObject();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                jSONObject.put((String) entry.getKey(), toJsonCompatible(entry.getValue()));
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
        return jSONObject;
    }

    /**
     * Returns 0 when no layout resource has that name.
     */
    public static int getLayoutResId(Context context, String str) {
        try {
            return context.getResources().getIdentifier(str, "layout", context.getPackageName());
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return 0;
        }
    }

    /**
     * The first character must be a letter or digit and the rest letters, digits, hyphens or dots.
     * e.g. ab12-3.4 passes, while -ab, .ab and the empty string fail.
     */
    public static boolean isValidUdid(String str) {
        if (str != null) {
            try {
                return str.matches("^[a-zA-Z0-9][a-zA-Z0-9-\\.]*$");
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
            }
        }
        return false;
    }

    /**
     * Returns 0 when the platform status_bar_height dimen is missing. A negative size falls back
     * to 24 times the display density rounded up, e.g. density 2.75 gives 66 and density 1.5 gives
     * 36.
     */
    public static int getStatusBarHeightFromResources(Context context) {
        int i2 = 0;
        try {
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                i2 = context.getResources().getDimensionPixelSize(identifier);
                LogHelper.logInfo("web_view", "Status bar height value is updated with resource.", "{'status_bar_height': " + i2 + "}", "StaticUtils-getStatusBarHeightFromResources");
            }
            if (i2 < 0) {
                return (int) Math.ceil(24.0f * context.getResources().getDisplayMetrics().density);
            }
            return i2;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return i2;
        }
    }

    /**
     * Returns the same fixed version text on every call; the partner name that is read plays no
     * part in the result.
     */
    public static String getSdkVersion() {
        try {
            String str = AppState.partnerName;
            return "16.0.1-nh";
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return "";
        }
    }

    /**
     * Returns the cached identifier, loading it on the first call. If nothing usable is stored, it
     * creates, saves and caches a new random one. Later calls reuse the static value without
     * touching preferences.
     */
    public static String getUdid(Context context) {
        try {
            if (udid.isEmpty()) {
                String loadUdid = loadUdid(context);
                udid = loadUdid;
                if (loadUdid.isEmpty()) {
                    // A UUID has 32 hex characters once its hyphens are removed, and only the
                    // first 16 are kept.
                    udid = UUID.randomUUID().toString().replace("-", "").substring(0, udidLength);
                    saveUdid(context, udid);
                    // The install date is written only here, when a new identifier is created, so
                    // it marks the first run that found no stored identifier.
                    saveMobileInstallDate(context);
                }
            }
            return udid;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return "";
        }
    }

    /**
     * Prefers an identifier recovered from the cached attribute string; otherwise it reads the
     * udid preference. An invalid value is cleaned and written back before it is returned.
     */
    public static String loadUdid(Context context) {
        String string = "";
        try {
            // May set the static udid and overwrite the stored preference. That recovered value
            // then takes priority over the one read below.
            restoreUdidFromAttributes(context);
            String str = udid;
            string = str.isEmpty() ? PreferencesProvider.getInstance().getSharedPreferences(context, "Insider").getString("udid", "") : str;
            if (isValidUdid(string)) {
                return string;
            }
            try {
                // Removes every character other than letters, digits, dots and hyphens, e.g.
                // ab_12!x becomes ab12x. An empty stored value fails the check and stays empty,
                // which getUdid treats as missing.
                string = string.replaceAll("[^a-zA-Z0-9\\.\\-]+", "");
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
            }
            saveUdid(context, string);
            return string;
        } catch (Exception e3) {
            InsiderLogger.instance.logException(e3);
            return string;
        }
    }

    /**
     * Returns null when no string resource has that name, or on error. Callers read null as a
     * signal to keep the name they already have.
     */
    public static String getStringResource(Context context, String str) {
        try {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier(str, "string", context.getPackageName());
            if (identifier != 0) {
                return resources.getString(identifier);
            }
            return null;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return null;
        }
    }

    /**
     * True only if a running process whose name equals the package name has importance 100. A null
     * process list or an error gives false.
     */
    public static boolean isAppInForeground(Context context) {
        try {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return false;
            }
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.importance == 100 && runningAppProcessInfo.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return false;
        }
    }

    /**
     * apply writes to disk asynchronously, but later reads through the same SharedPreferences see
     * the new value at once.
     */
    public static void saveUdid(Context context, String str) {
        try {
            PreferencesProvider.getInstance().getSharedPreferences(context, "Insider").edit().putString("udid", str).apply();
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
    }

    /**
     * Applies the failure policy for the event type and returns the code to report; this is the
     * input code unless changed. STOP bodies are queued. FLUSH bodies are queued, and the code
     * becomes 1000, unless AppState.state is 4. START and WIZARD bodies are saved whole in the
     * main preferences under their consent keys, replacing any earlier one. Other types change
     * nothing.
     */
    public static int handleRequestFailure(int i2, EventType eventType, JSONObject jSONObject, Context context, String str) {
        try {
            switch (eventType) {
                case STOP:
                    queueRequest(eventType, jSONObject, context, str);
                    break;
                case FLUSH:
                    if (AppState.state != 4) {
                        queueRequest(eventType, jSONObject, context, str);
                        i2 = 1000;
                    }
                    break;
                case START:
                    if (context != null) {
                        try {
                            PreferencesProvider.getInstance().getSharedPreferences(context, "Insider").edit().putString("saved_gdpr_consent", jSONObject.toString()).apply();
                        } catch (Exception e2) {
                            InsiderLogger.instance.logException(e2);
                        }
                    }
                    break;
                case WIZARD:
                    if (context != null) {
                        try {
                            PreferencesProvider.getInstance().getSharedPreferences(context, "Insider").edit().putString("saved_mobile_gdpr_consent", jSONObject.toString()).apply();
                        } catch (Exception e3) {
                            InsiderLogger.instance.logException(e3);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e4) {
            InsiderLogger.instance.logException(e4);
        }
        return i2;
    }

    /**
     * Needs the cached location_enabled flag set to true plus both coarse and fine location
     * permission checks returning 0. On API 29 and above, the background location check must also
     * return 0. If the flag is missing or false, or any check fails or throws, the result is
     * false.
     */
    public static boolean isLocationEnabled(Context context) {
        try {
            SharedPreferences sharedPreferences = PreferencesProvider.getInstance().getSharedPreferences(context, "InsiderCache");
            if (sharedPreferences.contains("location_enabled") && sharedPreferences.getBoolean("location_enabled", false)) {
                boolean z = false;
                try {
                    boolean z2 = PermissionHelper.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 && PermissionHelper.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
                    if (z2 && Build.VERSION.SDK_INT >= 29) {
                        z2 = PermissionHelper.checkPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
                    }
                    z = z2;
                } catch (Exception e2) {
                    InsiderLogger.instance.logException(e2);
                }
                if (z) {
                    return true;
                }
            }
            return false;
        } catch (Exception e3) {
            InsiderLogger.instance.logException(e3);
            return false;
        }
    }

    /**
     * Reads notification_id first and notificationId second. Each may be an Integer or numeric
     * String. A non-numeric string throws inside Integer.parseInt and gives 0. A notification_id
     * of another type falls through to the second key.
     */
    public static int getNotificationId(Intent intent) {
        if (intent == null) {
            return 0;
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return 0;
            }
            if (extras.containsKey("notification_id")) {
                Object obj = extras.get("notification_id");
                if (obj instanceof Integer) {
                    return ((Integer) obj).intValue();
                }
                if (obj instanceof String) {
                    return Integer.parseInt((String) obj);
                }
            }
            if (extras.containsKey("notificationId")) {
                Object obj2 = extras.get("notificationId");
                if (obj2 instanceof Integer) {
                    return ((Integer) obj2).intValue();
                }
                if (obj2 instanceof String) {
                    return Integer.parseInt((String) obj2);
                }
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
        return 0;
    }

    /**
     * The system notification switch is checked first: if it is off, the result is false.
     * Otherwise a cached push_enabled flag decides, and only when it is present. Without the flag,
     * or on an error, the result is true.
     */
    public static boolean isPushEnabled(Context context) {
        try {
            if (!areNotificationsEnabled(context)) {
                return false;
            }
            SharedPreferences sharedPreferences = PreferencesProvider.getInstance().getSharedPreferences(context, "InsiderCache");
            if (sharedPreferences.contains("push_enabled")) {
                return sharedPreferences.getBoolean("push_enabled", false);
            }
            return true;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return true;
        }
    }

    /**
     * Measures the gap between the view's bottom and the bottom of the visible window frame. That
     * gap is returned only if it lies between 0 and a 180-based limit and is at least the resource
     * value; otherwise the resource value is returned, clamped to 0.
     */
    public static int getNavigationBarHeight(View view) {
        int i2 = 0;
        try {
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            Context context = view.getContext();
            int navigationBarHeightFromResources = getNavigationBarHeightFromResources(context);
            i2 = view.getBottom() - rect.bottom;
            float f2 = i2;
            float f3 = 0.0f;
            try {
                // 180 is converted with TypedValue.applyDimension against the display metrics to
                // give the largest gap accepted. If the conversion fails the limit stays 0, so any
                // positive gap is rejected.
                f3 = TypedValue.applyDimension(1, 180.0f, context.getResources().getDisplayMetrics());
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
            }
            // e.g. a 126 px gap with a 126 px resource value is returned as measured; a 0 px gap
            // with a 126 px resource value falls back to 126.
            if (!(f2 > f3) && i2 >= 0 && i2 >= navigationBarHeightFromResources) {
                return i2;
            }
            LogHelper.logInfo("web_view", "There was a problem calculating the navigation bar height.", "{'navigation_bar_height': " + i2 + "}", "StaticUtils-getNavigationBarHeight");
            i2 = getNavigationBarHeightFromResources(context);
        } catch (Exception e3) {
            InsiderLogger.instance.logException(e3);
            return i2;
        }
        return i2 < 0 ? 0 : i2;
    }

    /**
     * Reads the notification manager's switch, but on API levels above 32 returns the
     * POST_NOTIFICATIONS permission check for this process instead. If the manager call throws,
     * the notification app-op is queried by reflection; if that also fails, the result is false.
     */
    public static boolean areNotificationsEnabled(Context context) {
        boolean z;
        try {
            boolean areNotificationsEnabled = new NotificationManagerWrapper(context).manager.areNotificationsEnabled();
            return Build.VERSION.SDK_INT > 32 ? context.checkPermission("android.permission.POST_NOTIFICATIONS", android.os.Process.myPid(), android.os.Process.myUid()) == 0 : areNotificationsEnabled;
        } catch (Exception e2) {
            try {
                // Fallback for devices where the notification manager check fails: query the app op via reflection.
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                String packageName = context.getApplicationContext().getPackageName();
                int i2 = applicationInfo.uid;
                Class<?> cls = Class.forName(AppOpsManager.class.getName());
                Method method = cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                z = ((Integer) method.invoke(appOpsManager, (Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class), Integer.valueOf(i2), packageName)).intValue() == 0;
            } catch (Exception e3) {
                InsiderLogger.instance.logException(e3);
                z = false;
            }
            return z;
        }
    }

    /**
     * Sends one request and wraps the code and body in an HttpResponse. Bodies of queued types are
     * encrypted, recommendation requests use GET with a shorter timeout, and 2xx bodies of
     * encrypted response types are decrypted. When z is true, failures go through
     * handleRequestFailure, which may queue the body and change the code that is returned.
     */
    public static HttpResponse performRequest(String str, JSONObject jSONObject, Context context, boolean z, EventType eventType) {
        JSONObject jSONObject2 = jSONObject;
        Object result = "";
        int responseCode = -1;
        // Default connect and read timeout in milliseconds.
        int i2 = 10000;
        // Current epoch milliseconds as text. It goes in the ts header and is the encryption
        // input, unless a queued body supplies its own.
        String timestamp = String.valueOf(new Timestamp(System.currentTimeMillis()).getTime());
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(str);
            if (str.startsWith("https")) {
                httpURLConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            } else {
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            }
            String str3 = "POST";
            if (eventType == EventType.RECOMMENDATION) {
                i2 = 2000;
                str3 = "GET";
            }
            // Wizard requests carry a bearer token from the user session when there is one;
            // without a session or token they are sent without an Authorization header.
            if (eventType == EventType.WIZARD) {
                UserSession userSession = ServiceLocator.getInstance().getUserSession();
                if (userSession != null) {
                    String str4 = userSession.accessToken;
                    if (str4 != null && !str4.isEmpty()) {
                        httpURLConnection.setRequestProperty("Authorization", "Bearer ".concat(str4));
                    }
                }
            }
            // e.g. a STOP first sent with ts 1700000000123 is encrypted with that value. If it
            // fails, queueRequest stores the encrypted body with q-timestamp 1700000000123. A
            // later resend takes the else branch below, sending the same body with the same ts
            // header and removing the marker first.
            if (queuedRequestTypes.contains(eventType)) {
                // Queued payloads were stored already encrypted together with their original timestamp.
                if (!jSONObject.has("q-timestamp")) {
                    jSONObject2 = CryptoUtils.encrypt(timestamp, jSONObject);
                } else {
                    timestamp = jSONObject.getString("q-timestamp");
                    jSONObject.remove("q-timestamp");
                }
                // Analytics gets a copy of the outgoing body with the timestamp added as ts; the
                // body actually sent does not contain that field.
                AnalyticsLogger.logPayload(getRequestEvent(eventType), new JSONObject(jSONObject2.toString()).put("ts", timestamp));
                if (eventType == EventType.START) {
                    LogHelper.logInfo("common", "Start request has been encrypted.", "{'body': '" + jSONObject2 + "', 'ts': '" + timestamp + "'}", "StaticUtils-startRequest");
                }
            }
            httpURLConnection.setRequestProperty("ts", timestamp);
            httpURLConnection.setReadTimeout(i2);
            httpURLConnection.setConnectTimeout(i2);
            httpURLConnection.setRequestMethod(str3);
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            httpURLConnection.setRequestProperty("X-Requested-With", AppState.partnerName);
            // Only non-GET requests write a body, as UTF-8 JSON text; GET requests send headers
            // only.
            if (!str3.equals("GET")) {
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "utf-8"));
                bufferedWriter.write(jSONObject2.toString());
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
            }
            responseCode = httpURLConnection.getResponseCode();
            // Any 2xx code counts as success. Other codes leave the result as empty text without
            // reading the error stream.
            boolean z2 = responseCode >= 200 && responseCode < 300;
            String str2;
            if (z2) {
                try {
                    str2 = readStream(httpURLConnection.getInputStream());
                } catch (UnknownHostException | SocketTimeoutException | ConnectException | SSLHandshakeException unused) {
                    if (z) {
                        responseCode = handleRequestFailure(responseCode, eventType, jSONObject2, context, timestamp);
                    }
                    return new HttpResponse(responseCode, 16, "");
                }
                result = str2;
                // Decryption uses the ts header sent back by the server, not the request
                // timestamp.
                if (encryptedResponseTypes.contains(eventType)) {
                    String headerField = httpURLConnection.getHeaderField("ts");
                    if (eventType == EventType.START) {
                        LogHelper.logInfo("common", "Start response will be decrypted.", "{'body': '" + str2 + "', 'ts': '" + headerField + "'}", "StaticUtils-startRequest");
                    }
                    str2 = CryptoUtils.decrypt(str2, headerField);
                    result = str2;
                }
            } else {
                str2 = "";
                result = str2;
            }
            httpURLConnection.disconnect();
            if ((!z2 || str2.equals("")) && eventType == EventType.IDENTITY) {
                LogHelper.logInfo("common", "Request identity failed with response code: " + responseCode + ", insider_id: " + str2, "{}", "StaticUtils-startRequest");
            }
            // e.g. a STOP that gets 503 is queued and still reports 503, while a FLUSH with
            // AppState.state other than 4 is queued and reports 1000.
            if (!z2 && z) {
                responseCode = handleRequestFailure(responseCode, eventType, jSONObject2, context, timestamp);
            }
            return new HttpResponse(responseCode, 16, result);
        } catch (UnknownHostException | SocketTimeoutException | ConnectException | SSLHandshakeException unused2) {
            responseCode = -1;
            if (z) {
                responseCode = handleRequestFailure(responseCode, eventType, jSONObject2, context, timestamp);
            }
            return new HttpResponse(responseCode, 16, "");
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return new HttpResponse(responseCode, 16, result);
        } finally {
            // Runs on every exit, including the early returns, so the connection is released even
            // after it was already disconnected on the success path.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Recovers an identifier from the cached attributes string and, if one is found, makes it the
     * in-memory and stored udid. The string is parsed as map text, not as JSON.
     */
    public static void restoreUdidFromAttributes(Context context) {
        try {
            String string = PreferencesProvider.getInstance().getSharedPreferences(context, "InsiderCache").getString("insider_attributes", "{}");
            String str = "";
            try {
                // e.g. {name=x, udid=ab12, age=3} loses its braces and is split on comma-space,
                // and the udid= entry yields ab12. A value that itself contains comma-space would
                // be cut at that point.
                for (String str2 : string.replaceAll("^\\{|\\}$", "").split(", ")) {
                    if (str2.startsWith("udid=")) {
                        str = str2.replace("udid=", "");
                        break;
                    }
                }
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
            }
            try {
                str = str.replaceAll("[^a-zA-Z0-9\\.\\-]+", "");
            } catch (Exception e3) {
                InsiderLogger.instance.logException(e3);
            }
            // An empty result, from a missing entry or one with no allowed characters, leaves both
            // the static and the stored value untouched.
            if (!str.isEmpty()) {
                udid = str;
                PreferencesProvider.getInstance().getSharedPreferences(context, "Insider").edit().putString("udid", udid).apply();
            }
        } catch (Exception e4) {
            InsiderLogger.instance.logException(e4);
        }
    }

    /**
     * Copies every non-null map entry as a String extra, except the transport keys and the image
     * and button data. The extras target the notification activity that opens when the
     * notification is tapped.
     */
    public static Intent createPushIntent(Context context, Map map) {
        Intent intent = new Intent(context, (Class<?>) InsiderActivity.class);
        List list = Arrays.asList("from", "collapse_key", "image_url", "buttons");
        for (String str : (Set<String>) map.keySet()) {
            Object obj = map.get(str);
            if (obj != null && str != null && !list.contains(str)) {
                intent.putExtra(str, String.valueOf(obj));
            }
        }
        return intent;
    }

    /**
     * Synchronized together with queueRequest, so queuing and draining cannot interleave.
     */
    public static synchronized void sendQueuedRequests(Context context) {
        try {
            String endpoint = HashUtils.getEndpoint(2);
            SharedPreferences sharedPreferences = PreferencesProvider.getInstance().getSharedPreferences(context, "InsiderQueue");
            Map<String, ?> all = sharedPreferences.getAll();
            if (!all.isEmpty()) {
                // The queue is cleared before resending. A resend that fails again is requeued
                // under the same key, because performRequest reuses the stored q-timestamp and the
                // STOP policy queues it again.
                sharedPreferences.edit().clear().apply();
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    try {
                        // Every stored body is resent as STOP to endpoint 2 with queuing on,
                        // whatever type it was queued under.
                        performRequest(endpoint, new JSONObject((String) entry.getValue()), context, true, EventType.STOP);
                    } catch (Exception e2) {
                        InsiderLogger.instance.logException(e2);
                    }
                }
            }
        } catch (Exception e3) {
            InsiderLogger.instance.logException(e3);
        }
    }

    /**
     * Downloads and decodes one image with 10 second connect and read timeouts. Connection and
     * response-code errors disconnect and rethrow, which lets getBitmapFromUrl retry.
     */
    public static Bitmap downloadBitmap(String str) throws IOException {
        URL url = new URL(str);
        HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        httpURLConnection.setDoInput(true);
        httpURLConnection.setConnectTimeout(10000);
        httpURLConnection.setReadTimeout(10000);
        int responseCode;
        try {
            httpURLConnection.connect();
            responseCode = httpURLConnection.getResponseCode();
        } catch (IOException | RuntimeException e) {
            httpURLConnection.disconnect();
            throw e;
        }
        if (responseCode != 200) {
            httpURLConnection.disconnect();
            // A non-200 code is logged and null is returned without throwing, so the caller does
            // not retry.
            ErrorLogger.logError(HashUtils.withPrefix(responseCode, "HTTP error code: "));
            return null;
        }
        // decodeStream returns null for data that is not a decodable image; the stream is closed
        // and the connection dropped in either case.
        try (InputStream inputStream = httpURLConnection.getInputStream()) {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            httpURLConnection.disconnect();
        }
    }

    /**
     * Finds the color resource named by a string resource called
     * insider_notification_circle_color, falling back to that name itself, and sets it on the
     * shared builder.
     */
    public static void applyNotificationColor(Context context) {
        int color = 0;
        int identifier;
        try {
            Resources resources = context.getResources();
            String str = "insider_notification_circle_color";
            String stringResource = getStringResource(context, "insider_notification_circle_color");
            if (stringResource != null) {
                str = stringResource;
            }
            identifier = resources.getIdentifier(str, "color", context.getPackageName());
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            identifier = 0;
        }
        if (identifier != 0) {
            try {
                color = context.getColor(identifier);
            } catch (Exception e3) {
                InsiderLogger.instance.logException(e3);
            }
        }
        // A resolved value of 0 counts as unset and leaves the builder's color as it was.
        if (color != 0) {
            notificationBuilder.color = color;
        }
    }

    /**
     * Scans the notification ringtones of the RingtoneManager type 2. The match builds a URI from
     * column 2, a slash, and column 0. Null is returned when nothing matches or on error.
     */
    public static Uri getRingtoneUri(Context context, String str) {
        Uri uri = null;
        try {
            RingtoneManager ringtoneManager = new RingtoneManager(context);
            ringtoneManager.setType(2);
            Cursor cursor = ringtoneManager.getCursor();
            while (cursor.moveToNext()) {
                String string = cursor.getString(0);
                String string2 = cursor.getString(2);
                // The column 1 title is lowercased before comparing, so str must be lowercase to
                // match. When several rows match, the last one wins.
                if (cursor.getString(1).toLowerCase().equals(str)) {
                    uri = Uri.parse(string2 + "/" + string);
                }
            }
            return uri;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return uri;
        }
    }

    public static void saveMobileInstallDate(Context context) {
        try {
            // Stores the install time in seconds; getUdid calls this only when it creates a new
            // identifier.
            PreferencesProvider.getInstance().getSharedPreferences(context, "Insider").edit().putLong("mobile_install_date", getCurrentTimeSeconds()).apply();
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
    }

    /**
     * An optional bool resource decides; when the resource is missing or the lookup fails, the
     * answer is TRUE.
     */
    public static Boolean isAdvancedNotificationIconEnabled(Context context) {
        try {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("insider_advanced_notification_icon_flag", "bool", context.getPackageName());
            return identifier != 0 ? Boolean.valueOf(resources.getBoolean(identifier)) : Boolean.TRUE;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return Boolean.TRUE;
        }
    }

    /**
     * Builds the deduplication key from the day number, notification id and campaign extras. When
     * no positive id exists, the id is replaced by the hash of the campaign fields so that repeats
     * of the same campaign still collide.
     */
    public static String buildUniqueKey(Intent intent, long j2) {
        try {
            int notificationId = getNotificationId(intent);
            String stringExtra = intent.getStringExtra("camp_id");
            String stringExtra2 = intent.getStringExtra("variant_id");
            String stringExtra3 = intent.getStringExtra("camp_type");
            String stringExtra4 = intent.getStringExtra("sent_at");
            if (notificationId <= 0) {
                // e.g. camp_id 12, camp_type 3, variant_id 7 and no sent_at give the basis 12|3|7|
                // and its String hashCode as the id.
                String basis = (stringExtra == null ? "" : stringExtra) + "|" + (stringExtra3 == null ? "" : stringExtra3) + "|" + (stringExtra2 == null ? "" : stringExtra2) + "|" + (stringExtra4 != null ? stringExtra4 : "");
                notificationId = basis.hashCode();
                LogHelper.logInfoObject("push", "Notification ID not found, using deterministic ID", new JSONObject().put("basis", basis).put("nid", notificationId), "StaticUtils-buildUniqueKeyWithDay");
            }
            // Null extras appear as the text null in the key, while the hash basis uses empty text
            // for them.
            return "ps_" + j2 + "|nid=" + notificationId + "|camp=" + stringExtra + "|type=" + stringExtra3 + "|var=" + stringExtra2 + "|sent=" + stringExtra4;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            // On error the key includes the current milliseconds, so it differs from keys built at
            // other times and the push is treated as new.
            return "ps_" + j2 + "|fallback=" + System.currentTimeMillis();
        }
    }

    /**
     * Joins all lines with their line breaks removed. Any read error returns empty text and
     * discards what was read so far.
     */
    public static String readStream(InputStream inputStream) {
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return sb.toString();
                }
                sb.append(readLine);
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return "";
        }
    }

    /**
     * Every value becomes a String through getString, so numbers turn into their text and nested
     * objects into their JSON text. Null input, or any error, gives null.
     */
    public static HashMap jsonToMap(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        try {
            HashMap hashMap = new HashMap();
            Iterator keys = jSONObject.keys();
            while (keys.hasNext()) {
                String str = (String) keys.next();
                hashMap.put(str, jSONObject.getString(str));
            }
            return hashMap;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return null;
        }
    }

    /**
     * START, and any type without a case here, maps to the generic encrypted-request event.
     */
    public static AnalyticsEvent getRequestEvent(EventType eventType) {
        switch (eventType) {
            case STOP:
                return AnalyticsEvent.sessionStopRequestEncrypted;
            case FLUSH:
                return AnalyticsEvent.flushingDataEncrypted;
            case MESSAGE_CENTER:
                return AnalyticsEvent.messageCenterRequestEncrypted;
            case IDENTITY:
                return AnalyticsEvent.identityRequestEncrypted;
            case LOGGING:
                return AnalyticsEvent.logSystemRequestEncrypted;
            default:
                return AnalyticsEvent.requestEncrypted;
        }
    }

    /**
     * Builds the session body with identity fields, a reason name and a device_info object. Reason
     * codes 1 to 5 map to default, login, reinit, flush and logout.
     */
    public static JSONObject buildSessionPayload(Context context, int i2, InsiderUser insiderUser) {
        String str;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("insider_id", insiderUser.getInsiderId());
            jSONObject.put("udid", getUdid(context));
            jSONObject.put("partner_name", AppState.partnerName);
            if (i2 == 1) {
                str = "default";
            } else if (i2 == 2) {
                str = "login";
            } else if (i2 == 3) {
                str = "reinit";
            } else if (i2 == 4) {
                str = "flush";
            } else {
                if (i2 != 5) {
                    // Any reason code outside 1 to 5 throws a NullPointerException, which the
                    // catch below handles, so the payload keeps only insider_id, udid and
                    // partner_name.
                    throw null;
                }
                str = "logout";
            }
            jSONObject.put("reason", str);
            ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
            concurrentHashMap.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            String str2 = "";
            try {
                str2 = Build.VERSION.RELEASE;
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
            }
            concurrentHashMap.put("os_version", str2);
            concurrentHashMap.put("push_enabled", Boolean.valueOf(isPushEnabled(context)));
            concurrentHashMap.put("location_enabled", Boolean.valueOf(isLocationEnabled(context)));
            // Registering a null receiver for the battery action returns the last sticky battery
            // intent without subscribing.
            Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int intExtra = registerReceiver != null ? registerReceiver.getIntExtra("level", -1) : -1;
            int intExtra2 = registerReceiver != null ? registerReceiver.getIntExtra("scale", -1) : -1;
            // Percent is level divided by scale times 100, truncated, e.g. 45 of 100 gives 45 and
            // 3 of 4 gives 75.
            concurrentHashMap.put("battery", Integer.valueOf((int) ((float) intExtra / intExtra2 * 100.0f)));
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // The first network queried connected gives wifi, otherwise the second connected gives
            // cellular, otherwise none. A null NetworkInfo throws and leaves device_info out.
            NetworkInfo.State state = connectivityManager.getNetworkInfo(1).getState();
            NetworkInfo.State state2 = NetworkInfo.State.CONNECTED;
            concurrentHashMap.put("connection", state == state2 ? "wifi" : connectivityManager.getNetworkInfo(0).getState() == state2 ? "cellular" : "none");
            concurrentHashMap.put("sdk_version", getSdkVersion());
            jSONObject.put("device_info", mapToJson(concurrentHashMap));
        } catch (Exception e3) {
            InsiderLogger.instance.logException(e3);
        }
        return jSONObject;
    }

    /**
     * Produces the opened-notification data from the intent extras. Reserved push keys are removed
     * first. When deep link JSON is present, extras whose keys are not in it or in the source and
     * button set are removed too. Button id and text from that JSON are copied in where the extras
     * lack them. The intent is modified in place.
     */
    public static JSONObject getNotificationPayload(Intent intent, JSONObject jSONObject) {
        try {
            Iterator it = getReservedPushKeys().iterator();
            while (it.hasNext()) {
                intent.removeExtra((String) it.next());
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String str : extras.keySet()) {
                    // A String interactive_deeplink extra replaces the passed JSON entirely.
                    if (str != null && extras.get(str) != null && str.equals("interactive_deeplink")) {
                        jSONObject = new JSONObject((String) extras.get(str));
                    }
                }
            }
            // e.g. JSON {"url":"x"} with extras source, url and camp_id keeps source and url and
            // removes camp_id. With null or empty JSON, every non-reserved extra is kept.
            if (jSONObject != null && jSONObject.length() > 0) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("source");
                arrayList.add("buttonId");
                arrayList.add("buttonText");
                Iterator keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String str2 = (String) keys.next();
                    if (str2 != null && str2.length() > 0 && !arrayList.contains(str2)) {
                        arrayList.add(str2);
                    }
                }
                JSONObject bundleToJson = bundleToJson(intent.getExtras());
                Iterator keys2 = bundleToJson.keys();
                while (keys2.hasNext()) {
                    String str3 = (String) keys2.next();
                    if (str3 != null && str3.length() > 0 && !arrayList.contains(str3)) {
                        intent.removeExtra(str3);
                    }
                }
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
        // Built from whatever extras remain, including when the filtering above failed partway.
        JSONObject bundleToJson2 = bundleToJson(intent.getExtras());
        if (jSONObject != null) {
            try {
                if (jSONObject.has("button_id") && !bundleToJson2.has("button_id")) {
                    bundleToJson2.put("button_id", jSONObject.get("button_id"));
                }
                if (jSONObject.has("button_text") && !bundleToJson2.has("button_text")) {
                    bundleToJson2.put("button_text", jSONObject.get("button_text"));
                }
            } catch (JSONException e3) {
                InsiderLogger.instance.logException(e3);
            }
        }
        return bundleToJson2;
    }

    /**
     * Converts each extra through toJsonCompatible, so extras that convert to null leave out their
     * key; null input gives an empty object.
     */
    public static JSONObject bundleToJson(Bundle bundle) {
        JSONObject jSONObject = new JSONObject();
        if (bundle != null) {
            try {
                if (bundle.keySet() != null) {
                    for (String str : bundle.keySet()) {
                        jSONObject.put(str, toJsonCompatible(bundle.get(str)));
                    }
                }
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
            }
        }
        return jSONObject;
    }

    /**
     * Adds one action button to the given builder from JSON of the form id, text and deep_links.
     * The button opens the notification activity with the notification id, button data and push
     * map as extras. A JSON error skips only this button.
     */
    public static void addNotificationButton(Context context, NotificationBuilder notificationBuilder2, JSONObject jSONObject, int i2, Map map) {
        try {
            int i3 = jSONObject.getInt("id");
            String string = jSONObject.getString("text");
            JSONArray jSONArray = jSONObject.getJSONArray("deep_links");
            Intent intent = new Intent(context, (Class<?>) InsiderActivity.class);
            intent.putExtra("notificationId", i2);
            intent.putExtra("buttonId", i3);
            intent.putExtra("buttonText", string);
            // Map values are cast to String; a non-String value throws ClassCastException, which
            // this method does not catch.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (!((String) entry.getKey()).equals("image_url") && !((String) entry.getKey()).equals("buttons")) {
                    intent.putExtra((String) entry.getKey(), (String) entry.getValue());
                }
            }
            JSONObject jSONObject2 = new JSONObject();
            // Each deep link entry becomes one field, e.g. [{"key":"url","value":"x"}] becomes
            // {"url":"x"}, which is stored as text.
            for (int i4 = 0; i4 < jSONArray.length(); i4++) {
                JSONObject jSONObject3 = jSONArray.getJSONObject(i4);
                jSONObject2.put(jSONObject3.getString("key"), jSONObject3.get("value"));
            }
            intent.putExtra("ins_push_buttons", String.valueOf(jSONObject2));
            // The request code is the notification id plus the button id, e.g. notification 500
            // with button 2 gives 502, so each button gets its own PendingIntent.
            PendingIntent activity = PendingIntent.getActivity(context, i2 + i3, intent, 201326592);
            Bundle bundle = new Bundle();
            CharSequence title = NotificationBuilder.limitText(string);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            if (!arrayList.isEmpty()) {
                arrayList.toArray(new NotificationPerson[arrayList.size()]);
            }
            NotificationPerson[] persons = arrayList2.isEmpty() ? null : (NotificationPerson[]) arrayList2.toArray(new NotificationPerson[arrayList2.size()]);
            notificationBuilder2.actions.add(new NotificationAction(null, title, activity, bundle, persons, true, true));
        } catch (JSONException e2) {
            InsiderLogger.instance.logException(e2);
        }
    }

    /**
     * Reports the campaign receipt to analytics only when camp_id, camp_type and variant_id are
     * all present. Their values must be numeric strings; otherwise parseInt throws and nothing is
     * logged. z is recorded as is_amplified.
     */
    public static void trackCampaignReceipt(Context context, SharedPreferences sharedPreferences, Map map, boolean z) {
        try {
            if (map.containsKey("camp_id") && map.containsKey("camp_type") && map.containsKey("variant_id")) {
                String str = AppState.partnerName;
                // An empty in-memory partner name falls back to the value cached in the given
                // preferences.
                String string = str.length() == 0 ? sharedPreferences.getString("partner_name", "") : str;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("udid", getUdid(context));
                jSONObject.put("insider_id", PreferencesProvider.getInstance().getSharedPreferences(context, "Insider").getString("insider_id", ""));
                jSONObject.put("partner_name", string);
                jSONObject.put("camp_id", Integer.parseInt((String) map.get("camp_id")));
                jSONObject.put("camp_type", Integer.parseInt((String) map.get("camp_type")));
                jSONObject.put("variant_id", Integer.parseInt((String) map.get("variant_id")));
                jSONObject.put("timestamp", getCurrentTimeSeconds());
                jSONObject.put("is_amplified", z);
                // Replaces the insider_id read from preferences above with the current user's id.
                jSONObject.put("insider_id", InsiderLogger.instance.getUser().getInsiderId());
                AnalyticsLogger.logWithValue(AnalyticsEvent.assurance, 4, String.valueOf(jSONObject));
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
    }

    /**
     * Downloads each interactive item image within a per-image byte budget, saves it to a private
     * directory, and points the item at the saved path before showing the notification through
     * BundleBuilder. If no items remain or showing fails, a dismiss broadcast for campaign id plus
     * notification id is sent instead.
     */
    public static void setupInteractivePush(Context context, Map map, Notification notification, int i2, Intent intent, int i3) {
        InteractivePushData pushData = InteractivePushHelper.parsePayload((String) map.get("insider_int_push"));
        String str = (String) map.get("camp_id");
        try {
            ArrayList arrayList = pushData.items;
            // The directory is named per campaign id and notification id, and old contents are
            // deleted so files from an earlier push with the same key are not reused.
            File dir = new ContextWrapper(context).getDir("interactive_push-" + str + i2, 0);
            if (dir.isDirectory()) {
                InteractivePushHelper.deleteDirectory(dir);
            }
            int size = arrayList.size();
            int integer;
            try {
                Resources resources = context.getResources();
                int identifier = resources.getIdentifier("config_notificationStripRemoteViewSizeBytes", "integer", "android");
                if (identifier != 0) {
                    integer = resources.getInteger(identifier);
                    // The platform's remote view size limit is used only above 1,000,000; a
                    // smaller or missing value, or an error, gives 5,000,000.
                    if (integer <= 1000000) {
                        integer = 5000000;
                    }
                } else {
                    integer = 5000000;
                }
            } catch (Exception e3) {
                InsiderLogger.instance.logException(e3);
                integer = 5000000;
            }
            // Type 2 reserves one extra share, e.g. 3 items with 5,000,000 bytes gives 1,250,000
            // per image, against 1,666,666 for other types. Zero items of another type divide by
            // zero, and the catch below leaves an empty list.
            int i4 = integer / (pushData.type == 2 ? size + 1 : size);
            int i5 = 0;
            while (i5 < size) {
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) arrayList.get(i5);
                Bitmap bitmap = InteractivePushHelper.loadBitmap(context, pushData.type, i4, (String) concurrentHashMap.get("image_url"));
                // One failed load or save empties the whole list, so the push ends in the dismiss
                // broadcast below rather than showing a partial set.
                if (bitmap == null) {
                    arrayList.clear();
                    break;
                }
                String savedPath = InteractivePushHelper.saveBitmap(bitmap, dir, String.valueOf(i5));
                if (savedPath.equals("")) {
                    bitmap.recycle();
                    arrayList.clear();
                    break;
                }
                // Later steps read the local file path in place of the original URL.
                concurrentHashMap.put("image_url", savedPath);
                i5++;
            }
            pushData.items = arrayList;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
        boolean z = false;
        // An empty list skips showing entirely, which leaves z false.
        if (pushData.items.size() > 0) {
            intent.putExtra("interactivePush", pushData);
            if (pushData.type != 2) {
                z = BundleBuilder.showNotification(i3, notification, context, intent);
            } else {
                intent.putExtra("interactiveType", 2);
                z = BundleBuilder.showInteractiveNotification(i3, notification, context, intent);
            }
        }
        if (z) {
            return;
        }
        context.sendBroadcast(InteractivePushHelper.createDismissIntent(context, ((String) map.get("camp_id")) + i2));
    }

    /**
     * Fills the shared builder with tap and delete intents, sound, icon, texts, auto-cancel,
     * priority and buttons. The delete intent is set only for interactive pushes; a sound key
     * switches defaults from 7 to 6 and attaches the resolved sound.
     */
    public static void configureNotification(Context context, Map map, Intent intent, int i2, int i3) {
        if (map.containsKey("insider_int_push")) {
            intent.putExtra("notificationId", i2);
            NotificationBuilder notificationBuilder2 = notificationBuilder;
            String str = CommonUtils.appendInt(new StringBuilder(), (String) map.get("camp_id"), i2);
            PendingIntent pendingIntent;
            try {
                Intent dismissIntent = InteractivePushHelper.createDismissIntent(context, str);
                // The request code is the current time in milliseconds cast to int, so pushes
                // built at different milliseconds get separate PendingIntents.
                pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), dismissIntent, 201326592);
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
                pendingIntent = null;
            }
            notificationBuilder2.notification.deleteIntent = pendingIntent;
        }
        PendingIntent activity = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 201326592);
        if (map.containsKey("sound")) {
            NotificationBuilder notificationBuilder3 = notificationBuilder;
            Uri soundUri = NotificationHelper.getSoundUri(context, (String) map.get("sound"));
            Notification notification = notificationBuilder3.notification;
            notification.sound = soundUri;
            // -1 leaves the legacy stream unset so that the audio attributes below decide how the
            // sound plays.
            notification.audioStreamType = -1;
            notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
            notificationBuilder3.setDefaults(6);
        } else {
            notificationBuilder.setDefaults(7);
        }
        NotificationBuilder notificationBuilder4 = notificationBuilder;
        notificationBuilder4.notification.icon = i3;
        notificationBuilder4.contentTitle = NotificationBuilder.limitText((CharSequence) map.get("title"));
        notificationBuilder4.contentText = NotificationBuilder.limitText((CharSequence) map.get("message"));
        CharSequence charSequence = (CharSequence) map.get("message");
        Notification notification2 = notificationBuilder4.notification;
        notification2.tickerText = NotificationBuilder.limitText(charSequence);
        notificationBuilder4.contentIntent = activity;
        notificationBuilder4.setFlag(16, true);
        int i4 = 0;
        try {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("insider_notification_push_priority", "integer", context.getPackageName());
            if (identifier != 0) {
                i4 = resources.getInteger(identifier);
            }
        } catch (Exception e3) {
            InsiderLogger.instance.logException(e3);
            i4 = 0;
        }
        // Negative configured priorities are raised to 0; a missing resource or an error also
        // gives 0.
        int i5 = i4 <= 0 ? 0 : i4;
        notificationBuilder.priority = i5;
        if (map.containsKey("buttons")) {
            try {
                // The buttons value is JSON array text, which handleNotification copies from
                // push_buttons. A parse error skips every remaining button.
                JSONArray jSONArray = new JSONArray((String) map.get("buttons"));
                for (int i6 = 0; i6 < jSONArray.length(); i6++) {
                    addNotificationButton(context, notificationBuilder, jSONArray.getJSONObject(i6), i2, map);
                }
            } catch (JSONException e4) {
                InsiderLogger.instance.logException(e4);
            }
        }
    }

    /**
     * Validates and renders one push. Empty or disabled pushes are discarded, test pushes are
     * skipped in the foreground, pushes from other sources only set up their channel, and silent
     * ones are only tracked. Other pushes are built with the shared builder, given a group summary
     * when needed, and posted under their notification id.
     */
    public static void handleNotification(Context context, Map map, boolean z) {
        String str;
        String str2;
        try {
            boolean isPushEnabled = isPushEnabled(context);
            boolean z2 = true;
            try {
                String str3 = (String) map.get("title");
                String str4 = (String) map.get("message");
                if (!isNullOrEmpty(str3) && !isNullOrEmpty(str4)) {
                    z2 = false;
                }
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
            }
            // received_at is added before the discard checks, so even discarded pushes log it.
            map.put("received_at", String.valueOf(getCurrentTimeSeconds()));
            if (map.containsKey("push_buttons") && map.get("push_buttons") != null) {
                try {
                    // Parsing and reserialising validates push_buttons. Invalid text is logged and
                    // leaves any existing buttons value untouched.
                    map.put("buttons", new JSONArray((String) map.get("push_buttons")).toString());
                } catch (JSONException e4) {
                    InsiderLogger.instance.logException(e4);
                }
            }
            if (!isPushEnabled || z2) {
                LogHelper.logInfoObject("push", "Push message rendering discarded.", new JSONObject().put("push_content", mapToJson(map)).put("is_empty_push", z2).put("is_push_enabled_in_app_settings", isPushEnabled), "StaticUtils-handleNotificationCommon");
                return;
            }
            LogHelper.logInfoObject("push", "Push received.", mapToJson(map), "StaticUtils-handleNotificationCommon");
            AnalyticsLogger.logPayload(AnalyticsEvent.pushReceived, mapToJson(map));
            SharedPreferences sharedPreferences = PreferencesProvider.getInstance().getSharedPreferences(context, "InsiderCache");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (map.containsKey("channel")) {
                String string = new JSONObject((String) map.get("channel")).getString("channel_name");
                // e.g. channel name Daily Deals gives the group key ins_daily_deals; only spaces
                // are replaced.
                String replace = string.toLowerCase(Locale.ROOT).replace(" ", "_");
                str2 = "ins_".concat(replace);
                str = string;
            } else {
                str = "";
                str2 = str;
            }
            // Test pushes are dropped while the app is in the foreground, after the channel is
            // read but before any tracking.
            if (map.containsKey("test_contents") && isAppInForeground(context)) {
                return;
            }
            // Only pushes whose source is the literal Insider are rendered; others just get their
            // channel created on API 26 and above.
            if (!map.containsKey("source") || !((String) map.get("source")).equals("Insider")) {
                if (map.containsKey("channel") && Build.VERSION.SDK_INT >= 26) {
                    NotificationHelper.setupChannel(context, null, notificationManager, (String) map.get("channel"));
                }
                return;
            }
            trackCampaignReceipt(context, sharedPreferences, map, z);
            if (map.containsKey("deliver_silently") && ((String) map.get("deliver_silently")).equals("true")) {
                return;
            }
            int nextInt;
            // A missing, blank or non-numeric id is replaced by a random one from 0 to 2147483645.
            if (map.get("notification_id") != null && !((String) map.get("notification_id")).trim().isEmpty()) {
                try {
                    nextInt = Integer.parseInt((String) map.get("notification_id"));
                } catch (NumberFormatException e5) {
                    nextInt = ThreadLocalRandom.current().nextInt(0, 2147483646);
                }
            } else {
                nextInt = ThreadLocalRandom.current().nextInt(0, 2147483646);
            }
            // Cancelling first means a push reusing an id replaces the earlier notification rather
            // than updating it.
            notificationManager.cancel(nextInt);
            Intent createPushIntent = createPushIntent(context, map);
            createPushIntent.putExtra("notification_id", nextInt);
            // The builder must be replaced before the helpers below, because each of them reads
            // and mutates the static field.
            notificationBuilder = new NotificationBuilder(context, "");
            setImageForPush(map);
            Bitmap defaultLargeIcon = NotificationHelper.getDefaultLargeIcon(context);
            if (defaultLargeIcon != null) {
                notificationBuilder.setLargeIcon(defaultLargeIcon);
            }
            if (map.containsKey("ins_dl_internal")) {
                createPushIntent.putExtra("ins_dl_internal", (String) map.get("ins_dl_internal"));
            } else if (map.containsKey("ins_dl_external")) {
                createPushIntent.putExtra("ins_dl_external", (String) map.get("ins_dl_external"));
            }
            int notificationIconResId = getNotificationIconResId(context, "insider_notification_icon");
            if (notificationIconResId == 0) {
                notificationIconResId = context.getApplicationInfo().icon;
            }
            configureNotification(context, map, createPushIntent, nextInt, notificationIconResId);
            applyNotificationColor(context);
            if (map.containsKey("channel") && Build.VERSION.SDK_INT >= 26) {
                NotificationHelper.setupChannel(context, notificationBuilder, notificationManager, (String) map.get("channel"));
            }
            if (!str2.isEmpty()) {
                notificationBuilder.groupKey = str2;
            }
            // Built before setupInteractivePush so that method can show it with the stored images;
            // the plain notify below still runs afterwards.
            Notification notification = notificationBuilder.build();
            if (map.containsKey("insider_int_push")) {
                setupInteractivePush(context, map, notification, nextInt, createPushIntent, notificationIconResId);
            }
            // Runs before notify, so the count of group members excludes this push.
            postGroupSummary(str2, str, notificationManager, context);
            notificationManager.notify(nextInt, notification);
        } catch (Exception e3) {
            InsiderLogger.instance.logException(e3);
        }
    }

    /**
     * Keeps at most 20 keys with the prefix for day j2. When 20 or more already exist, one of them
     * is removed before the caller adds the next. The key removed is the first in the preferences
     * map's iteration order.
     */
    public static void enforceKeyLimit(SharedPreferences sharedPreferences, long j2) {
        try {
            ArrayList arrayList = new ArrayList();
            String concatLong = CommonUtils.concatLong(j2, "ps_");
            for (String str : sharedPreferences.getAll().keySet()) {
                if (str.startsWith(concatLong)) {
                    arrayList.add(str);
                }
            }
            if (arrayList.size() >= 20) {
                String str2 = (String) arrayList.get(0);
                sharedPreferences.edit().remove(str2).apply();
                LogHelper.logInfoObject("push", "Removed oldest push_session key (max 20 limit)", new JSONObject().put("removed_key", str2), "StaticUtils-enforceKeyLimit");
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
    }

    /**
     * Posts an auto-cancelling group summary with the app's push icon when exactly one active
     * notification already belongs to the group. With the new push, that group then has two
     * members. An empty group key or channel name skips it.
     */
    public static void postGroupSummary(String str, String str2, NotificationManager notificationManager, Context context) {
        try {
            if (!str.isEmpty() && !str2.isEmpty()) {
                boolean z2 = false;
                int i2 = 0;
                for (StatusBarNotification statusBarNotification : notificationManager.getActiveNotifications()) {
                    // String.valueOf turns a null group into the text null, which never equals a
                    // non-empty ins_ key.
                    if (String.valueOf(statusBarNotification.getNotification().getGroup()).equals(str)) {
                        i2++;
                        z2 = true;
                    }
                }
                if (z2 && i2 == 1) {
                    NotificationBuilder notificationBuilder2 = new NotificationBuilder(context, "");
                    int notificationIconResId = getNotificationIconResId(context, "insider_notification_icon");
                    if (notificationIconResId == 0) {
                        notificationIconResId = context.getApplicationInfo().icon;
                    }
                    notificationBuilder2.notification.icon = notificationIconResId;
                    notificationBuilder2.groupKey = str;
                    notificationBuilder2.channelName = str2;
                    notificationBuilder2.setFlag(16, true);
                    notificationBuilder2.groupSummary = true;
                    notificationManager.notify(ThreadLocalRandom.current().nextInt(0, 2147483646) * 10, notificationBuilder2.build());
                }
            }
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
        }
    }

    /**
     * Marks the body with its timestamp so performRequest reuses it on resend, then stores it in
     * the queue preferences. A null context stores nothing. The passed JSONObject is modified.
     */
    public static synchronized void queueRequest(EventType eventType, JSONObject jSONObject, Context context, String str) {
        if (context != null) {
            try {
                jSONObject.put("q-timestamp", str);
                // The key is built from the timestamp, so queuing again with the same timestamp
                // overwrites the earlier entry.
                PreferencesProvider.getInstance().getSharedPreferences(context, "InsiderQueue").edit().putString("sessionQueueSize_" + str, jSONObject.toString()).apply();
                AnalyticsLogger.logWithValue(AnalyticsEvent.requestAddedToQueue, 4, eventType.toString());
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
            }
        }
    }

    /**
     * Treats a push as a duplicate when its key for the current day is already in the cache
     * preferences. Otherwise it trims that day's keys and records this one, so a second call with
     * the same intent on the same day returns true.
     */
    public static boolean isDuplicatePush(Context context, Intent intent) {
        try {
            // The day number is whole days since the epoch, e.g. 1700000000 s divided by 86400
            // gives 19675.
            long currentTimeSeconds = getCurrentTimeSeconds() / 86400;
            String buildUniqueKey = buildUniqueKey(intent, currentTimeSeconds);
            SharedPreferences sharedPreferences = PreferencesProvider.getInstance().getSharedPreferences(context, "InsiderCache");
            try {
                if (sharedPreferences.contains(buildUniqueKey)) {
                    LogHelper.logInfoObject("push", "push_session skipped (duplicate detected)", new JSONObject().put("key", buildUniqueKey), "StaticUtils-isKeySeenInDisk");
                    return true;
                }
            } catch (Exception e2) {
                InsiderLogger.instance.logException(e2);
            }
            // Trimming runs before the put, so the limit is checked against the keys that exist
            // before this one is added.
            enforceKeyLimit(sharedPreferences, currentTimeSeconds);
            try {
                sharedPreferences.edit().putBoolean(buildUniqueKey, true).apply();
                LogHelper.logInfoObject("push", "push_session allowed (first time)", new JSONObject().put("key", buildUniqueKey), "StaticUtils-markKeyAsSeen");
            } catch (Exception e3) {
                InsiderLogger.instance.logException(e3);
            }
            return false;
        } catch (Exception e4) {
            InsiderLogger.instance.logException(e4);
            return false;
        }
    }

    /**
     * Accepts only values that are String, Number, List, Map, Boolean or arrays. Every other value
     * is gathered into one comma-separated text and logged, e.g. a Date value fails the whole map.
     * A null map is rejected with its own message.
     */
    public static boolean isValidEventParameters(String str, ConcurrentHashMap concurrentHashMap) {
        StringBuilder sb = new StringBuilder();
        try {
            JSONObject put = new JSONObject().put("event_name", str).put("event_parameters", mapToJson(concurrentHashMap)).put("isValidEventParameters", false);
            if (concurrentHashMap == null) {
                LogHelper.logErrorObject("error", "Parameters must be a dictionary.", put, "StaticUtil-isValidEventParameters");
                return false;
            }
            Iterator it = concurrentHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object value = entry.getValue();
                if (((String) entry.getKey()) == null) {
                    LogHelper.logErrorObject("error", "Parameter key is not a string.", put, "StaticUtil-isValidEventParameters");
                    return false;
                }
                if (!(value instanceof String) && !(value instanceof Number) && !(value instanceof List) && !(value instanceof Map) && !(value instanceof Boolean) && !value.getClass().isArray()) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(value);
                }
            }
            if (sb.length() > 0) {
                LogHelper.logErrorObject("error", "The event parameter is not valid.", put.put("invalid_value", sb.toString()), "StaticUtil-isValidEventParameters");
                return false;
            }
            return true;
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return false;
        }
    }

    /**
     * Takes the distance from the view's top to the top of the visible window frame. The value is
     * kept when it lies between 0 and the view's height; otherwise the resource value is used. On
     * an exception, the last computed value is returned unclamped.
     */
    public static int getStatusBarHeight(View view) {
        int i3 = 0;
        try {
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            Context context = view.getContext();
            int top = view.getTop();
            i3 = rect.top - top;
            if (i3 <= view.getHeight() && i3 >= 0) {
                return i3;
            }
            LogHelper.logInfo("web_view", "There was a problem calculating the navigation bar height.", "{'status_bar_height': " + i3 + "}", "StaticUtils-getStatusBarHeight");
            return getStatusBarHeightFromResources(context);
        } catch (Exception e2) {
            InsiderLogger.instance.logException(e2);
            return i3;
        }
    }
}
