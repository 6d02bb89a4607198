/*
 * Keeps a user profile on Android: device details, user attributes, custom attributes and
 * identifiers go into concurrent maps, and the setters also report events through EventReporter.
 * Identifiers and the id are persisted in shared preferences from PreferencesProvider, and new
 * identifiers are compared with saved ones before SessionManager is asked to send them. Most
 * methods do nothing unless enabled is true, and those methods catch exceptions and log them
 * through AppInitializer. The fields are typed Object because the two constructors fill them
 * differently: the Context constructor creates maps and a list and enables the profile, while the
 * asset constructor stores an executor, callback, id, file and byte table and leaves it disabled.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class InsiderUser {
    /**
     * Context for preferences and device lookups; the asset constructor leaves it null.
     */
    public Object context;
    /**
     * Custom attribute map, or the UserCallback used by openAssetStream.
     */
    public Object storage;
    /**
     * Device attribute map filled by addDeviceInfo, or the Executor used by executeAsync.
     */
    public Object attributes;
    /**
     * User attribute map, or the byte table chosen by SDK level in the asset constructor.
     */
    public Serializable serializedKeys;
    /**
     * Identifier map, replaced by setUserIdentifier and cleared by logout.
     */
    public Object userIdentifiers;
    public String insiderId;
    /**
     * List of names removed by setCustomAttribute, or the File given to the asset constructor.
     */
    public Serializable pendingKeys;
    /**
     * Gates most methods; only the Context constructor sets it to true.
     */
    public boolean enabled;

    public InsiderUser() {
    }

    /**
     * Compares the map parsed from the saved_identifiers JSON, with an empty object as fallback,
     * against identifierSet.values; a parse error or a null set logs and answers false.
     */
    public Boolean isSavedIdentifier(IdentifierSet identifierSet) {
        try {
            if (!this.enabled) {
                return Boolean.FALSE;
            }
            return Boolean.valueOf(StaticUtils.jsonToMap(new JSONObject(getPreferences().getString("saved_identifiers", "{}"))).equals(identifierSet.values));
        } catch (Exception e) {
            AppInitializer.instance.logException(e);
            return Boolean.FALSE;
        }
    }

    /**
     * Each reading is guarded separately, so a failing one falls back to an empty or default value
     * instead of stopping the rest; an exception that escapes to the outer catch ends the method
     * with the remaining entries unwritten.
     */
    public void addDeviceInfo(DeviceInfoSource deviceInfoSource) {
        String timeZoneId = "";
        Context context2 = (Context) this.context;
        boolean allowed = this.enabled;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.attributes;
        if (allowed) {
            try {
                String udid = StaticUtils.getUdid(context2);
                if (allowed) {
                    concurrentHashMap.put("udid", udid);
                }
                String model;
                try {
                    model = Build.MODEL;
                } catch (Exception e) {
                    AppInitializer.instance.logException(e);
                    model = "";
                }
                if (allowed) {
                    concurrentHashMap.put("model", model);
                }
                deviceInfoSource.getClass();
                String carrier = "";
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) deviceInfoSource.context.getSystemService("phone");
                    if (telephonyManager != null) {
                        carrier = telephonyManager.getNetworkOperatorName();
                    }
                    // A missing telephony service or a null or empty operator name leaves carrier
                    // empty.
                    if (carrier == null || carrier.length() == 0) {
                        carrier = "";
                    }
                } catch (Exception e) {
                    AppInitializer.instance.logException(e);
                }
                if (allowed) {
                    // When AppState.carrierAllowed is false, N/A is stored instead of the operator
                    // name.
                    concurrentHashMap.put("carrier", !AppState.carrierAllowed ? "N/A" : carrier);
                }
                Context sourceContext = deviceInfoSource.context;
                String appVersion = "1.0";
                try {
                    appVersion = sourceContext.getPackageManager().getPackageInfo(sourceContext.getPackageName(), 0).versionName;
                } catch (Exception ignored) {
                    // Keeps the default version.
                }
                if (allowed) {
                    concurrentHashMap.put("app_version", appVersion);
                }
                if (allowed) {
                    concurrentHashMap.put("platform", "Android");
                }
                String osVersion;
                try {
                    osVersion = Build.VERSION.RELEASE;
                } catch (Exception e) {
                    AppInitializer.instance.logException(e);
                    osVersion = "";
                }
                if (allowed) {
                    concurrentHashMap.put("os_version", osVersion);
                }
                // Language and time zone fall back to empty strings when the default or its
                // language or ID is null.
                String language = (Locale.getDefault() == null || Locale.getDefault().getLanguage() == null) ? "" : Locale.getDefault().getLanguage();
                if (allowed) {
                    concurrentHashMap.put("device_language", language);
                }
                if (TimeZone.getDefault() != null && TimeZone.getDefault().getID() != null) {
                    timeZoneId = TimeZone.getDefault().getID();
                }
                if (allowed) {
                    concurrentHashMap.put("timezone", timeZoneId);
                }
                String sdkVersion = StaticUtils.getSdkVersion();
                if (allowed) {
                    concurrentHashMap.put("sdk_version", sdkVersion);
                }
                String packageName = deviceInfoSource.context.getPackageName();
                if (allowed) {
                    concurrentHashMap.put("package_name", packageName);
                }
                int playServicesType = StaticUtils.getPlayServicesType(context2);
                String deviceToken = null;
                if (allowed) {
                    String provider;
                    if (playServicesType != 1) {
                        if (playServicesType != 2) {
                            throw null;
                        }
                        provider = "other";
                    } else {
                        provider = "google";
                    }
                    concurrentHashMap.put("provider", provider);
                }
                // Push and location flags, then the inverted AppState permissions; for example,
                // ipAllowed false stores is_ip_disabled true.
                concurrentHashMap.put("push_enabled", StaticUtils.isPushEnabled(context2));
                concurrentHashMap.put("location_enabled", StaticUtils.isLocationEnabled(context2));
                concurrentHashMap.put("is_location_disabled", Boolean.valueOf(!AppState.locationAllowed));
                concurrentHashMap.put("is_ip_disabled", Boolean.valueOf(!AppState.ipAllowed));
                String currentToken;
                try {
                    currentToken = StaticUtils.pendingPayload;
                } catch (Exception e) {
                    AppInitializer.instance.logException(e);
                    currentToken = null;
                }
                // device_token is added only when StaticUtils.pendingPayload is non-null, which
                // setDeviceToken sets.
                if (currentToken != null) {
                    try {
                        deviceToken = StaticUtils.pendingPayload;
                    } catch (Exception e) {
                        AppInitializer.instance.logException(e);
                    }
                    concurrentHashMap.put("device_token", deviceToken);
                }
                try {
                    // An install date of 0 is treated as unset: it is saved and read again, and
                    // only a positive value is reported as the mid user attribute.
                    long mobileInstallDate = StaticUtils.getMobileInstallDate(context2);
                    if (mobileInstallDate == 0) {
                        StaticUtils.saveMobileInstallDate(context2);
                        mobileInstallDate = StaticUtils.getMobileInstallDate(context2);
                    }
                    if (mobileInstallDate > 0) {
                        setUserAttribute(Long.valueOf(mobileInstallDate), "mid", "number");
                    }
                } catch (Exception e) {
                    AppInitializer.instance.logException(e);
                }
            } catch (Exception e) {
                AppInitializer.instance.logException(e);
                return;
            }
        }
    }

    /**
     * Returns the cached id, loading it when null or empty: the stored insider_id when that key
     * exists, otherwise StaticUtils.getUdid. A disabled profile gets an empty string; on an
     * exception the cached value, possibly null, is returned.
     */
    public String getInsiderId() {
        Context context2 = (Context) this.context;
        try {
            if (!this.enabled) {
                return "";
            }
            String str = this.insiderId;
            if (str == null || str.isEmpty()) {
                this.insiderId = getPreferences().contains("insider_id") ? getPreferences().getString("insider_id", StaticUtils.getUdid(context2)) : StaticUtils.getUdid(context2);
            }
            return this.insiderId;
        } catch (Exception e) {
            AppInitializer.instance.logException(e);
            return this.insiderId;
        }
    }

    /**
     * Preferences are fetched from PreferencesProvider on every call, using this object's context.
     */
    public SharedPreferences getPreferences() {
        return PreferencesProvider.getInstance().getPreferences((Context) this.context, "Insider");
    }

    /**
     * Sends only a non-empty set that differs from the saved one, by queuing a SessionTask of kind
     * 6 on the session scheduler; nothing is queued when there is no session or sdkStopped is set.
     */
    public void sendIdentifiers(IdentifierSet identifierSet) {
        try {
            if (this.enabled) {
                IdentifierSet identifierSet2 = identifierSet;
                if (!identifierSet2.values.isEmpty() && !isSavedIdentifier(identifierSet2).booleanValue()) {
                    AppInitializer appInitializer = AppInitializer.instance;
                    appInitializer.getClass();
                    try {
                        SessionManager sessionManager = appInitializer.session;
                        if (!(sessionManager == null || sessionManager.sdkStopped)) {
                            SessionManager sessionManager2 = appInitializer.session;
                            sessionManager2.scheduler.execute(new SessionTask(6, sessionManager2, identifierSet));
                        }
                    } catch (Exception e) {
                        appInitializer.session.handleException(e);
                    }
                }
            }
        } catch (Exception e2) {
            AppInitializer.instance.logException(e2);
        }
    }

    /**
     * Clears the in-memory identifiers and the saved_identifiers and retry_identity_request
     * preferences, sets the mls user attribute to false, then logs a logout event and an info
     * message.
     */
    public void logout() {
        try {
            if (!this.enabled) {
                return;
            }
            ((Map) this.userIdentifiers).clear();
            getPreferences().edit().remove("saved_identifiers").remove("retry_identity_request").apply();
            setUserAttribute(Boolean.FALSE, "mls", "boolean");
            EventReporter.logEvent(InsiderEventType.logout, 4);
            InsiderLogger.logInfo("auth", "User logged out.", "{}", "InsiderUser-logout");
        } catch (Exception e) {
            AppInitializer.instance.logException(e);
        }
    }

    /**
     * Opens an asset through its file descriptor; a FileNotFoundException whose message mentions
     * compressed also notifies the UserCallback, and any FileNotFoundException returns null, while
     * other IOExceptions propagate.
     */
    public FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((UserCallback) this.storage).onCompressedAsset();
            }
            return null;
        }
    }

    /**
     * Runs a DeferredTask with this object, i and the value on the stored Executor; with the
     * Context constructor attributes holds a map, so the cast throws ClassCastException.
     */
    public void executeAsync(int i, Serializable serializable) {
        ((Executor) this.attributes).execute(new DeferredTask(this, i, serializable, 0));
    }

    /**
     * Stores the raw value, removes the name from the pending list, then reports name, value and
     * type; a string array is reported as one joined string.
     */
    public void setCustomAttribute(Object obj, String str, String str2) {
        try {
            if (this.enabled) {
                ((ConcurrentHashMap) this.storage).put(str, obj);
                ((ArrayList) this.pendingKeys).remove(str);
                // getSimpleName of a String array is String[], so only that array type is joined.
                if (obj.getClass().getSimpleName().equals("String[]")) {
                    String[] values = (String[]) obj;
                    Hashtable hashtable = StaticUtils.lookupTable;
                    String str4 = "";
                    try {
                        // Joins the array into one comma separated value.
                        for (String str5 : values) {
                            str4 = str4 + "," + str5;
                        }
                        // Example: {a, b} builds ,a,b and dropping the first comma gives a,b; an
                        // empty array gives an empty string.
                        obj = str4.replaceFirst(",", "");
                    } catch (Exception e) {
                        AppInitializer.instance.logException(e);
                        obj = str4;
                    }
                }
                HashMap hashMap = new HashMap();
                hashMap.put("name", str);
                hashMap.put("value", obj);
                hashMap.put("type", str2);
                EventReporter.logEventWithParams(InsiderEventType.setCustomAttribute, 4, hashMap);
            }
        } catch (Exception e2) {
            AppInitializer.instance.logException(e2);
        }
    }

    /**
     * Names refused by StaticUtils.isNameValid are dropped before the flag is stored as a boolean
     * custom attribute.
     */
    public void setBooleanAttribute(String str, boolean z) {
        try {
            if (this.enabled && StaticUtils.isNameValid(str)) {
                setCustomAttribute(Boolean.valueOf(z), str, "boolean");
            }
        } catch (Exception e) {
            AppInitializer.instance.logException(e);
        }
    }

    public void setAttributes(AbstractMap abstractMap) {
        if (this.enabled) {
            try {
                for (Object obj : abstractMap.keySet()) {
                    String str = (String) obj;
                    // Keys em, pn and uuid are user attributes; all others are custom attributes without the c_ prefix.
                    int hashCode = str.hashCode();
                    // 3240, 3582 and 3601339 are the hash codes of em, pn and uuid; the equals
                    // checks send a key whose hash matches but text differs down the custom path.
                    if (hashCode != 3240) {
                        if (hashCode != 3582) {
                            if (hashCode == 3601339 && str.equals("uuid")) {
                                setUserAttribute(abstractMap.get(obj), "uuid", "string");
                                continue;
                            }
                        } else if (str.equals("pn")) {
                            setUserAttribute(abstractMap.get(obj), "pn", "string");
                            continue;
                        }
                    } else if (str.equals("em")) {
                        setUserAttribute(abstractMap.get(obj), "em", "string");
                        continue;
                    }
                    // replaceFirst removes the first c_ anywhere in the key, so c_age becomes age;
                    // a non-string value throws at the cast outside the inner try, and the outer
                    // catch ends the loop.
                    String replaceFirst = str.replaceFirst("c_", "");
                    String str2 = (String) abstractMap.get(obj);
                    if (this.enabled && str2 != null) {
                        try {
                            if (!str2.isEmpty() && StaticUtils.isNameValid(replaceFirst)) {
                                setCustomAttribute(str2, replaceFirst, "string");
                            }
                        } catch (Exception e) {
                            AppInitializer.instance.logException(e);
                        }
                    }
                }
            } catch (Exception e2) {
                AppInitializer.instance.logException(e2);
            }
        }
    }

    /**
     * Assigns the set's own map as the identifier map and reports it.
     */
    public void setUserIdentifier(IdentifierSet identifierSet) {
        try {
            if (this.enabled) {
                ConcurrentHashMap concurrentHashMap = identifierSet.values;
                this.userIdentifiers = concurrentHashMap;
                EventReporter.logEventWithParams(InsiderEventType.setUserIdentifier, 4, concurrentHashMap);
            }
        } catch (Exception e) {
            AppInitializer.instance.logException(e);
        }
    }

    public void setInsiderId(String str) {
        try {
            if (this.enabled) {
                this.insiderId = str;
                // The id is cached in the field and persisted under insider_id with apply().
                getPreferences().edit().putString("insider_id", str).apply();
                try {
                    // Any registered item is not of the expected listener type.
                    Iterator it = PendingQueue.pendingItems.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                } catch (Exception e) {
                    AppInitializer.instance.logException(e);
                }
            }
        } catch (Exception e) {
            AppInitializer.instance.logException(e);
        }
    }

    /**
     * The token goes into the attribute map and into StaticUtils.pendingPayload, where
     * addDeviceInfo reads it for device_token.
     */
    public void setDeviceToken(String str) {
        try {
            if (this.enabled) {
                ((ConcurrentHashMap) this.attributes).put("device_token", str);
                try {
                    StaticUtils.pendingPayload = str;
                } catch (Exception e) {
                    AppInitializer.instance.logException(e);
                }
            }
        } catch (Exception e2) {
            AppInitializer.instance.logException(e2);
        }
    }

    /**
     * Stores the value under its name in the user attribute map and reports name, value and type;
     * addDeviceInfo uses this for mid with type number.
     */
    public void setUserAttribute(Object obj, String str, String str2) {
        try {
            if (!this.enabled) {
                return;
            }
            ((ConcurrentHashMap) this.serializedKeys).put(str, obj);
            HashMap hashMap = new HashMap();
            hashMap.put("name", str);
            hashMap.put("value", obj);
            hashMap.put("type", str2);
            EventReporter.logEventWithParams(InsiderEventType.setUserAttribute, 4, hashMap);
        } catch (Exception e) {
            AppInitializer.instance.logException(e);
        }
    }

    public InsiderUser(Context context2) {
        this.enabled = true;
        this.context = context2;
        this.attributes = new ConcurrentHashMap();
        this.storage = new ConcurrentHashMap();
        this.serializedKeys = new ConcurrentHashMap();
        this.userIdentifiers = new ConcurrentHashMap();
        this.pendingKeys = new ArrayList();
    }

    /**
     * Leaves the profile disabled, so the gated methods return early, and reuses the fields for
     * the executor, callback, id and file.
     */
    public InsiderUser(AssetManager assetManager, Executor executor, UserCallback userCallback, String str, File file) {
        this.enabled = false;
        this.attributes = executor;
        this.storage = userCallback;
        this.insiderId = str;
        this.pendingKeys = file;
        int i = Build.VERSION.SDK_INT;
        byte[] bArr;
        // Picks the byte table matching the running SDK level.
        if (i >= 31) {
            bArr = ThrowableKeys.forSdk31;
        } else {
            // Example: SDK 29 and 30 share the forSdk28 table, 25 shares forSdk24, and any level
            // below 24 leaves null.
            switch (i) {
                case 24:
                case 25:
                    bArr = ThrowableKeys.forSdk24;
                    break;
                case 26:
                    bArr = ThrowableKeys.forSdk26;
                    break;
                case 27:
                    bArr = ThrowableKeys.forSdk27;
                    break;
                case 28:
                case 29:
                case 30:
                    bArr = ThrowableKeys.forSdk28;
                    break;
                default:
                    bArr = null;
                    break;
            }
        }
        this.serializedKeys = bArr;
    }
}
