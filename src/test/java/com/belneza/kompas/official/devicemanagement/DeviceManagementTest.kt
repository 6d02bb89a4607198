/*
 * Drives MainActivity under Robolectric against a local ApiServer to check what happens to
 * devices: registration on launch, the device-limit dialog, the device list, a device's detail,
 * its removal and its subscription switch. Each test first puts the reader's other devices on the
 * server over plain OkHttp and only then launches the app, so the server's device count is fixed
 * before the app's start-up calls run. startServer has to run before any launch, because it points
 * RestClient at the server and stores a logged-in reader whose id matches those devices. Checks
 * wait on views or server state through waitFor, not on fixed delays.
 */
package com.belneza.kompas.official.devicemanagement

import android.util.TypedValue
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonParser
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient
import unnamed.UserProfile

/**
 * A logged-in reader's start registers this device, and an account at its device limit gets
 * the limit dialog; the device list, a device's detail and its removal.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceManagementTest {

    /**
     * A new instance is started before each test and stopped after it.
     */
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // The address is read back through baseUrl(), never fixed here, and the test's own
        // requests are all built from it.
        server = ApiServer.start(0)
        // System properties are JVM-wide, so this is set before any activity launches and cleared
        // in stopServer; left set, it would point later tests at a stopped server.
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
        // The id reader-9 has to match the user_id the other devices are posted with, since the
        // device list is queried for this reader.
        AppPreferences.isLoggedIn = true
        AppPreferences.user = UserProfile(userId = "reader-9")
        AppPreferences.userAuthToken = "token-9"
    }

    @After
    fun stopServer() {
        // Cleared before stopping, the reverse of startServer's order.
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Registers [count] other devices of the reader on the stand-in, as other phones' starts do. */
    private fun registerOtherDevices(count: Int) {
        // A bare OkHttpClient with no headers of its own. Each call is synchronous, so every
        // device exists once this returns.
        val client = OkHttpClient()
        repeat(count) {
            // Each post carries its own device_code (phone-0, phone-1, ...), so count posts
            // describe count different devices.
            val body = """{"user_id":"reader-9","user_agent":"Phone $it","type":"mobile","device_code":"phone-$it"}"""
            // execute() blocks until the response arrives, and close() releases the response body
            // even though it is never read.
            client.newCall(Request.Builder().url(server.baseUrl() + "track/device").post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
    }

    /**
     * Looks the NavHostFragment up by its container id on each call, so the result reflects the
     * current back stack.
     */
    private fun MainActivity.nav() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The !! fails at once when the list is not on screen, so callers wait for it first.
     */
    private fun MainActivity.deviceRows(): RecyclerView = findViewById<RecyclerView>(R.id.deviceListRV)!!.layOut()

    @Test
    fun startAtTheDeviceLimitShowsTheLimitDialogWhichOpensTheDeviceList() {
        // Ten other devices fill the account before this one starts, which is the limit of 10 the
        // dialog title reports.
        registerOtherDevices(10)
        val activity = launchFromLauncher()
        // The dialog follows the app's start-up network call, so the test waits for it instead of
        // checking straight away.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Akses Warta+ mencapai batas 10 perangkat", dialog.findViewById<TextView>(R.id.dialog_title)!!.text.toString())
        // The second button's text reads on the dialog's background.
        val carryOn = dialog.findViewById<Button>(R.id.dialog_negative_button)!!
        // resolveAttribute with resolveRefs true follows theme references down to the final color,
        // whose int ends up in data.
        val background = TypedValue().also { dialog.context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        assertEquals("Lanjutkan tanpa Warta+", carryOn.text.toString())
        // calculateContrast gives a ratio from 1 to 21, and 4.5 is the lowest this test accepts
        // for the button text on that background.
        assertTrue(ColorUtils.calculateContrast(carryOn.currentTextColor, background) >= 4.5)

        // The positive button leads to the device list.
        dialog.findViewById<Button>(R.id.dialog_positive_button)!!.performClick()
        // 11 items are the header row at position 0 plus ten device rows.
        waitFor { activity.findViewById<RecyclerView>(R.id.deviceListRV)?.adapter?.itemCount == 11 }
        // Checks the navigation destination as well as the view, so a list shown on some other
        // screen would fail.
        assertEquals(R.id.devicesListFragment, activity.nav().currentDestination!!.id)
        val rows = activity.deviceRows()
        // Position 0 is the header row, and its total is the only text checked there.
        assertEquals("0/10 perangkat", rows.getChildAt(0).findViewById<TextView>(R.id.headerTotalSubscribed)!!.text.toString())
        assertEquals("Android (App)", rows.getChildAt(1).findViewById<TextView>(R.id.deviceName)!!.text.toString())
        // The device's type icon stays in its column, left of the name.
        val icon = rows.getChildAt(1).findViewById<ImageView>(R.id.deviceTypeLogo)!!
        // The icon is loaded after the row is bound, so bounds are compared only once it has a
        // drawable.
        waitFor { icon.drawable != null }
        // Called again only for its effect on the list now that the drawable has arrived; the
        // result is not used.
        activity.deviceRows()
        // Both edges are in the row's pixels: the icon's right edge may touch the name's left edge
        // but not pass it.
        assertTrue(icon.right <= rows.getChildAt(1).findViewById<TextView>(R.id.deviceName)!!.left)
    }

    @Test
    fun startWithinTheLimitRegistersThisDeviceAsTheTenthAndTheListRemovesADevice() {
        // Nine other devices leave one place free, which this device takes when it starts.
        registerOtherDevices(9)
        val activity = launchFromLauncher()
        // A stored device id shows that the app's own registration has finished.
        waitFor { AppPreferences.deviceId != "" }
        // This device holds the last place: it is within the limit, so no limit dialog.
        assertNull(ShadowDialog.getLatestDialog())

        // Navigates by action id directly, without going through any button that would open the
        // list.
        activity.nav().navigate(R.id.navigateToDevicesList)
        // The header plus nine other devices plus this one gives 11.
        waitFor { activity.findViewById<RecyclerView>(R.id.deviceListRV)?.adapter?.itemCount == 11 }
        // Position 1 is the first device row, right after the header.
        activity.deviceRows().getChildAt(1).performClick()
        // The detail screen's views exist only once navigation has completed.
        waitFor { activity.findViewById<TextView>(R.id.deviceDetailName) != null }
        assertEquals("Android (App)", activity.findViewById<TextView>(R.id.deviceDetailName)!!.text.toString())

        activity.findViewById<TextView>(R.id.deviceDetailRemove)!!.performClick()
        // Removal has to both return to the list and refresh it, so the count drops from 11 to 10.
        waitFor { activity.nav().currentDestination!!.id == R.id.devicesListFragment && activity.findViewById<RecyclerView>(R.id.deviceListRV)?.adapter?.itemCount == 10 }
        assertEquals(10, activity.findViewById<RecyclerView>(R.id.deviceListRV)!!.adapter!!.itemCount)
    }

    /** The reader's first device as the stand-in lists it. */
    private fun firstDevice() = JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "track/device?user_id=reader-9").build())
        .execute().body!!.string()).asJsonObject.getAsJsonArray("data")[0].asJsonObject

    @Test
    fun deviceDetailSwitchTurnsTheSubscriptionOnAndAFailedUpdateTurnsTheSwitchBack() {
        // One other device plus this one, with the header, gives the 3 items waited for below.
        registerOtherDevices(1)
        val activity = launchFromLauncher()
        activity.nav().navigate(R.id.navigateToDevicesList)
        waitFor { activity.findViewById<RecyclerView>(R.id.deviceListRV)?.adapter?.itemCount == 3 }
        // Opens the first device row. The checks below read data[0] from the server through
        // firstDevice, which the test takes to be this same device.
        activity.deviceRows().getChildAt(1).performClick()
        waitFor { activity.findViewById<SwitchMaterial>(R.id.deviceDetailSubscriptionSwitch) != null }
        val switch = activity.findViewById<SwitchMaterial>(R.id.deviceDetailSubscriptionSwitch)!!
        // Setting isPressed around performClick makes the click look like a touch to any code that
        // checks it.
        switch.isPressed = true
        switch.performClick()
        // The finger lifts, as after a touch: the switch's later turns are not the reader's.
        switch.isPressed = false
        // Polls the server rather than the switch, so the check passes only once the update has
        // reached it; after turning on, there is one feature entry with status 1.
        waitFor { firstDevice().getAsJsonArray("feature").size() == 1 }
        assertEquals(1, firstDevice().getAsJsonArray("feature")[0].asJsonObject["status"].asInt)

        // The device is removed elsewhere: turning the switch off fails, and the switch goes back on.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "track/device?user_id=reader-9&id=" + firstDevice()["id"].asString).delete().build()).execute().close()
        // With the device gone, the update sent for this click fails.
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
        // Waits for the switch to return to checked after the failed update.
        waitFor { switch.isChecked }
        assertTrue(switch.isChecked)
    }
}
