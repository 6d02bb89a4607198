package com.belneza.kompas.official.util

import android.os.Bundle

import androidx.browser.customtabs.CustomTabsCallback

import timber.log.Timber as Log

/**
 * Logs every Custom Tabs navigation event under the "Navigation" tag. Codes not listed are logged
 * as "Else".
 */
class BrowserCustomTabsCallback : CustomTabsCallback() {
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        super.onNavigationEvent(navigationEvent, extras)
        when (navigationEvent) {
            NAVIGATION_STARTED -> Log.tag("Navigation").d("Start")
            NAVIGATION_FINISHED -> Log.tag("Navigation").d("Finished")
            NAVIGATION_FAILED -> Log.tag("Navigation").d("Failed")
            NAVIGATION_ABORTED -> Log.tag("Navigation").d("Aborted")
            TAB_SHOWN -> Log.tag("Navigation").d("Tab Shown")
            TAB_HIDDEN -> Log.tag("Navigation").d("Tab Hidden")
            else -> Log.tag("Navigation").d("Else")
        }
    }
}
