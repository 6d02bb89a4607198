/*
 * Logs each Custom Tabs navigation event under the Timber tag Navigation, writing one debug line
 * per known event code and Else for any other code.
 */
package com.belneza.kompas.official.util

import android.os.Bundle

import androidx.browser.customtabs.CustomTabsCallback

import timber.log.Timber

class BrowserCustomTabsCallback : CustomTabsCallback() {
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        // The parent handler runs first, and then the event is only logged; nothing here changes
        // the tab.
        super.onNavigationEvent(navigationEvent, extras)
        when (navigationEvent) {
            NAVIGATION_STARTED -> Timber.tag("Navigation").d("Start")
            NAVIGATION_FINISHED -> Timber.tag("Navigation").d("Finished")
            NAVIGATION_FAILED -> Timber.tag("Navigation").d("Failed")
            NAVIGATION_ABORTED -> Timber.tag("Navigation").d("Aborted")
            TAB_SHOWN -> Timber.tag("Navigation").d("Tab Shown")
            TAB_HIDDEN -> Timber.tag("Navigation").d("Tab Hidden")
            else -> Timber.tag("Navigation").d("Else")
        }
    }
}
