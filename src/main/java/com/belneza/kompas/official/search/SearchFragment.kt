/*
 * Runs the search screen: it shows search results and search history in one RecyclerView and
 * drives searching from a SearchView in the toolbar menu. It shares SearchViewModel with the
 * activity, asks it for history and site IDs in onCreate, and pushes its LiveData into the adapter
 * from observers set up in onViewCreated. The menu's onCreateMenu assigns searchText and
 * clearButton, so the adapter callbacks that use them need the menu to have been created first.
 * Submitting a query stores the keyword in the view model and starts loading results. History
 * replaces the shown list only when there are no results, or right after the clear button is
 * pressed.
 */
package com.belneza.kompas.official.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.appsflyer.AppsFlyerLib
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.SearchBinding
import com.belneza.kompas.official.search.data.SearchItemUiModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.AppsFlyerLogEvent
import unnamed.ErrorLogger2
import unnamed.SearchHistoryEntry

class SearchFragment : Fragment(), SearchAdapter.Callbacks {
    /**
     * Scoped to the activity, so it outlives this fragment; onDestroy clears the activity's whole
     * ViewModelStore, so the next instance starts with a fresh view model.
     */
    val viewModel: SearchViewModel by activityViewModel()
    /**
     * The fragment passes itself as the adapter's Callbacks, so list interactions come back
     * through the overrides below.
     */
    private val searchAdapter: SearchAdapter by lazy { SearchAdapter(this) }

    private lateinit var searchViewBind: SearchBinding

    private val utils = AppUtils

    private var logEvent: Analytics = Analytics

    lateinit var appsFlyerLogEvent: AppsFlyerLogEvent

    /**
     * Both are assigned in onCreateMenu; focusSearchView and searchQuery throw
     * UninitializedPropertyAccessException if they run before the menu is created.
     */
    lateinit var searchText: EditText
    lateinit var clearButton: ImageView

    /**
     * Set by the clear button and reset by the history observer, so history takes over from
     * visible results only once per clear.
     */
    var clearButtonIsClicked = false

    /**
     * Holds the latest non-null site IDs for the filter dialog; it stays empty until
     * siteDataResult emits.
     */
    private var listSiteID = emptyList<SearchItemUiModel.SiteID>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appsFlyerLogEvent = AppsFlyerLogEvent(requireContext())

