package com.belneza.kompas.official

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences

/** Follows the launcher (or [start], an intent to the launcher activity) to the activity it ends on, with onboarding already done. */
fun launchFromLauncher(start: Intent? = null): MainActivity {
    AppPreferences.preferences.edit().putBoolean("onboardingstatus", false).commit()
    val context = RuntimeEnvironment.getApplication()
    var intent: Intent? = start ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
    var activity: Activity? = null
    while (intent != null) {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        intent = shadowOf(activity).nextStartedActivity
    }
    return activity as MainActivity
}

/**
 * Runs the main looper until [condition] holds, for at most ten seconds. Compose's global state
 * changes are announced on each turn: the process-wide announcer Compose starts once is bound to the
 * first test's looper.
 */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The screens a list leads to that are other jobs': they come up as blank pages here. */
class OtherScreens : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when {
        className.endsWith("DialogFragment") -> DialogFragment()
        className.endsWith(".DetailFragment") || runCatching { loadFragmentClass(classLoader, className) }.isFailure -> Fragment()
        else -> super.instantiate(classLoader, className)
    }
}

/** Lays the whole list out at once, so that every row has a view. */
fun RecyclerView.layOut(): RecyclerView {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20_000)
    return this
}

/** A reader's tap at the middle of [view], which must lie in the window with its width. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val window = view.rootView
    assertTrue(view.isShown && view.width > 0 && at[0] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val t = SystemClock.uptimeMillis()
    window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
