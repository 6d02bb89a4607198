package com.belneza.kompas.official

import android.os.Looper
import android.view.WindowManagerGlobal
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
import org.koin.core.context.stopKoin
import unnamed.BookmarkDatabase
import unnamed.RestClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app under Robolectric, which makes a new application for every test: each test's
 * dependency container and bookmark helper are dropped when the test ends, so the next application
 * starts its own.
 */
class TestKompasApp : KompasApp(), TestLifecycleApplication {
    /** Android starts Firebase by the manifest's FirebaseInitProvider before the application; Robolectric starts no provider. */
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        // Likewise Picasso's provider, which hands Picasso.get() its context.
        PicassoProvider().attachInfo(this, null)
        // And the Facebook SDK's, which starts the SDK from the manifest's app id and client token.
        FacebookInitProvider().attachInfo(this, null)
        // All tests share one process, which the crash screen's handler ends at a crash (System.exit):
        // here it hands the crash on instead, and the test it came in fails with it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, crash -> crashes += crash }
        super.onCreate()
        CustomActivityOnCrash.getConfig().isEnabled = false
    }

    /** A crash of work that an ended test left running is shown, not charged to this test. */
    override fun beforeTest(method: Method?) {
        crashes.forEach { it.printStackTrace() }
        crashes.clear()
    }

    override fun prepareTest(test: Any?) {}

    override fun afterTest(method: Method?) {
        val crash = crashes.firstOrNull()
        crashes.clear()
        try {
            // The test's requests still under way end now, and their callbacks run while its windows
            // stand: a late one would otherwise close a dialog of a window already gone.
            val looper = shadowOf(Looper.getMainLooper())
            val calls = RestClient.httpClient.dispatcher
            val deadline = System.currentTimeMillis() + 10_000
            fun underWay() = calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline
            do {
                calls.cancelAll()
                while (underWay()) Thread.sleep(10)
                looper.idle()
            } while ((underWay() || !looper.isIdle) && System.currentTimeMillis() < deadline)
            // The test's windows close, so none of its views lays out in the next test's start, when no
            // application stands.
            val windows = WindowManagerGlobal.getInstance()
            windows.viewRootNames.forEach { name -> windows.getRootView(name)?.let { windows.removeView(it, true) } }
            // Work the test left on the main looper runs before the looper is cleared: Compose's main
            // dispatcher, one per process, would otherwise wait for ever on a dropped message.
            looper.idle()
        } finally {
            // Even when the ended test's last work fails, the next test starts its own container.
            stopKoin()
            // The bookmark helper is a static instance: a value it posted to the ended test's looper would
            // never be delivered, and its live data would keep every later post pending.
            BookmarkDatabase.sInstance = null
        }
        if (crash != null) throw AssertionError("The app crashed during the test", crash)
    }

    companion object {
        val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())
    }
}
