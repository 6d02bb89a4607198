/*
 * Shows a vertical list for the topic named by the "guid" argument, linking a Koin view model to a
 * list adapter. Loading starts in onCreate, swipe-to-refresh reloads the same topic, and the
 * adapter's reach-end callback asks the view model for more items. Two LiveData streams drive the
 * screen: one holds the list data and feeds the adapter, the other holds the loading flag and
 * drives the refresh spinner. openDetail navigates to the detail destination for a guid.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ToPilSubListFragment : Fragment() {
    /**
     * Lazily reads the "guid" argument. It is null if the argument is absent, and each `command!!`
     * below would then throw.
     */
    private val command by lazy { arguments?.getString("guid") }

    val viewModel: ToPilSubListViewModel by viewModel()

    private val toPilSubListAdapter by lazy { ToPilSubListAdapter(this, command!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here runs once per fragment instance. When the view is recreated, the observers
        // replay the data the view model already holds instead of reloading it.
        viewModel.update(command!!)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).supportActionBar?.title = ""
        (activity as MainActivity).supportActionBar!!.setDisplayShowTitleEnabled(true)
        (activity as MainActivity).showKompasLogo(false, "Topik Pilihan")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call onCreateOptionsMenu is never invoked, so the action bar title and logo
        // would not be set.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_topikpilihan_sublist, container, false)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).invalidateOptionsMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().requireViewById<RecyclerView>(R.id.rvTopikPilihan).run {
            layoutManager = LinearLayoutManager(this@ToPilSubListFragment.context, RecyclerView.VERTICAL, false)
            adapter = toPilSubListAdapter
        }

        requireView().requireViewById<SwipeRefreshLayout>(R.id.srlTopikPilihan).run {
            setOnRefreshListener {
                viewModel.update(command!!)
            }
        }

        toPilSubListAdapter.setOnReachEnd {
            // Posting moves loadMore out of the adapter callback. The resulting list update then
            // does not land in the middle of RecyclerView's own scroll or bind pass.
            requireView().requireViewById<RecyclerView>(R.id.rvTopikPilihan).post {
                viewModel.loadMore()
            }
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed. A
        // recreated view therefore does not stack duplicate observers.
        viewModel.dataState.observe(viewLifecycleOwner) {
            toPilSubListAdapter.update(it)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            requireView().requireViewById<SwipeRefreshLayout>(R.id.srlTopikPilihan).isRefreshing = it
        }
    }

    fun openDetail(guid: String) {
        try {
            val navController = findNavController()
            val action = MainNavigationDirections.navigateToDetail(guid, " ")
            navController.navigate(action)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
