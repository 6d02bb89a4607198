/*
 * Decides whether a WebView package can be found. It first tries a lookup chosen by API level,
 * then asks the update service by reflection and queries the package manager with the name it
 * returns. The answer is false only when every route leaves the package info null, and in that
 * case an error is logged.
 */
package tv.teads.sdk.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import tv.teads.sdk.utils.logger.TeadsLog
import unnamed.NotificationHelper
import unnamed.WebViewReflection

object WebViewChecker {

    fun isWebViewAvailable(context: Context): Boolean {
        val reflectionState = WebViewReflection.state
        // Try to get WebView package info
        var packageInfo: PackageInfo? = null

        // API 26 and above use one helper. Older levels use a reflective lookup whose reflection
        // errors are swallowed, so the fallback below still runs.
        if (Build.VERSION.SDK_INT >= 26) {
            packageInfo = NotificationHelper.currentWebViewPackage()
        } else {
            try {
                // Pre-Oreo lookup of the loaded WebView package
                packageInfo = WebViewReflection.loadedWebViewPackageInfo()
            } catch (_: ReflectiveOperationException) {
            }
        }

        // Check if any WebView provider is installed
        if (packageInfo == null) {
            // Ask the update service for the current WebView provider package
            val webViewPackage =
                try {
                    // A reflection failure or a non-String result yields null, which skips the
                    // package-manager query.
                    val webViewUpdateServiceClass = Class.forName("android.webkit.WebViewUpdateService")
                    val method = webViewUpdateServiceClass.getMethod("getCurrentWebViewPackageName")
                    method.invoke(null) as? String
                } catch (_: ReflectiveOperationException) {
                    null
                }

            if (webViewPackage != null) {
                try {
                    packageInfo = context.packageManager.getPackageInfo(webViewPackage, 0)
                } catch (_: PackageManager.NameNotFoundException) {
                    // Package not found
                }
            }
        }

        if (packageInfo == null) {
            TeadsLog.e("WebViewChecker", "WebView is not available on this device: no WebView package installed")
            return false
        }

        return true
    }
}
