/*
 * Robolectric tests of the Play quiz flow. openPlay logs in through the email screen, opens the
 * section menu and its Play entry, and waits for the campaign text. answer starts the quiz, waits
 * for its four options, clicks one and waits for the result screen. ranking moves on to the score
 * table and reads each row as position, name and score. The tests share the activity and nav
 * fields that openPlay sets, so openPlay must run before any other helper.
 */
package com.belneza.kompas.official.menu

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.OtherScreens
import com.belneza.kompas.official.R
import com.belneza.kompas.official.launchFromLauncher
import com.belneza.kompas.official.layOut
import com.belneza.kompas.official.login.LoginFragment
import com.belneza.kompas.official.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import unnamed.AppPreferences
import unnamed.RestClient

/** The play quiz, from the section menu's Play entry, for a logged-in reader against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayQuizTest {
    private lateinit var server: ApiServer
    /**
     * Set by openPlay; view, text, answer and ranking all read from it.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Waits for the OkHttp dispatcher to have no running call before the property is cleared
        // and the server stopped.
        waitFor { RestClient.httpClient.dispatcher.runningCallsCount() == 0 }
        System.clearProperty(RestClient.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Logs in, then opens Play from the home's section menu. */
    private fun openPlay() {
        // The custom tabs service is declared unbindable before the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        activity = launchFromLauncher()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = host.navController
        nav.navigate(MainNavigationDirections.navigateToLogin("comment"))
        shadowOf(Looper.getMainLooper()).idle()
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        // The single input and button take the email first, then the password after a second
        // setText.
        login.binding.inputLayout.editText!!.setText("rina@mail.example")
        login.binding.buttonLoginEmail.performClick()
        login.binding.inputLayout.editText!!.setText("rahasia123")
        login.binding.buttonLoginEmail.performClick()
        // Login counts as done only when the flag is set and the home destination is current
        // again.
        waitFor { AppPreferences.isLoggedIn && nav.currentDestination!!.id == R.id.indexFragment }
        // Swapped once the home is back, so screens created from here on come from OtherScreens.
        host.childFragmentManager.fragmentFactory = OtherScreens()
        waitFor { unnamed.RemoteConfig.getMenu().isNotEmpty() }
        shadowOf(activity).clickMenuItem(R.id.indexToolbarMenuArticleMenu)
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up anew on each poll, laying the menu list out so its rows exist.
        fun playEntry() = activity.findViewById<RecyclerView>(R.id.menuRecyclerView)?.layOut()?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.menu_item_title)?.text == "Play" }
        }
        waitFor { playEntry() != null }
        playEntry()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.playIndexFragment, nav.currentDestination?.id)
        // The campaign screen counts as ready once its description text is filled.
        waitFor { activity.findViewById<TextView>(R.id.campaign_description)?.text?.isNotEmpty() == true }
    }

    /**
     * !! turns a missing view into an immediate failure.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** Starts the quiz from the campaign and picks the option at [index]; gives the question asked. */
    private fun answer(index: Int): String {
        view<View>(R.id.campaign_play_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.playQuizFragment, nav.currentDestination?.id)
        // Four option views mean the question has loaded, so index must be 0 to 3.
        waitFor { activity.findViewById<ViewGroup>(R.id.quiz_option_parent)?.childCount == 4 }
        val question = text(R.id.quiz_question)
        view<ViewGroup>(R.id.quiz_option_parent).getChildAt(index).performClick()
        // The result destination comes after the answer is processed, so it is polled rather than
        // reached by a single idle.
        waitFor { nav.currentDestination?.id == R.id.playQuizResultFragment }
        return question
    }

    /** The score table's rows as "position name score". */
    private fun ranking(): List<String> {
        view<View>(R.id.quiz_result_to_score).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.playQuizScoreFragment, nav.currentDestination?.id)
        val table = view<TableLayout>(R.id.score_table)
        waitFor { table.childCount > 0 }
        // Only TableRow children count. Each row is joined from its position, name and point
        // texts, so 1, a name and 300 become one line.
        return (0 until table.childCount).map { table.getChildAt(it) }.filterIsInstance<TableRow>()
            .map { row -> listOf(R.id.score_position, R.id.score_name, R.id.score_point).joinToString(" ") { row.findViewById<TextView>(it)!!.text } }
    }

    @Test
    fun play_theReadersRightAnswerIsSavedAndRanked() {
        openPlay()
        assertTrue(text(R.id.campaign_rules).contains("Satu jawaban untuk setiap kuis."))
        assertEquals("Kota mana yang dibahas sebagai kota ramah pejalan kaki?", answer(2))
        assertEquals("Terima Kasih Rina Putri,\nJawabanmu sudah kami terima", text(R.id.quiz_result_info_message))
        // A right answer's 100 points, answered faster than the others with 100.
        assertEquals(listOf("1 Budi Santoso 300", "2 Rina Putri 100", "3 Sari Dewi 100", "4 Andi Wijaya 100"), ranking())
        // The current-rank text matches the reader's row, second in the list above.
        assertEquals("Peringkat 2", text(R.id.score_current_rank))
    }

    @Test
    fun play_theResultAndScoreAskToTurnOnNotifications() {
        openPlay()
        answer(2)
        val prompt = view<View>(R.id.quiz_result_enable_notif)
        assertEquals(View.VISIBLE, prompt.visibility)
        assertEquals("Mau selalu terupdate kuis dan aktivitas lainnya?", prompt.findViewById<TextView>(R.id.notifItemDescription)!!.text.toString())
        // Tapping the prompt's button hides it at once, with no idle in between.
        prompt.findViewById<View>(R.id.notifItemButton)!!.performClick()
        assertEquals(View.GONE, prompt.visibility)
        // The score screen shows its own prompt with the same text.
        ranking()
        assertEquals("Mau selalu terupdate kuis dan aktivitas lainnya?",
            view<View>(R.id.score_enable_notif).findViewById<TextView>(R.id.notifItemDescription)!!.text.toString())
    }

    @Test
    fun play_aWrongAnswerScoresNothingAndTheQuizIsAnsweredOnce() {
        openPlay()
        answer(0)
        val rows = ranking()
        // A wrong answer scores 0 and ranks last of the four rows.
        assertEquals("4 Rina Putri 0", rows.last())
        // The reader's own row is the one marked in the table.
        val table = view<TableLayout>(R.id.score_table)
        val marked = (0 until table.childCount).map { table.getChildAt(it) }.filterIsInstance<TableRow>()
            .map { (it.background as? ColorDrawable)?.color }
        assertEquals(listOf(null, null, null), marked.take(3))
        assertTrue(marked[3] != null)

        // Back to Play and the quiz again: the answer stands.
        view<View>(R.id.score_back_to_index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { activity.findViewById<TextView>(R.id.campaign_description)?.text?.isNotEmpty() == true }
        view<View>(R.id.campaign_play_button).performClick()
        // Tapping play again leads to the result screen without a question being asked.
        waitFor { nav.currentDestination?.id == R.id.playQuizResultFragment }
        assertEquals("Ooopss...!!\nKamu sudah menjawab pertanyaan ini", text(R.id.quiz_result_info_message))
    }
}
