/*
 * Fetches named remote configuration values as strings, keeps them in an in-memory map and in
 * preferences under "remote_config_<key>", and parses them into menu and widget lists. Reads go
 * through getCachedConfig, which tries the map first and falls back to preferences, refilling the
 * map. The typed getters turn a parse failure or missing value into an empty list.
 */
package unnamed

import com.belneza.kompas.official.menu.data.raw.MenuResponse
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object RemoteConfig {
    val json = RestClient()
    val converter = Gson()

    // Keys of the values served by remote config
    val remoteKeys = listOf(
        "kompascom_menu",
        "home_widget",
        "google_interstitial_ad_config",
        "kompascom_menu_lestari",
        "ads_in_app_detail_android",
        "android_in_app_update_type",
        "allow_youtube_embed"
    )
    /**
     * Written by fetchRemoteConfig and by getCachedConfig when it refills from preferences.
     */
    val cache = ConcurrentHashMap<String, String>()

    // Fetches one value, keeps it in memory and persists it for later launches
    suspend fun fetchRemoteConfig(key: String) {
        try {
            val res = json.apiService?.getDynamicJson(key)
            // A JSON string primitive is unwrapped to its raw text, while numbers, booleans,
            // objects and arrays keep their JSON text; a null response or JsonNull gives null.
            val jsonStr = when (res) {
                null, is JsonNull -> null
                is JsonPrimitive -> if (res.asJsonPrimitive.isString) {
                    res.asString
                } else {
                    res.toString()
                }

                else -> res.toString()
            }

            // Blank text and the literal "null" are not stored, so a value saved earlier survives
            // an empty fetch.
            if (!jsonStr.isNullOrBlank() && jsonStr != "null") {
                cache[key] = jsonStr
                val editor = AppPreferences.preferences.edit()
                editor.putString("remote_config_$key", jsonStr)
                editor.apply()
            }
        } catch (e: Exception) {
            // Any failure, network errors included, is logged and swallowed, leaving the earlier
            // value in place.
            AppLogger.log()
        }
    }

    /**
     * An empty cached string makes Gson return null, which also ends as an empty list.
     */
    fun getHomeWidgetItems() = runCatching {
        converter.fromJson<List<ConfigItem>>(
            getCachedConfig("home_widget"), TypeResolver.of(ConfigItem::class.java).type
        )
    }.getOrNull() ?: emptyList()

    fun getLestariMenu() = runCatching {
        converter.fromJson<List<MenuResponse>>(
            getCachedConfig("kompascom_menu_lestari"),
            TypeResolver.of(MenuResponse::class.java).type
        )
    }.getOrNull() ?: emptyList()

    fun getMenu() = runCatching {
        converter.fromJson<List<MenuResponse>>(
            getCachedConfig("kompascom_menu"), TypeResolver.of(MenuResponse::class.java).type
        )
    }.getOrNull() ?: emptyList()

    /**
     * When no menu entry matches, or an exception is thrown, the fixed fallback string is
     * returned.
     */
    fun getPlayPathFromMenu(): String {
        return try {
            val menuList = getMenu()

            for (menu in menuList) {
                // Only the menu with id 2 is searched, for its first child titled "play" in any
                // case with a non-empty path. For "/read/play?x=1#top", the text after the last
                // slash is "play?x=1#top", and cutting at "?" and then at "#" gives "play". A path
                // with no slash is used whole before the cuts.
                if (menu.id == 2) {
                    val values = menu.value
                    if (values != null) {
                        for (value in values) {
                            if (value.title?.lowercase(Locale.ROOT) == "play") {
                                val path = value.path
                                if (!path.isNullOrEmpty()) {
                                    // Last path segment without query string and fragment
                                    val start = path.lastIndexOf('/')
                                    val cleaned = path.substring(start + 1).split("\\?".toRegex())[0]
                                    return cleaned.split("#")[0]
                                }
                            }
                        }
                    }
                }
            }
            "d896368af725ed5718b31e3bff7aa641"
        } catch (e: Exception) {
            e.printStackTrace()
            "d896368af725ed5718b31e3bff7aa641"
        }
    }

    /**
     * A blank stored value gives "" and is not cached.
     */
    fun getCachedConfig(key: String): String = cache[key] ?: AppPreferences.preferences.getString(
        "remote_config_$key", ""
    )?.takeUnless { it.isBlank() }?.let {
        cache[key] = it
        it
    } ?: ""
}
