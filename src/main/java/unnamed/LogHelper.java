/*
 * Collects SDK log entries as JSON objects in a static pending array and sends them in batches.
 * Each entry starts from a shared set of common parameters (session, flush id, device, identity,
 * platform and app versions). It then adds its own type, message, attributes, timestamp, level and
 * debug info. flushPendingLogs swaps out the pending array, hands the old one to a background task
 * and refreshes the timestamp part of the flush id. All state is static, and every method reports
 * exceptions instead of throwing them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Hashtable;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LogHelper {
    /**
     * Delay before the first scheduled task. The constructor does nothing unless this is positive
     * and logging is enabled.
     */
    public static int sessionTimeoutSeconds;
    /**
     * Entries waiting to be sent; replaced with a new empty array on each flush.
     */
    public static JSONArray pendingLogs = new JSONArray();
    /**
     * JSON text of the common parameters. buildCommonParams rebuilds it, and each entry uses it as
     * its starting object.
     */
    public static String commonParams = "{}";
    public static String sessionId = "";
    public static String flushId = "";
    public static Boolean enabled = false;
    public static Handler flushHandler;
    public static Context context;

    /**
     * Sets up the common params and a flush id from the current session id. Only on the first
     * construction, while flushHandler is still null, it schedules a DelayedContextTask; for
     * example, 30 seconds gives a 30000 ms delay.
     */
    public LogHelper(Context context) {
        try {
            if (sessionTimeoutSeconds > 0 && enabled) {
                buildCommonParams(context);
                createFlushId(sessionId);
                if (flushHandler == null) {
                    flushHandler = new Handler();
                    // Multiplying by 1000L does the math in long, so large second counts don't
                    // overflow int.
                    new Handler().postDelayed(new DelayedContextTask(context, 15), sessionTimeoutSeconds * 1000L);
                }
            }
        } catch (Exception e) {
            AppInitializer.instance.reportException(e);
        }
    }

    /**
     * Does nothing when the pending array is empty or logging is disabled.
     */
    public static void flushPendingLogs(Context context) {
        try {
            final JSONArray logsToSend;
            if (pendingLogs.length() > 0 && enabled) {
                logsToSend = pendingLogs;
                // The array is swapped before sending, so entries logged during the send go into a
                // fresh batch instead of the one being sent.
                pendingLogs = new JSONArray();
                // Refreshes the flush id so that later entries carry a new timestamp.
                refreshFlushId();
                // The queued entries are sent on the adapter's executor
                SignalsCallbackAdapter adapter = new SignalsCallbackAdapter(context);
                ((ExecutorService) adapter.executor).execute(new BackgroundTask(23, adapter, logsToSend, false));
            }
        } catch (Exception e) {
            AppInitializer.instance.reportException(e);
        }
    }

    // The flush id has the form "<session id or random number>-<unix seconds>"
    public static void createFlushId(String str) {
        // With a null or empty session id, a random non-negative int becomes the prefix. For
        // example, id "abc" at 1000 seconds gives "abc-1000".
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            if (str == null || str.isEmpty()) {
                Hashtable hashtable = StaticUtils.typefaceCache;
                str = String.valueOf(new Random().nextInt(Integer.MAX_VALUE - 1));
            }
            flushId = str + "-" + timestamp;
        } catch (Exception e) {
            AppInitializer.instance.reportException(e);
        }
    }

    /**
     * Parses the attributes string first; malformed JSON becomes an empty object, so the entry is
     * still recorded at error level.
     */
    public static void logError(String logType, String message, String attributes, String debugInfo) {
        try {
            logEntry(logType, message, parseJson(attributes), "error", debugInfo);
        } catch (Exception e2) {
            AppInitializer.instance.reportException(e2);
        }
    }

    public static void logErrorObject(String logType, String message, JSONObject customAttributes, String debugInfo) {
        try {
            logEntry(logType, message, customAttributes, "error", debugInfo);
        } catch (Exception e) {
            AppInitializer.instance.reportException(e);
        }
    }

    // debugInfo is expected as "<class name>-<function name>"
    public static void logEntry(String logType, String message, JSONObject customAttributes, String logLevel, String debugInfo) {
        try {
            // Entries are built when debug mode or logging is enabled, but only queued when
            // logging is enabled. In debug mode alone they are only emitted on the event bridge.
            if (!AppState.debugMode && !enabled) {
                return;
            }
            long timestamp = System.currentTimeMillis() / 1000;
            // debugInfo must contain a hyphen, or split[1] throws; the catch below then reports it
            // and drops the entry. For "Foo-bar", class_name is Foo and function_name is bar, and
            // any part after a second hyphen is ignored.
            String[] split = debugInfo.split("-");
            Context context2 = context;
            if (context2 != null) {
                // Common params are rebuilt for each entry when a context is known, so every entry
                // carries the current session and flush id.
                buildCommonParams(context2);
            }
            JSONObject put = new JSONObject(commonParams).put("log_type", logType).put("message", message).put("custom_attributes", customAttributes).put("timestamp", timestamp).put("debug_info", new JSONObject().put("class_name", split[0]).put("function_name", split[1])).put("log_level", logLevel);
            if (enabled) {
                pendingLogs.put(put);
            }
            // The entry is emitted whether or not it was queued.
            EventBridge.emit(AnalyticsEvent.insiderLogServicePutLog, put);
        } catch (Exception e) {
            AppInitializer.instance.reportException(e);
        }
    }

    /**
     * Returns an empty object instead of failing on malformed JSON, after reporting the exception.
     */
    public static JSONObject parseJson(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            AppInitializer.instance.reportException(e);
            return new JSONObject();
        }
    }

    public static void refreshFlushId() {
        try {
            // Keeps the part before the first hyphen and replaces the timestamp: "abc-1000" at
            // 1060 seconds becomes "abc-1060". An empty flush id is built afresh from the session
            // id instead.
            long timestamp = System.currentTimeMillis() / 1000;
            if (!flushId.isEmpty()) {
                flushId = flushId.split("-")[0] + "-" + timestamp;
            } else {
                createFlushId(sessionId);
            }
        } catch (Exception e) {
            AppInitializer.instance.reportException(e);
        }
    }

    public static void buildCommonParams(Context context) {
        String sdkVersion;
        try {
            JSONObject json = new JSONObject();
            String identifier = AppState.instanceName;
            if (TextUtils.isEmpty(null)) {
                sdkVersion = StaticUtils.getSdkVersion();
            } else {
                sdkVersion = null;
            }
            json.put("session_id", sessionId);
            json.put("flush_id", flushId);
            json.put("udid", StaticUtils.getUdid(context));
            json.put("insider_id", AppInitializer.instance.getUserIdentity().getInsiderId());
            json.put("sdk_version", sdkVersion);
            json.put("platform", "Android");
            String osVersion = "";
            // Reading the OS release has its own guard, so a failure leaves os_version empty
            // instead of losing all the common params.
            try {
                osVersion = Build.VERSION.RELEASE;
            } catch (Exception e) {
                AppInitializer.instance.reportException(e);
            }
            json.put("os_version", osVersion);
            // If the package lookup throws here, commonParams keeps its previous value, because it
            // is assigned only after every field is set.
            json.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            commonParams = json.toString();
        } catch (Exception e2) {
            AppInitializer.instance.reportException(e2);
        }
    }

    /**
     * Info-level counterpart of logError, taking attributes as a JSON string.
     */
    public static void logInfo(String logType, String message, String attributes, String debugInfo) {
        try {
            logEntry(logType, message, parseJson(attributes), "info", debugInfo);
        } catch (Exception e2) {
            AppInitializer.instance.reportException(e2);
        }
    }

    /**
     * Info-level entry whose attributes are already a JSONObject, so no parsing step runs.
     */
    public static void logInfoObject(String logType, String message, JSONObject customAttributes, String debugInfo) {
        try {
            logEntry(logType, message, customAttributes, "info", debugInfo);
        } catch (Exception e) {
            AppInitializer.instance.reportException(e);
        }
    }

    /**
     * Warn-level entry; malformed attribute JSON becomes an empty object.
     */
    public static void logWarn(String logType, String message, String attributes, String debugInfo) {
        try {
            logEntry(logType, message, parseJson(attributes), "warn", debugInfo);
        } catch (Exception e2) {
            AppInitializer.instance.reportException(e2);
        }
    }
}