        // These loads start before any view exists; the observers added in onViewCreated pick up
        // the values once they are posted.
        viewModel.loadSearchHistory()
        viewModel.loadSiteID()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Look up each required child view; the first one missing is reported
        var id = R.id.errorMessage
        if (ViewBindings.findChildViewById<TextView>(view, R.id.errorMessage) != null) {
            id = R.id.messageLayout
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.messageLayout) != null) {
                id = R.id.refresh
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.refresh) != null) {
                    id = R.id.searchRootRecyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.searchRootRecyclerView)
                    if (recyclerView != null) {
                        id = R.id.searchRootSwipeRefreshLayout
                        val swipeRefreshLayout =
                            ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.searchRootSwipeRefreshLayout)
                        if (swipeRefreshLayout != null) {
                            // The layout root must be a LinearLayout. errorMessage, messageLayout
                            // and refresh are only checked for presence and are not kept in the
                            // binding.
                            val root = view as LinearLayout
                            searchViewBind = SearchBinding(root, recyclerView, swipeRefreshLayout)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops every ViewModel held by the activity, not only SearchViewModel.
        requireActivity().viewModelStore.clear()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).setAppBarState(searchViewBind.recyclerView.id, 6)
        logEvent.logScreenView("view_search", "header", "search", "Search")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMenuProvider()

        searchViewBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SearchFragment.context, RecyclerView.VERTICAL, false)
            adapter = searchAdapter
        }

        // Posting puts the page request on the view's message queue, so it does not run inside the
        // adapter call that reported reaching the end.
        searchAdapter.onReachEnd = {
            searchViewBind.recyclerView.post { viewModel.loadNextSearchResult() }
        }
        searchViewBind.swipeRefreshLayout.setOnRefreshListener {
            // With an empty list no load starts, so loadingState would never switch the spinner
            // off; it is stopped here instead.
            if (searchAdapter.currentList.isNotEmpty()) {
                viewModel.loadSearchResult()
            } else {
                searchViewBind.swipeRefreshLayout.isRefreshing = false
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            searchViewBind.swipeRefreshLayout.isRefreshing = it
        }
        // The scroll runs in submitList's commit callback, so position 0 refers to the new list.
        // Page 1 means a fresh search; later pages keep the scroll position.
        viewModel.searchDataResult.observe(viewLifecycleOwner) { list ->
            searchAdapter.submitList(list) {
                // Scroll back to the top when the first page is shown
                if (viewModel.currentPage == 1) {
                    searchViewBind.recyclerView.scrollToPosition(0)
                }
            }
            utils.hideKeyboard(requireActivity())
        }
        viewModel.searchHistoryDataResult.observe(viewLifecycleOwner) { list ->
            val searchData = viewModel.searchDataResult.value
            // With results on screen, history is shown only if the text is empty and clear was
            // just pressed. For example, results plus typed text keep the results, while null or
            // empty results let history show at once.
            if (searchData != null && searchData.isNotEmpty()) {
                if (searchText.text.isEmpty() && clearButtonIsClicked) {
                    clearButtonIsClicked = false
                    searchAdapter.submitList(list)
                }
            } else {
                searchAdapter.submitList(list)
            }
        }
        viewModel.siteDataResult.observe(viewLifecycleOwner) { siteIDs ->
            if (siteIDs != null) {
                listSiteID = siteIDs
            }
        }
    }

    private fun addMenuProvider() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu is added on each resume and removed
        // below that state. onCreateMenu runs again each time and reassigns searchText and
        // clearButton.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

                (activity as MainActivity).updateToolbar("", false, false)

                menuInflater.inflate(R.menu.search_toolbar, menu)
                val searchItem = menu.findItem(R.id.searchToolbarMenuItem)
                val searchView = searchItem.actionView as SearchView
                // These are the SearchView's own internal close button and text field; the !!
                // throws if the action view lacks them.
                clearButton = searchView.findViewById<ImageView>(R.id.search_close_btn)!!
                searchText = searchView.findViewById<EditText>(R.id.search_src_text)!!

                // This replaces SearchView's default close handling: it clears the text and
                // reloads history, and the history observer then shows it because the flag is set.
                clearButton.setOnClickListener {
                    clearButtonIsClicked = true
                    searchText.text.clear()
                    viewModel.loadSearchHistory()
                }

                searchView.apply {
                    isFocusable = false
                    maxWidth = Int.MAX_VALUE
                    // Set a query hint message
                    queryHint = "Cari tokoh, topik atau peristiwa"

                    // Restores the previous keyword when the menu is recreated, without submitting
                    // it again.
                    if (viewModel.keyWord.isNotBlank()) {
                        setQuery(viewModel.keyWord, false)
                    }
                    // Runs on both gaining and losing focus. History reloads only when the last
                    // search returned an empty list; null, meaning no search yet, does nothing.
                    setOnQueryTextFocusChangeListener { _, _ ->
                        val searchData = viewModel.searchDataResult.value
                        if (searchData != null && searchData.isEmpty()) {
                            viewModel.loadSearchHistory()
                        }
                    }
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextChange(newText: String?): Boolean {
                            return false
                        }

                        // Focus is dropped even for blank queries, but only a non-blank one
                        // changes the keyword, loads results and logs the AppsFlyer event.
                        // Returning false leaves SearchView's default submit handling in place.
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            clearFocus()
                            if (!query.isNullOrBlank()) {
                                viewModel.keyWord = query
                                viewModel.loadSearchResult()
                                val eventValues = HashMap<String, Any>()
                                eventValues["search_keyword"] = query
                                AppsFlyerLib.getInstance().logEvent(appsFlyerLogEvent.context, "searchArticle", eventValues)
                            }
                            return false
                        }
                    })
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Re-runs the current keyword with the new sort type.
     */
    override fun changeSortType(type: String) {
        viewModel.sortType = type
        viewModel.loadSearchResult()
    }

    /**
     * Resets siteID to "0", then callOnClick runs the clear listener: it sets the flag, empties
     * the text and reloads history.
     */
    override fun focusSearchView() {
        searchText.requestFocus()
        viewModel.siteID = "0"
        clearButton.callOnClick()
    }

    /**
     * Matching is by substring and the first branch that matches wins. For example,
     * "detail_article_dialog" opens the article dialog. A missing key becomes the string "null"
     * through toString(), and a missing date becomes 0L. A non-numeric date throws
     * NumberFormatException, which is caught and logged.
     */
    override fun navigateTo(destination: String, navigationData: HashMap<String, String>) {
        when {
            destination.contains("article_dialog") -> {
                try {
                    val navController = findNavController()
                    val action = SearchFragmentDirections.navigateToArticleDialog(
                        true,
                        navigationData["guid"].toString(),
                        navigationData["channel"].toString(),
                        navigationData["title"].toString(),
                        navigationData["date"]?.toLong() ?: 0L,
                        navigationData["thumbnail"].toString(),
                        navigationData["link"].toString())
                    navController.navigate(action)
                } catch (throwable: Exception) {
                    ErrorLogger2.log(throwable.toString())
                }
            }

            destination.contains("filter_dialog") -> {
                try {
                    val navController = findNavController()
                    val action = SearchFragmentDirections.navigateToSearchFilterDialog(listSiteID.toTypedArray())
                    navController.navigate(action)
                } catch (throwable: Exception) {
                    ErrorLogger2.log(throwable.toString())
                }
            }

            destination.contains("detail") -> {
                // Any type other than these two does nothing.
                when (navigationData["type"].toString()) {
                    "article" -> {
                        try {
                            val navController = findNavController()
                            val action = SearchFragmentDirections.navigateToDetail(navigationData["guid"].toString(), "search")
                            navController.navigate(action)
                        } catch (throwable: Exception) {
                            ErrorLogger2.log(throwable.toString())
                        }
                    }
                    "video_kgnow" -> {
                        val bundle = Bundle().apply {
                            putString("video_id", navigationData["video_id"])
                            putString("category", navigationData["category"])
                        }
                        try {
                            val navController = findNavController()
                            // Navigates to an activity destination by resource id. A failure here
                            // is only printed, not sent to ErrorLogger2.
                            navController.navigate(R.id.videoDetailActivity, bundle)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            destination.contains("webview") -> {
                try {
                    val navController = findNavController()
                    val action = SearchFragmentDirections.navigateToWebView(navigationData["guid"].toString(), "")
                    navController.navigate(action)
                } catch (throwable: Exception) {
                    ErrorLogger2.log(throwable.toString())
                }
            }
        }
    }

    override fun removeSearchHistory(item: SearchHistoryEntry) {
        viewModel.removeSearchHistory(item)
    }

    /**
     * Fills the search field, stores the keyword and loads its results without going through
     * onQueryTextSubmit, so no AppsFlyer event is logged.
     */
    override fun searchQuery(query: String) {
        searchText.setText(query)
        viewModel.keyWord = query
        viewModel.loadSearchResult()
    }

}
