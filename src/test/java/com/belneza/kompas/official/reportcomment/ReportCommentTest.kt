package com.belneza.kompas.official.reportcomment

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.UserProfile

/** J22: a reader reports a comment on the report screen, as the comment's options open it. */
@RunWith(RobolectricTestRunner::class)
class ReportCommentTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty("kompas.api.base", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("kompas.api.base")
    }

    @Test
    fun reportComment_J22_reasonSentAndTheCommentHidden() {
        AppPreferences.isLoggedIn = true
        AppPreferences.userAuthToken = "token-reader-5"
        AppPreferences.user = UserProfile(userId = "reader-5")
        AppPreferences.reportedCommentId = ""
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.navigateToReportComment, bundleOf("guid" to "a-250612-01", "commentId" to "501",
            "commentText" to "Data penumpangnya harus terbuka supaya tidak ada penggelembungan.", "isParent" to "0"))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.report_comment_list_recycler_view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        list.findViewById<RadioGroup>(R.id.g4)!!.check(1)
        screen.findViewById<CheckBox>(R.id.hide_comment_status)!!.isChecked = true
        screen.findViewById<View>(R.id.comment_submit)!!.performClick()
        val deadline = System.currentTimeMillis() + 5_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("30 hari"))
        assertTrue(AppPreferences.reportedCommentId!!.endsWith("//a-250612-01//501"))
        val stored = server.posted().last().asJsonObject
        assertEquals("501", stored["comment_id"].asString)
        assertEquals("1", stored["alasan_id"].asString)
    }
}
