/*
 * Checks, through the real UI under Robolectric, that choosing a day in the home list's date
 * picker replaces the "Hari Ini" section's articles with that day's. Each test starts a local
 * ApiServer and points the app at it through the "kompas.api.base" system property, and undoes
 * both afterwards. The test first reads that day's expected titles straight from the server. It
 * then drives MainActivity: it scrolls to the header, opens the picker, switches it to text entry,
 * types the day and confirms. It waits for the header's subtitle to change and then compares the
 * rows below the header with the fetched titles.
 */
package com.belneza.kompas.official.index

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import com.belneza.kompas.official.waitFor

/** Archive by date: the date picked from the home's "Hari Ini" header lists that day's articles. */
@RunWith(RobolectricTestRunner::class)
class ArchiveByDateTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // The port is passed as 0, and the address actually in use is always read back from
        // baseUrl().
        server = ApiServer.start(0)
        // Set before any activity is built, so that the app's requests reach this server.
        System.setProperty("kompas.api.base", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so that a later test does not reuse the address of this stopped server.
        System.clearProperty("kompas.api.base")
    }

    @Test
    fun archiveByDate_pickedDayReplacesTodaysArticles() {
        // The expected titles come from the server's own response, in its order, so the assertion
        // below hard-codes no titles.
        val day = JsonParser.parseString(URL(server.baseUrl() + "apps/article?date=2025-06-10").readText())
            .asJsonObject.getAsJsonArray("latest").map { it.asJsonObject["title"].asString }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.indexRootRecyclerView)!!
        val adapter = list.adapter as ListAdapter<*, *>
        fun lastHeader() = adapter.currentList.filterIsInstance<IndexItemUiModel.Header>().lastOrNull()
        // A LoadingItem at the end of the list marks the first load as done; clicking earlier
        // could act on a list that is still being rebuilt.
        waitFor { adapter.currentList.lastOrNull() is IndexItemUiModel.LoadingItem }

        // The "Hari Ini" header's date button opens the picker; the day is typed in its text mode.
        list.scrollToPosition(adapter.currentList.indexOfFirst { it is IndexItemUiModel.Header && it.title == "Hari Ini" })
        shadowOf(Looper.getMainLooper()).idle()
        // findViewById on the list returns the first matching view, so the scroll above must have
        // brought the "Hari Ini" header's button into the bound rows.
        list.findViewById<View>(R.id.index_header_date_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The picker lives in the nav host's child fragment manager under the tag "DATE", not in
        // the activity's manager.
        val dialog = (host.childFragmentManager.findFragmentByTag("DATE") as MaterialDatePicker<*>).requireDialog()
        // The header toggle switches the picker from its calendar to text input; the text field
        // looked up below exists only in that mode.
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!.editText!!.setText("06/10/2025")
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        // Polls until the last header's subtitle shows the picked day, which marks the reload as
        // finished.
        waitFor { lastHeader()?.subtitle == "2025-06-10" }

        val rows = adapter.currentList
        assertEquals("Hari Ini", lastHeader()?.title)
        // Guards against a vacuous pass: the server must return three articles for that day.
        assertEquals(3, day.size)
        // The cast fails on any row after the header that is not an ArticleListItem, so this also
        // asserts that no trailing loading row follows that day's articles.
        assertEquals(day, rows.drop(rows.indexOf(lastHeader()) + 1).map { (it as IndexItemUiModel.ArticleListItem).title })
    }
}
