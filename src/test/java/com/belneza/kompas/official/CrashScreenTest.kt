/*
 * Checks the crash screen setup of CustomActivityOnCrash. App start must install
 * CustomErrorActivity as the error activity and the library's handler as the default
 * uncaught-exception handler. The error activity is then built directly with the intent the
 * library would send: a config and a stack trace. Its restart button starts the launcher when a
 * restart activity is configured, and finishes the activity when none is. The library calls
 * System.exit after its buttons, so clickEndingProcess installs a SecurityManager that turns exit
 * into an exception.
 */
package com.belneza.kompas.official

import android.app.Activity
import android.content.Intent
import android.widget.Button
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.belneza.kompas.official.splashscreen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The crash screen the app installs at start. */
@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {

    /** The intent CustomActivityOnCrash hands its error activity after a crash. */
    private fun crashIntent(config: CaocConfig) =
        Intent(RuntimeEnvironment.getApplication(), CustomErrorActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")

    /** Runs [click] with System.exit turned into an exception: the library ends the process after its buttons. */
    @Suppress("DEPRECATION", "removal")
    private fun clickEndingProcess(click: () -> Unit) {
        // checkPermission allows everything, so only exit is blocked; a default manager would deny
        // other checked operations during the click.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) = Unit
            // Throwing here stops System.exit, so the test JVM survives the click.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // The SecurityException from exit is swallowed; any other exception still fails the
            // test.
            click()
        } catch (expected: SecurityException) {
        } finally {
            // Removing the manager in finally keeps later tests from running under it.
            System.setSecurityManager(null)
        }
    }

    @Test
    fun j06_appStartInstallsCustomErrorActivityAsCrashScreen() {
        // Robolectric builds the application before each test, so getConfig returns what app start
        // installed.
        assertEquals(CustomErrorActivity::class.java, CustomActivityOnCrash.getConfig().errorActivityClass)
        // The handler is matched by the library's package prefix, since its concrete class belongs
        // to the library.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.startsWith("cat.ereza.customactivityoncrash"))
    }

    @Test
    fun j06_crashScreenRestartGoesBackToTheLauncher() {
        // After a crash the library restarts the app's launcher activity.
        val app = RuntimeEnvironment.getApplication()
        // The launcher is read from the package manager's launch intent, so the config restarts
        // whatever activity the manifest declares.
        val launcher = Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val config = CaocConfig.Builder.create().errorActivity(CustomErrorActivity::class.java)
            .restartActivity(launcher as Class<out Activity>).get()
        val activity = Robolectric.buildActivity(CustomErrorActivity::class.java, crashIntent(config)).setup().get()

        val restart = activity.findViewById<Button>(R.id.restart_button)!!
        assertEquals(activity.getString(R.string.restart_app), restart.text.toString())
        clickEndingProcess { restart.performClick() }

        val next = shadowOf(activity).nextStartedActivity
        // SplashActivity is expected because it is the launcher found above.
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun j06_crashScreenWithoutRestartActivityClosesTheApp() {
        // No restartActivity is set, so the button closes the app instead of restarting it.
        val config = CaocConfig.Builder.create().errorActivity(CustomErrorActivity::class.java).get()
        val activity = Robolectric.buildActivity(CustomErrorActivity::class.java, crashIntent(config)).setup().get()

        clickEndingProcess { activity.findViewById<Button>(R.id.restart_button)!!.performClick() }

        // isFinishing shows that the close path ran even though exit was blocked.
        assertTrue(activity.isFinishing)
    }
}
