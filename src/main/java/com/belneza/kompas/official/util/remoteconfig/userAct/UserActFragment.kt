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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import unnamed.AppPreferences
import unnamed.ArticleListAdapter
import unnamed.ErrorReporter
import unnamed.MultiCallbackDelegate
import unnamed.ReportCommentBinding
import unnamed.RestClient
import unnamed.ViewFinder

class UserActFragment : Fragment() {

        val apiHolder = RestClient()
        private var viewState: ArticleListAdapter? = null
        var query = ""
        lateinit var userActViewBind: ReportCommentBinding
        private var autoRefresh = true

    /**
     * Does nothing when apiHolder.api is null; results go to MultiCallbackDelegate along with
     * isRefresh.
     */
    fun loadUserAct(isRefresh: Boolean) {
        val api = apiHolder.api ?: return
        val user = AppPreferences.getUserKompas()
        // With no stored user, the nullable toString() sends the literal string "null" as the user
        // id.
        api.fetchUserAct(user?.getUserId().toString(),query )?.enqueue(
            MultiCallbackDelegate(
                this,
                isRefresh
            )
        )
    }

    /**
     * Throws if the host is not a MainActivity or has no support action bar.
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
        // Without this, onCreateOptionsMenu is never called and the toolbar is not updated.
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.fragment_user_act, container, false)
        // Tracks the first required view that could not be found
        var missingId = R.id.errorMessage
        val errorMessage = ViewFinder.findChildViewById(R.id.errorMessage, view) as TextView?
        if (errorMessage != null) {
            missingId = R.id.messageLayout
            val messageLayout = ViewFinder.findChildViewById(R.id.messageLayout, view) as RelativeLayout?
            if (messageLayout != null) {
                // noUserActMessage and userActMessageLayout are only checked for presence; the
                // binding does not receive them.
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
                                // The layout root must be a LinearLayout or this cast throws.
                                userActViewBind = ReportCommentBinding(view as LinearLayout, errorMessage, messageLayout, refresh, userActRootRecyclerView, 12)
                                return view
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // With a null view, onViewCreated is not invoked and userActViewBind stays uninitialized.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on every view creation, so a return from the back stack starts again at page 1.
        AppPreferences.userActPage = 1
        (userActViewBind.listView as RecyclerView).layoutManager = LinearLayoutManager(context)
        loadUserAct(true)

        (userActViewBind.actionButton as ImageView).setOnClickListener {
            // The refresh button reloads with isRefresh set, like the initial load.
            loadUserAct(true)
        }
    }

}
