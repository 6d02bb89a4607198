package com.belneza.kompas.official

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences

/** Follows the launcher to the activity it ends on, with onboarding already done. */
fun launchFromLauncher(): MainActivity {
    AppPreferences.preferences.edit().putBoolean("onboardingstatus", false).commit()
    val context = RuntimeEnvironment.getApplication()
    var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
    var activity: Activity? = null
    while (intent != null) {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        intent = shadowOf(activity).nextStartedActivity
    }
    return activity as MainActivity
}

/** Runs the main looper until [condition] holds, for at most ten seconds. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
