/*
 * Starts MainActivity against a fresh local server and checks the remote configuration and the ads
 * placeholder it fetches at start. Expected values are read back from what the server serves for
 * each slug. startMain pumps the main looper until a condition holds or five seconds pass; with
 * its default condition it always waits the full five seconds. The two failure tests point the
 * base URL at a server that was started and stopped at once, so nothing listens at its address.
 * RemoteConfig.cache is cleared before each test, so values come from a fetch or from stored
 * preferences.
 */
package com.belneza.kompas.official

import android.os.Looper
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RemoteConfig

/** Remote configuration and ads placeholder: what the main activity fetches as it starts. */
@RunWith(RobolectricTestRunner::class)
class StartConfigTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty("kompas.api.base", server.baseUrl())
        RemoteConfig.cache.clear()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("kompas.api.base")
    }

    private fun startMain(until: () -> Boolean = { false }): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 5_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    /**
     * Fetches the slug over plain HTTP from the same server, so the expected values follow the
     * served data instead of being repeated here.
     */
    private fun served(slug: String) =
        JsonParser.parseString(URL(server.baseUrl() + "apps/dynamicjson?slug=$slug").readText())

    @Test
    fun remoteConfig_fetchedAtStartAndKeptForLaterLaunches() {
        // Waits until every key in remoteKeys is stored in preferences as remote_config_<key>.
        startMain { RemoteConfig.remoteKeys.all { AppPreferences.preferences.contains("remote_config_$it") } }

        val widget = served("home_widget").asJsonArray[0].asJsonObject["value"].asString
        assertEquals(widget, RemoteConfig.getHomeWidgetItems().single().value)
        // A string value is stored without its quotes.
        assertEquals("true", AppPreferences.preferences.getString("remote_config_allow_youtube_embed", null))
        // With the in-memory cache emptied, getMenu has to read the stored preference; this is the
        // "kept for later launches" half of the test.
        RemoteConfig.cache.clear()
        assertEquals(served("kompascom_menu").asJsonArray.size(), RemoteConfig.getMenu().size)
    }

    @Test
    fun remoteConfig_failedFetchKeepsTheStoredValue() {
        // The stored value is written before the activity starts, so it is what remains when the
        // fetch fails.
        AppPreferences.preferences.edit().putString("remote_config_home_widget", """[{"value":"stored"}]""").apply()
        // Started and then stopped: baseUrl() is still a real address, but nothing answers there.
        val closed = ApiServer.start(0)
        closed.stop()
        System.setProperty("kompas.api.base", closed.baseUrl())

        startMain()

        assertEquals("stored", RemoteConfig.getHomeWidgetItems().single().value)
    }

    @Test
    fun adsPlaceholder_fetchedByTheMainViewModelAtStart() {
        // A non-empty cache shows the configuration has arrived; the placeholder is then polled on
        // its own, since the view model's request may finish later.
        val main = startMain { RemoteConfig.cache.isNotEmpty() }
        val deadline = System.currentTimeMillis() + 5_000
        while (main.viewModel.adsPlaceholder.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val served = served("ads_placeholder").asJsonObject
        val placeholder = main.viewModel.adsPlaceholder.value!!
        assertEquals(served["ads_placeholder"].asString, placeholder.adsPlaceholder)
        assertEquals(served["ads_size"].asString, placeholder.size)
    }

    @Test
    fun adsPlaceholder_unreachableServerLeavesNoPlaceholder() {
        val closed = ApiServer.start(0)
        closed.stop()
        System.setProperty("kompas.api.base", closed.baseUrl())

        val main = startMain()

        // A failed request leaves the placeholder null instead of filling it with a default.
        assertNull(main.viewModel.adsPlaceholder.value)
    }
}
