package com.belneza.kompas.official

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiServer
import unnamed.AppPreferences
import java.io.File

/**
 * README's start command (`mvn test -Dtest=LauncherScreen`, with `-Donboarded=true` for a reader
 * past onboarding): starts the app from its launcher
 * activity against the API stand-in on this machine, follows the activities it opens, and writes the
 * last one's view tree (target/screen.txt) and a picture of it (target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherScreen {

    @Test
    fun show() {
        val server = ApiServer.start(0)
        System.setProperty("kompas.api.base", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        // -Donboarded=true starts as a reader who has been through onboarding (the home screen).
        if (System.getProperty("onboarded") == "true") AppPreferences.resetOnboardingStatus()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get()
            ShadowLooper.idleMainLooper()
            intent = shadowOf(activity).nextStartedActivity
        }
        // Five seconds for the screen's data to arrive from the stand-in.
        repeat(50) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        val root = activity!!.window.decorView
        val tree = StringBuilder("Screen: ${activity.javaClass.name}\n")
        describe(root, 0, tree)
        File("target/screen.txt").writeText(tree.toString())
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        print(tree)
        println("Wrote target/screen.txt and target/screen.png")
        server.stop()
    }

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) out.append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
    }
}
