/*
 * Sends named events with their values to the AppsFlyer SDK, each under the context the object was
 * built with.
 */
package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * The AppsFlyer events a screen logs: an article shared or bookmarked, a login.
 */
class AppsFlyerLogEvent(val context: Context) {

    fun logShare(url: String) {
        AppsFlyerLib.getInstance().logEvent(context, "shareArticle", hashMapOf<String, Any>("url_page" to url))
    }

    /**
     * Every value is turned into text, so a missing one is sent as the word "null" and a
     * publishDate of 1700000000000 as "1700000000000".
     */
    fun logBookmark(guid: String?, channel: String?, title: String?, image: String?, publishDate: Long?) {
        val values = HashMap<String, Any>()
        values["guid"] = guid.toString()
        values["channel"] = channel.toString()
        values["title"] = title.toString()
        values["image"] = image.toString()
        values["publish_date"] = publishDate.toString()
        AppsFlyerLib.getInstance().logEvent(context, "bookmarkArticle", values)
    }

    fun trackLogin(method: String?, userId: String?) {
        AppsFlyerLib.getInstance().logEvent(context, "af_login", hashMapOf<String, Any>("login_method" to method.toString(), "user_id" to userId.toString()))
    }
}
