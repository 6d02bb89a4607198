/*
 * Keeps app state in one SharedPreferences store held by a singleton: each property reads its key
 * on every access and writes it back on assignment, so nothing is cached in memory. Lists and the
 * user profile are stored as JSON strings through Gson and decoded again on each read. Some
 * setters also call a listener field, so other code hears about login, subscription, warning,
 * dark-mode and profile-picture changes. preferences must be assigned before any property is
 * touched.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.CommonUtils.putStringPreference

object AppPreferences {

    /**
     * Must be assigned before first use, because every accessor reads it directly; touching a
     * property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Called by the isLoggedIn setter on every assignment with the new Boolean, even when it
     * equals the stored value.
     */
    var loginListener: ((Any) -> Any)? = null
    /**
     * Called by the isSubscribed setter with each assigned value, changed or not.
     */
    var subscriptionListener: ((Boolean) -> Unit)? = null

    /**
     * Decoded from the JSON under "recent_emojis" with a new Gson on each read; a missing key
     * gives an empty list rather than null.
     */
    val recentEmojis: List<String>
        get() {
            val stringJson = preferences.getString("recent_emojis", null)
            return if (stringJson != null)
                Gson().fromJson(stringJson, object : TypeToken<List<String>>() {}.type) as List<String>
            else
                emptyList()
        }

    /**
     * Works like recentEmojis but reads "recent_stickers"; it is read-only here.
     */
    val recentStickers: List<String>
        get() {
            val stringJson = preferences.getString("recent_stickers", null)
            return if (stringJson != null)
                Gson().fromJson(stringJson, object : TypeToken<List<String>>() {}.type) as List<String>
            else
                emptyList()
        }

    /**
     * Receives the new value only when darkModeStatus actually changes.
     */
    var darkModeListener: ((Int) -> Unit)? = null
    /**
     * Called by the subscriptionWarning setter on every assignment.
     */
    var warningListener: ((Boolean) -> Unit)? = null
    /**
     * Called with an empty string by clearUserPpak.
     */
    var userPpListener: ((String) -> Any?)? = null

    var activeSubscription: String?
        get() = preferences.getString("activeSubscription", "")
        set(firebaseToken) = putStringPreference(preferences, "activeSubscription", firebaseToken)

    var activeChannel: String?
        get() = preferences.getString("active_channel", "Home")
        set(firebaseToken) = putStringPreference(preferences, "active_channel", firebaseToken)

    /** The title of the section the reader last opened from the menu. */
    var title: String?
        get() = preferences.getString("title", "")
        set(title) = putStringPreference(preferences, "title", title)

    /** The category of the list the reader is in, sent with the article views it opens. */
    var currentCategory: String?
        get() = preferences.getString("current_category", "")
        set(category) = putStringPreference(preferences, "current_category", category)

    /**
     * Defaults to true, so ads count as allowed until false is stored.
     */
    var allowAds: Boolean
        get() = preferences.getBoolean("allowAds", true)
        set(firebaseToken) = preferences.edit { putBoolean("allowAds", firebaseToken) }

    /**
     * Read-only here; returns 7003007 when the key is absent.
     */
    val appsVersionCode: Int
        get() = preferences.getInt("appsVersionCode", 7003007)

    /**
     * The setter writes only when the value differs, but it opens and applies an edit either way.
     */
    var darkTheme: Boolean
        get() = preferences.getBoolean("darkTheme", false)
        set(firebaseToken) = preferences.edit { if (darkTheme != firebaseToken) putBoolean("darkTheme", firebaseToken) }

    /**
     * The default depends on the OS: 0 on API 28 (Android 9) and later, 1 before that.
     */
    var darkModeStatus: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) preferences.getInt("darkModeStatus", 0)
        else preferences.getInt("darkModeStatus", 1)
        set(firebaseToken) = preferences.edit {
            // The comparison reads the stored value, so assigning the same number neither writes
            // nor notifies. The listener runs inside the edit block, before apply, so a listener
            // that reads darkModeStatus still sees the old value.
            if (darkModeStatus != firebaseToken) {
                putInt("darkModeStatus", firebaseToken)
                darkModeListener?.invoke(firebaseToken)
            }
        }

    val detailFontSizeOffset: Float
        get() = preferences.getFloat("detail_font_size_offset", 0f)

    var deviceId: String?
        get() = preferences.getString("deviceIdKompas", "")
        set(deviceId) = putStringPreference(preferences, "deviceIdKompas", deviceId)

    var fjw: String?
        get() = preferences.getString("fjw", "")
        set(fjw) = putStringPreference(preferences, "fjw", fjw)

    var googlePlayRate: Int
        get() = preferences.getInt("googlePlayRate", 0)
        set(firebaseToken) = preferences.edit { putInt("googlePlayRate", firebaseToken) }

    val jixieClientId: String?
        get() = preferences.getString("jixieClientId", "")

    var lastNotificationDate: Long
        get() = preferences.getLong("lastDateNotificationActive", 0)
        set(firebaseToken) = preferences.edit { putLong("lastDateNotificationActive", firebaseToken) }

    /**
     * Each read decodes a new MutableList, so changes to it persist only once the list is assigned
     * back to this property.
     */
    var livingAssistanceIdOrder: MutableList<String>
        get() {
            val stringJson = preferences.getString("livingAssistanceIdOrder", null)
            return if (stringJson != null)
                Gson().fromJson(stringJson, object : TypeToken<MutableList<String>>() {}.type) as MutableList<String>
            else
                mutableListOf()
        }
        set(listId) {
            val listString: String = Gson().toJson(listId)
            // apply makes the new value visible to the next read at once, while the disk write
            // happens later.
            preferences.edit().putString("livingAssistanceIdOrder", listString).apply()
        }

    // Moves the given id to the end of the stored order.
    fun moveLivingAssistanceIdToEnd(id: String) {
        val listId = livingAssistanceIdOrder
        // remove drops only the first match, and add appends. Example: stored [a, b, c] with id b
        // becomes [a, c, b]; an id that is not present is simply appended.
        listId.remove(id)
        listId.add(id)
        livingAssistanceIdOrder = listId
    }

    var isLoggedIn: Boolean
        get() = preferences.getBoolean("login_status", false)
        set(firebaseToken) = preferences.edit {
            // The write happens only on change, but loginListener runs on every assignment and
            // before apply, so it still sees the old isLoggedIn.
            if (isLoggedIn != firebaseToken) putBoolean("login_status", firebaseToken)
            loginListener?.invoke(firebaseToken)
        }

    var isNotificationEnabled: Boolean
        get() = preferences.getBoolean("notification", false)
        set(firebaseToken) = preferences.edit { if (isNotificationEnabled != firebaseToken) putBoolean("notification", firebaseToken) }

    var refreshDataAfterLogin: String?
        get() = preferences.getString("refreshDataAfterLogin", "")
        set(firebaseToken) = putStringPreference(preferences, "refreshDataAfterLogin", firebaseToken)

    var reportedCommentId: String?
        get() = preferences.getString("reportedCommentId", "")
        set(firebaseToken) = putStringPreference(preferences, "reportedCommentId", firebaseToken)

    var selectedInterest: String?
        get() = preferences.getString("selectedInterest", "")
        set(firebaseToken) = putStringPreference(preferences, "selectedInterest", firebaseToken)

    /** Markers ("index_refreshed ,") of the pages already refreshed in this run. */
    var refreshedPages: String?
        get() = preferences.getString("refreshedPages", "")
        set(firebaseToken) = putStringPreference(preferences, "refreshedPages", firebaseToken)

    /** The interests the user has saved; empty or null when none. */
    var savedInterests: String?
        get() = preferences.getString("savedInterests", "")
        set(firebaseToken) = putStringPreference(preferences, "savedInterests", firebaseToken)

    /** The signed-in session's cookie, handed to the home widget's web page. */
    var sessionCookie: String
        get() = preferences.getString("sessionCookie", "") ?: ""
        set(firebaseToken) = putStringPreference(preferences, "sessionCookie", firebaseToken)

    /** The user's type as the paywall groups name it in their allowed user types. */
    var userType: String?
        get() = preferences.getString("userType", "")
        set(firebaseToken) = putStringPreference(preferences, "userType", firebaseToken)

    var isSubscribed: Boolean
        get() = preferences.getBoolean("subscriptionStatus", false)
        set(firebaseToken) = preferences.edit {
            // The value is always written and the listener always notified, even when unchanged;
            // the listener runs before apply.
            putBoolean("subscriptionStatus", firebaseToken)
            subscriptionListener?.invoke(firebaseToken)
        }

    /**
     * Defaults to true when nothing is stored.
     */
    var subscriptionWarning: Boolean
        get() = preferences.getBoolean("subscriptionWarning", true)
        set(firebaseToken) = preferences.edit {
            putBoolean("subscriptionWarning", firebaseToken)
            warningListener?.invoke(firebaseToken)
        }

    var firebaseToken: String?
        get() = preferences.getString("tokenFirebase", "")
        set(firebaseToken) = putStringPreference(preferences, "tokenFirebase", firebaseToken)

    /**
     * Defaults to 1 when unset.
     */
    var userActPage: Int
        get() = preferences.getInt("userActPage", 1)
        set(page) = preferences.edit { putInt("userActPage", page) }

    var totalAppLaunches: Int
        get() = preferences.getInt("totalAppLaunches", 0)
        set(firebaseToken) = preferences.edit { putInt("totalAppLaunches", firebaseToken) }

    var userAuthToken: String?
        get() = preferences.getString("userAuthToken", "")
        set(firebaseToken) = putStringPreference(preferences, "userAuthToken", firebaseToken)

    fun setArticleReadCount() {
        // Always writes 0; there is no parameter.
        preferences.edit { putInt("articleReadCount", 0) }
    }

    fun resetOnboardingStatus() {
        // Sets the onboarding flag back to false.
        preferences.edit { putBoolean("onboardingstatus", false) }
    }

    /** When the profile was last saved, in epoch seconds. */
    var submissionTime: Long
        get() = preferences.getLong("subsmissionTime", 0)
        set(time) = preferences.edit { putLong("subsmissionTime", time) }

    var isRenewal: Boolean
        get() = preferences.getBoolean("isRenewal", false)
        set(value) = preferences.edit { putBoolean("isRenewal", value) }

    var userBDfromLegacy: String?
        get() = preferences.getString("userBDfromLegacy", "")
        set(value) = putStringPreference(preferences, "userBDfromLegacy", value)

    fun clearUserPpak() {
        preferences.edit {
            // Only the userPP key is cleared. user reads it only in the per-field fallback, used
            // when no JSON profile is stored under "userKompas".
            putString("userPP", "")
            userPpListener?.invoke("")
        }
    }

    var pendingPaymentList: List<PendingPayment>
        get() {
            // A missing key gives an empty list; otherwise Gson builds PendingPayment objects from
            // the stored JSON.
            val pendingPaymentList = preferences.getString("pending_payment_list", null) ?: return listOf()
            return Gson().fromJson(pendingPaymentList, object : TypeToken<List<PendingPayment>>() {}.type)
        }
        set(value) {
            // Serialises the whole list, replacing whatever was stored.
            putStringPreference(preferences, "pending_payment_list", Gson().toJson(value))
        }

    /**
     * Prefers the JSON profile under "userKompas". When that is missing or empty, it assembles a
     * UserProfile from the separate per-field keys instead.
     */
    var user: UserProfile?
        get() {
            val userProfile = preferences.getString("userKompas", null)
            return if (userProfile?.isNotEmpty() == true) {
                if (userProfile.contains("\"p\":")) {
                    // JSON that contains the "p": key is rewritten with loginVendor: in its place
                    // and saved back, so later reads parse the rewritten text directly.
                    val newUserVendor = userProfile.replace("\"p\":", "loginVendor:")
                    preferences.edit {
                        putString("userKompas", newUserVendor)
                    }
                    Gson().fromJson(newUserVendor, TypeToken.get(UserProfile::class.java))
                } else {
                    Gson().fromJson(
                        userProfile,
                        TypeToken.get(UserProfile::class.java))
                }
            } else {
                // The fallback splits userName at spaces: "A B C" gives "A" as the first part and
                // "B C" as the rest. userVendor defaults to "no login".
                UserProfile(
                    preferences.getString("userId", ""),
                    preferences.getString("userName", "")?.split(" ")?.get(0),
                    preferences.getString("userName", "")?.split(" ")?.drop(1)?.joinToString(" "),
                    preferences.getString("userEmail", ""),
                    preferences.getString("userPP", ""),
                    preferences.getString("userGender", ""),
                    if (preferences.getLong("userBirthDate", 0) == 0L) {
                        // A zero userBirthDate means no numeric date is stored, so userBirthDateV2
                        // or an empty string is used.
                        preferences.getString("userBirthDateV2", "")
                    } else {
                        // userBirthDateV2 still wins when present. Only when it is absent is the
                        // stored number multiplied by 1000 and formatted as "dd MMMM yyyy"; for
                        // example, 86400 becomes 86400000 before formatting.
                        preferences.getString("userBirthDateV2", DateFormatUtils.formatDate(preferences.getLong("userBirthDate", 0L).times(1000), "dd MMMM yyyy"))
                    },
                    preferences.getString("userMaritalStatus", ""),
                    preferences.getString("userHandphone", ""),
                    preferences.getString("userAddress", ""),
                    preferences.getString("userProvince", ""),
                    preferences.getString("userCity", ""),
                    preferences.getString("userPosCode", ""),
                    preferences.getString("userEducation", ""),
                    preferences.getString("userJobTitle", ""),
                    preferences.getString("userVendor", "no login")!!
                )
            }
        }
        set(firebaseToken) {
            // Null and non-null values both go through putStringPreference; a profile is stored as
            // Gson JSON, the form the getter reads back.
            if (firebaseToken == null) {
                putStringPreference(preferences, "userKompas", null)
            } else {
                putStringPreference(preferences, "userKompas", Gson().toJson(firebaseToken))
            }
        }

    var xkmpss: String?
        get() = preferences.getString("xkmpss", "")
        set(firebaseToken) = putStringPreference(preferences, "xkmpss", firebaseToken)
}
