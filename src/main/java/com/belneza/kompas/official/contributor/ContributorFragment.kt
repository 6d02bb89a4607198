/*
 * Shows a contributor's articles in a pull-to-refresh RecyclerView. The author id, name and job
 * title arrive as fragment arguments. onCreate asks the view model to load that author's list
 * once, and pulling to refresh repeats the same request. Observers of the view model's dataState
 * and loadingState feed the adapter and the refresh spinner, while openDetail and openDialog
 * navigate to an article or its option sheet.
 */
package com.belneza.kompas.official.contributor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.belneza.kompas.official.databinding.FragmentContributorBinding
import unnamed.DetailAction
import unnamed.NavigateToArticleDialogArgs

class ContributorFragment : Fragment() {

    private lateinit var binding: FragmentContributorBinding

    /**
     * All three values are required, because the !! in onCreate and in the refresh listener throws
     * if the bundle, the name or the job title is missing. A missing authorId alone reads as 0
     * from getInt.
     */
    private val contributorId by lazy { arguments?.getInt("authorId") }
    private val contributorName by lazy { arguments?.getString("authorName") }
    private val authorJobTitle by lazy { arguments?.getString("authorJobTitle") }
    val authorAvatarColor by lazy { arguments?.getInt("authorAvatarColor") }

    private val viewModel by viewModel<ContributorViewModel>()

    /**
     * The adapter is created once per fragment and kept across view recreations, so a recreated
     * view reattaches the same adapter with its last submitted list.
     */
    private val adapter: ContributorAdapter by lazy { ContributorAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading in onCreate rather than onViewCreated runs the request once per fragment
        // instance, so a view recreated from the back stack gets the LiveData's latest value
        // instead of starting a new fetch.
        viewModel.getAuthorArticleList(contributorId!!, contributorName!!, authorJobTitle!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built by hand. missingId tracks which view is being looked up, so the
        // thrown exception names whichever of the two required children was not found.
        val view = inflater.inflate(R.layout.fragment_contributor, container, false)
        var missingId = R.id.authorRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recyclerView != null) {
            missingId = R.id.authorSwipeRefresh
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
            if (swipeRefresh != null) {
                // The layout's root must be a LinearLayout, and any other root type fails this
                // cast.
                val root = view as LinearLayout
                binding = FragmentContributorBinding(root, recyclerView, swipeRefresh)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as MainActivity).also { ma ->
            ma.updateToolbar("", true, false)
            // binding is assigned in onCreateView, which runs before onResume for this fragment,
            // so the lateinit is already set here.
            ma.setAppBarState(binding.authorRecyclerView.id, 6)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            authorRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The qualifier is needed because inside the RecyclerView's apply block a bare
                // adapter would refer to the RecyclerView's own property.
                adapter = this@ContributorFragment.adapter
            }

            authorSwipeRefresh.setOnRefreshListener {
                viewModel.getAuthorArticleList(contributorId!!, contributorName!!, authorJobTitle!!)
            }

            viewModel.apply {
                // Observing with viewLifecycleOwner removes these observers when the view is
                // destroyed. The new ones registered on the next onViewCreated at once receive the
                // latest list and loading flag.
                dataState.observe(viewLifecycleOwner) {
                    adapter.submitList(it)
                }

                loadingState.observe(viewLifecycleOwner) {
                    authorSwipeRefresh.isRefreshing = it
                }
            }
        }
    }

    /** An article row's tap opens the article. */
    fun openDetail(guid: String) {
        findNavController().navigate(DetailAction(guid, "contributor"))
    }

    /** An article row's overflow button opens the article's option sheet. */
    fun openDialog(guid: String, channel: String, title: String, date: Long, thumbnail: String?, link: String) {
        findNavController().navigate(NavigateToArticleDialogArgs(true, guid, channel, title, date, thumbnail, link))
    }
}
