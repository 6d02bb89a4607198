/*
 * Opens DailymotionActivity through Robolectric using the "videoType" and "videoCode" extras that
 * a live-stream entry carries. The first test idles the main looper so the player's posted work
 * runs, then checks the player's label and that the refresh spinner has stopped. The second test
 * leaves out the code and expects setup alone to finish the screen.
 */
package com.belneza.kompas.official.legacy

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.DailymotionActivity
import com.belneza.kompas.official.R
import com.dailymotion.android.player.sdk.PlayerWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The legacy Dailymotion screen, opened by the intent the video list builds for a live stream. */
@RunWith(RobolectricTestRunner::class)
class DailymotionScreenTest {

    @Test
    fun liveStreamIntentLoadsItsStreamAndTheFirstEventStopsTheSpinner() {
        // These extra keys and the "livestreaming" type must match what the activity reads from
        // its intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), DailymotionActivity::class.java)
            .putExtra("videoType", "livestreaming").putExtra("videoCode", "x8live1")
        val screen = Robolectric.buildActivity(DailymotionActivity::class.java, intent).setup().get()
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        // Runs the work posted to the main thread during setup, including the player's first
        // event, which is what stops the spinner.
        shadowOf(Looper.getMainLooper()).idle()
        val player = screen.findViewById<PlayerWebView>(R.id.webview_player)!!
        // In this test setup the player view holds a TextView whose text names the loaded code, so
        // the assertion ties the intent's code to what was loaded.
        assertEquals("Dailymotion x8live1", (player.getChildAt(0) as TextView).text.toString())
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun intentWithoutVideoCodeClosesTheScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DailymotionActivity::class.java)
            .putExtra("videoType", "livestreaming")
        val screen = Robolectric.buildActivity(DailymotionActivity::class.java, intent).setup().get()
        // Checked straight after setup with no idling: the screen must already have called finish
        // while being created.
        assertTrue(screen.isFinishing)
    }
}
