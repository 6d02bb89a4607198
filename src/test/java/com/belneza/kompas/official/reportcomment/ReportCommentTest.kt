/*
 * Covers reporting a comment under Robolectric with a local ApiServer. The first test goes from an
 * article's comment list through one comment's options dialog to the report screen. It submits a
 * reason with the hide box checked and checks the confirmation dialog, the body the server stored
 * and AppPreferences.reportedCommentId. That preference holds user//article//comment keys joined
 * by ", ", and a reloaded list collapses a matching row's box to height zero. The second test
 * opens the report screen directly, with a key for another user already stored, and checks that
 * the new key is appended.
 */
package com.belneza.kompas.official.reportcomment

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment
import com.belneza.kompas.official.foryou.ArticleDialogFragment
import com.belneza.kompas.official.foryou.ArticleDialogFragmentDirections
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.UserProfile

/** A reader reports a comment on the report screen, as the comment's options open it. */
@RunWith(RobolectricTestRunner::class)
class ReportCommentTest {
    /**
     * A new server for each test; posted() gives back the request bodies it received, and the last
     * one is read after the submit.
     */
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        // Set before launch so the app's requests reach this test's server.
        System.setProperty("kompas.api.base", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("kompas.api.base")
    }

    @Test
    fun reportComment_reasonSentAndTheCommentHidden() {
        // A logged-in reader with no earlier report; reader-5 becomes the user part of the key
        // stored below.
        AppPreferences.isLoggedIn = true
        AppPreferences.userAuthToken = "token-reader-5"
        AppPreferences.user = UserProfile(userId = "reader-5")
        AppPreferences.reportedCommentId = ""
        val activity = launchFromLauncher()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(MainNavigationDirections.navigateToCommentList("a-250612-01", "detail", "terbaru", true))
        shadowOf(Looper.getMainLooper()).idle()
        val comments = host.childFragmentManager.fragments.filterIsInstance<DetailCommentListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.commentListRecyclerView)!!
        // Polled until the laid-out list has more than one child, that is, until the comments have
        // been loaded and bound.
        waitFor { comments.layOut().childCount > 1 }
        // Another reader's comment: its ⋮ offers the report.
        (0 until comments.childCount).map { comments.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.commentText)!!.text.startsWith("Semoga halte-halte juga diperbaiki") }
            .findViewById<View>(R.id.commentMoreOption)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The options dialog is a child fragment of the nav host; its report item navigates to the
        // report screen.
        host.childFragmentManager.fragments.filterIsInstance<ArticleDialogFragment>().single().requireView()
            .findViewById<View>(R.id.dialogReport)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.reportCommentFragment, host.navController.currentDestination!!.id)
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.report_comment_list_recycler_view)!!
        // The report list is measured and laid out by hand at 1080 by 4000 px so that its rows,
        // and the radio groups inside them, exist as views to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // RadioGroup.check takes a view id, so this selects the child with id 1; the stored body
        // is expected to carry alasan_id "1".
        list.findViewById<RadioGroup>(R.id.g4)!!.check(1)
        screen.findViewById<CheckBox>(R.id.hide_comment_status)!!.isChecked = true
        // The dialog shown before the submit is kept, so the wait compares by identity and ends
        // only when a newer dialog, the confirmation, appears.
        val sheets = ShadowDialog.getLatestDialog()
        screen.findViewById<View>(R.id.comment_submit)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() !== sheets }

        val dialog = ShadowDialog.getLatestDialog()!!
        // The message is checked only for this fragment of its text.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("30 hari"))
        // The key joins the user id, the article id and the comment id 501 with //, the same
        // comment id that the body sent to the server carries.
        assertEquals("reader-5//a-250612-01//501", AppPreferences.reportedCommentId)
        val stored = server.posted().last().asJsonObject
        assertEquals("501", stored["comment_id"].asString)
        assertEquals("1", stored["alasan_id"].asString)

        // Ok, then the article's comments again: the reported comment is folded away.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Navigating to the same list again builds a new DetailCommentListFragment, which is
        // looked up afresh.
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(MainNavigationDirections.navigateToCommentList("a-250612-01", "detail", "terbaru", true))
        shadowOf(Looper.getMainLooper()).idle()
        val reloaded = host.childFragmentManager.fragments.filterIsInstance<DetailCommentListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.commentListRecyclerView)!!
        // Lays out the list again on each call and returns the reported comment's row, or null
        // while it is not yet bound.
        fun reported() = (0 until reloaded.layOut().childCount).map { reloaded.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.commentText)!!.text.startsWith("Semoga halte-halte juga diperbaiki") }
        // The row stays in the list but its commentBox gets height 0, so the layout params are
        // read rather than the visibility.
        waitFor { reported()?.findViewById<View>(R.id.commentBox)?.layoutParams?.height == 0 }
        assertEquals(0, reported()!!.findViewById<View>(R.id.commentBox)!!.layoutParams.height)
    }

    @Test
    fun reportComment_hiddenTooWhenAnotherReaderOfTheDeviceHidItBefore() {
        AppPreferences.isLoggedIn = true
        AppPreferences.userAuthToken = "token-reader-5"
        AppPreferences.user = UserProfile(userId = "reader-5")
        // A key stored for reader-4 with the same article and comment ids.
        AppPreferences.reportedCommentId = "reader-4//a-250612-01//501"
        val activity = launchFromLauncher()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Opens the report screen directly with the article and comment ids, skipping the list and
        // the options dialog.
        host.navController.navigate(ArticleDialogFragmentDirections.navigateToReportComment("a-250612-01", "501", "Semoga", "0"))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // layOut gives the list its children, so the radio group can be found by id.
        screen.findViewById<RecyclerView>(R.id.report_comment_list_recycler_view)!!.layOut()
            .findViewById<RadioGroup>(R.id.g4)!!.check(1)
        screen.findViewById<CheckBox>(R.id.hide_comment_status)!!.isChecked = true
        val before = ShadowDialog.getLatestDialog()
        screen.findViewById<View>(R.id.comment_submit)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() !== before }

        // Both keys are kept: reader-5's is appended after the existing one with ", " even though
        // the article and comment match.
        assertEquals("reader-4//a-250612-01//501, reader-5//a-250612-01//501", AppPreferences.reportedCommentId)
    }
}
