/*
 * Lists a user's activity entries, fetched page by page from the REST API, with a retry button and
 * a no-connection message. loadUserAct enqueues a request for the current query cursor.
 * UserActCallback parses the reply, writes the next cursor into pst and the end flag into last,
 * then either installs a new UserActAdapter (kept in viewState) or appends to the one already
 * there. The adapter's end-of-list listener copies pst into query and asks for the next page, so
 * query, pst, last and viewState are the shared paging state. userActViewBind must be bound in
 * onCreateView before any callback reads it.
 */
package com.belneza.kompas.official.util.remoteconfig.userAct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.AppPreferences
import unnamed.DetailAction
import unnamed.ErrorReporter
import unnamed.ReportCommentBinding
import unnamed.RestClient
import unnamed.ViewFinder

class UserActFragment : Fragment() {

        val apiHolder = RestClient()
        /**
         * Adapter from the last refresh that returned items; appended pages go to it and are
         * dropped while it is still null.
         */
        private var viewState: UserActAdapter? = null
        /**
         * Cursor sent with each request: cleared before a first page, set from pst before each
         * following page.
         */
        var query = ""
        lateinit var userActViewBind: ReportCommentBinding
        private var autoRefresh = true
        /**
         * Cursor returned by the latest response; it becomes the query only when the end of the
         * list is reached.
         */
        var pst = ""
        /**
         * True once the server reports no more pages; the end-of-list listener reads it at the
         * moment it fires.
         */
        var last = true

    /**
     * Does nothing when apiHolder.apiService is null; results go to UserActCallback along with
     * isRefresh.
     */
    fun loadUserAct(isRefresh: Boolean) {
        val api = apiHolder.apiService ?: return
        val user = AppPreferences.user
        // A missing user makes the id the text "null", because toString is called on the nullable
        // value.
        api.fetchUserAct(user?.userId.toString(),query )?.enqueue(
            UserActCallback(
                this,
                isRefresh
            )
        )
    }

    fun openDetail(guid: String) {
        findNavController().navigate(DetailAction(guid, " "))
    }

    /**
     * The feed's role of unnamed/MultiCallbackDelegate.kt (out of the build, see README), written
     * here: isRefresh builds a new adapter from the first page, otherwise the page is appended.
     */
    class UserActCallback(private val fragment: UserActFragment, private val isRefresh: Boolean) : Callback<JsonElement> {
        override fun onFailure(call: Call<JsonElement>, t: Throwable) {
            // Any failure in showing the message, such as a binding not yet set or a fragment no
            // longer attached, is caught and printed instead of crashing.
            try {
                (fragment.userActViewBind.errorText as TextView).text = fragment.getString(R.string.errormessage_noconnection)
                fragment.userActViewBind.errorLayout.visibility = View.VISIBLE
            } catch (e: Exception) { e.printStackTrace() }
        }

        override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
            try {
                val body = response.body()
                // A body that is null or not an object hides the list.
                if (body !is JsonObject) {
                    fragment.userActViewBind.listView.visibility = View.GONE
                    return
                }
                val results = body.get("results")?.asJsonArray
                // A missing "pst" or "last" throws here; the catch leaves the list as it was.
                fragment.pst = body.get("pst")?.asString!!
                fragment.last = body.get("last")?.asBoolean!!
                // Parsed as nullable items so that a null can sit in the list as the loading row.
                val items: ArrayList<ArticleItem?> =
                    Gson().fromJson(results.toString(), object : TypeToken<ArrayList<ArticleItem?>>() {}.type)
                // Example: a refresh answered with 10 items and last false gives an adapter over
                // 11 rows, the 11th null; the next page of 10 arrives with isRefresh false and is
                // passed to addNewData as 11 entries while last stays false.
                if (isRefresh) {
                    // An empty first page leaves the previous adapter, if any, in place.
                    if (items.isNotEmpty()) {
                        // A trailing null is the loading row while more pages follow.
                        if (!fragment.last) items.add(null)
                        val adapter = UserActAdapter(fragment, items).also { fragment.viewState = it }
                        (fragment.userActViewBind.listView as RecyclerView).adapter = adapter
                        // Registered on each new adapter; because last is read when the listener
                        // fires, the final page stops further requests.
                        adapter.setOnEndListReached {
                            if (!fragment.last) {
                                fragment.query = fragment.pst
                                fragment.loadUserAct(false)
                            }
                        }
                    }
                } else if (items.isNotEmpty()) {
                    if (!fragment.last) items.add(null)
                    // Appends through the adapter kept in viewState; while viewState is null the
                    // page is dropped.
                    fragment.viewState?.addNewData(items)
                }
                // Reached for any object body whose fields parsed, even an empty page, so a later
                // success hides an earlier error.
                fragment.userActViewBind.errorLayout.visibility = View.GONE
                fragment.userActViewBind.listView.visibility = View.VISIBLE
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Casts the host to MainActivity, so the fragment must be shown inside it; the toolbar gets a
     * blank title, an up arrow and the Activity toolbar state, and no menu items are inflated
     * here.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).supportActionBar?.title = " "
        (activity as MainActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).updateToolbar("Activity", false, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.fragment_user_act, container, false)
        // Tracks the first required view that could not be found
        var missingId = R.id.errorMessage
        // Each step sets missingId to the id about to be looked up, so on failure it names the
        // first absent view; noUserActMessage and userActMessageLayout are checked but not kept.
        val errorMessage = ViewFinder.findChildViewById(R.id.errorMessage, view) as TextView?
        if (errorMessage != null) {
            missingId = R.id.messageLayout
            val messageLayout = ViewFinder.findChildViewById(R.id.messageLayout, view) as RelativeLayout?
            if (messageLayout != null) {
                missingId = R.id.noUserActMessage
                if ((ViewFinder.findChildViewById(R.id.noUserActMessage, view) as TextView?) != null) {
                    missingId = R.id.refresh
                    val refresh = ViewFinder.findChildViewById(R.id.refresh, view) as ImageView?
                    if (refresh != null) {
                        missingId = R.id.userActMessageLayout
                        if ((ViewFinder.findChildViewById(R.id.userActMessageLayout, view) as RelativeLayout?) != null) {
                            missingId = R.id.userActRootRecyclerView
                            val userActRootRecyclerView = ViewFinder.findChildViewById(R.id.userActRootRecyclerView, view) as RecyclerView?
                            if (userActRootRecyclerView != null) {
                                userActViewBind = ReportCommentBinding(view as LinearLayout, errorMessage, messageLayout, refresh, userActRootRecyclerView, 12)
                                return view
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the fragment is then left without a view and
        // userActViewBind stays unset.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the stored page counter to 1 each time the view is created.
        AppPreferences.userActPage = 1
        (userActViewBind.listView as RecyclerView).layoutManager = LinearLayoutManager(context)
        // Clears the cursor before the first load, so a view recreated after paging does not start
        // from a stale cursor.
        query = ""
        loadUserAct(true)

        (userActViewBind.actionButton as ImageView).setOnClickListener {
            query = ""
            loadUserAct(true)
        }
    }

}
