/*
 * Shows a paged list of the user's bookmarked or liked items, chosen by the "type" argument, and
 * reloads it on creation, on pull-to-refresh, when the last row is attached, and when the back
 * stack sets "update_interaction". sendPendingInteractions is the single load entry point: when
 * logged in, bookmarks first sync the locally stored guids and then load remote bookmarks; when
 * logged out they load local ones; likes load the current page. The view model's bookmarkListView
 * feeds the adapter, and its loading state both blocks paging and stops the refresh spinner.
 * loadNextPage is a one-shot flag that makes the next load keep the page number instead of
 * resetting it to 1.
 */
package com.belneza.kompas.official.interaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.BookmarkActionLambda
import unnamed.BookmarkErrorLambda
import unnamed.BookmarkItem
import unnamed.BookmarkViewModel
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.FragmentInteractionBinding
import unnamed.InteractionAdapter
import unnamed.ViewFinder

class InteractionFragment : Fragment() {
    private lateinit var binding: FragmentInteractionBinding

    /**
     * Read once on first use; a missing "type" becomes an empty string, which matches neither
     * branch of sendPendingInteractions, so nothing loads.
     */
    private val typeArgument by lazy { requireArguments().getString("type").orEmpty() }

    val viewModel by viewModel<BookmarkViewModel>()

    private val adapter by lazy { InteractionAdapter(this, typeArgument) }

    private val analytics = Analytics

    /**
     * Set only by the attach callback just before it calls sendPendingInteractions, which reads
     * and clears it at once.
     */
    private var loadNextPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any view exists; the LiveData observer registered in onViewCreated
        // delivers the latest list once the view is up.
        sendPendingInteractions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_interaction, container, false)
        // Tracks which lookup is being checked, so the error names the first missing view.
        var missingId = R.id.interactionRootRecyclerView
        val recyclerView =
            ViewFinder.findChildViewById(R.id.interactionRootRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.interactionRootSwipeRefreshLayout
            val swipeRefreshLayout =
                ViewFinder.findChildViewById(R.id.interactionRootSwipeRefreshLayout, view) as SwipeRefreshLayout?
            if (swipeRefreshLayout != null) {
                // Assumes the inflated layout's root is a LinearLayout.
                val root = view as LinearLayout
                binding = FragmentInteractionBinding.bind(root)
                return root
            }
        }
        // Reached only when either required view is absent from the layout.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroy() {
        // Replaces the loaded items with an empty list before the fragment goes away.
        viewModel.bookmarkList.value = mutableListOf()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as MainActivity
        activity.setAppBarState(binding.interactionRootRecyclerView.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle at RESUMED, so the menu is cleared only while this screen is
        // resumed and the provider goes away with the view.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menu.clear()
                }

                override fun onMenuItemSelected(menuItem: MenuItem) = false
            }, viewLifecycleOwner, Lifecycle.State.RESUMED
        )
        binding.apply {
            interactionRootRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@InteractionFragment.adapter
            }
            interactionRootSwipeRefreshLayout.setOnRefreshListener {
                // Since loadNextPage is false here, the bookmark and like branches reset this to
                // 1; only the logged-out bookmark path loads with page 0.
                viewModel.pageNumber = 0
                sendPendingInteractions()
            }
            viewModel.bookmarkListView.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
            }
            viewModel.loadingStateView.observe(viewLifecycleOwner) {
                // The refresh spinner is cleared whenever the loading state changes.
                interactionRootSwipeRefreshLayout.isRefreshing = false
            }
            adapter.attachCallback = OnAttachedCallback@{
                // No paging while a load is running or before the first items have arrived.
                if (viewModel.loadingState.value == true || adapter.currentList.isEmpty()) return@OnAttachedCallback
                // Runs in the view's lifecycle scope, so the pending check is cancelled if the
                // view is destroyed during the delay.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000)
                    // Pages only if the callback's value still equals the item count after the
                    // wait; e.g. with 20 rows, a value of 20 loads the next page, but rows added
                    // during the wait make them differ.
                    val endHasBeenReached = it == adapter.itemCount
                    if (endHasBeenReached) {
                        // The view model advanced pageNumber when the last page arrived.
                        loadNextPage = true
                        sendPendingInteractions()
                    }
                }
            }
        }
        // Another screen sets this flag on this back stack entry's saved state to ask for a
        // reload.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("update_interaction")
            ?.observe(viewLifecycleOwner) { update ->
                if (update) {
                    val fragmentPos = (activity as MainActivity).navigatedFragmentPosition
                    // Reloads only when the activity's current destination matches this fragment's
                    // type: interactionFragment with the type it was opened with (every route,
                    // bookmark or like, opens it), interactionLikeFragment with "like". Any other
                    // destination compares against "".
                    if (requireArguments().getString("type") == when (fragmentPos) {
                            R.id.interactionFragment -> findNavController().currentBackStackEntry?.arguments?.getString("type")
                            R.id.interactionLikeFragment -> "like"
                            else -> ""
                        }
                    ) sendPendingInteractions()
                }
            }
    }

    fun sendPendingInteractions() {
        // Copied and cleared first, so the flag affects exactly one load.
        val nextPage = loadNextPage
        loadNextPage = false
        when (typeArgument) {
            "bookmark" -> {
                if (AppPreferences.isLoggedIn) {
                    if (!nextPage) viewModel.pageNumber = 1
                    val model = viewModel
                    // Setting this before the request also keeps the attach callback from paging
                    // until results arrive.
                    model.loadingState.value = true
                    // Send the locally saved bookmark ids to the server
                    val bookmarks = ArrayList<BookmarkItem>()
                    // map is used only for its side effect of wrapping each stored guid in a
                    // BookmarkItem.
                    model.database.getBookmarkGuids().map { bookmarks.add(BookmarkItem(it)) }
                    // Remote bookmarks load only after the sync succeeds; failure goes to the
                    // error handler instead.
                    model.bookmarkStore.syncBookmarks(
                        bookmarks,
                        { model.loadRemoteBookmarks() },
                        BookmarkErrorLambda(model, 3)
                    )
                } else viewModel.loadLocalBookmarks()
            }
            "like" -> {
                if (!nextPage) viewModel.pageNumber = 1
                val model = viewModel
                model.loadingState.value = true
                // Requests likes for the current page, either the reset page 1 or the page the
                // view model already advanced to.
                model.bookmarkStore.loadInteractions(
                    "like",
                    model.pageNumber,
                    BookmarkActionLambda(model, 1),
                    BookmarkErrorLambda(model, 1)
                )
            }
        }
    }
}
