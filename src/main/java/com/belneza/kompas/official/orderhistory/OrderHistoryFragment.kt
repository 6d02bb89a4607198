/*
 * Shows the signed-in user's transaction history in a swipe-to-refresh list with filter chips
 * above it. On the view model's first creation, one history request starts, and its callbacks
 * write the results and the loading flag back into the view model's LiveData. The view observes
 * those fields: orders go to the adapter, chip data to the chip group, and the loading flag to the
 * refresh spinner. Refresh gestures and the adapter's reload action both go through the view
 * model's refresh. A checked chip passes its filter to the view model, whose filterUi is handed on
 * to the adapter.
 */
package com.belneza.kompas.official.orderhistory

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.material.chip.Chip

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.Analytics
import unnamed.AppPreferences
import com.belneza.kompas.official.databinding.FragmentOrderHistoryBinding
import unnamed.Transaction
import unnamed.OrderHistoryAdapter
import unnamed.OrderHistoryCallback
import unnamed.OrderHistoryViewModel
import unnamed.formatChannelName

class OrderHistoryFragment : Fragment() {
    private var _binding: FragmentOrderHistoryBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and reading it outside that window
     * throws. Callbacks that may run later therefore use _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    private val viewModel: OrderHistoryViewModel by viewModel()

    private val analytics = Analytics

    /**
     * Created on first use and held by the fragment, not the view, so the same adapter is
     * reattached each time the view is rebuilt.
     */
    private val orderAdapter by lazy { OrderHistoryAdapter(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = viewModel
        val hasFetched = viewModel.hasFetched
        // hasFetched lives in the view model, which survives configuration changes, so a recreated
        // fragment does not fetch again. It is set before the request, so any later onCreate on
        // the same view model skips the request.
        if (hasFetched.value != true) {
            hasFetched.value = true
            val repository = viewModel.repository
            // Both callbacks clear the loading flag, but only success replaces orderHistories, so
            // a failure leaves the previous list in place.
            val onSuccess = { orders: List<Transaction> ->
                viewModel.isLoading.value = false
                viewModel.orderHistories.value = orders
            }
            val onFailed = { _: Throwable ->
                viewModel.isLoading.value = false
            }
            // Only one order history request runs at a time.
            if (!repository.isLoading) {
                repository.isLoading = true
                // Passes "1", the user id as text and an empty string. If apiService is null,
                // nothing is enqueued.
                repository.apiClient.apiService?.getTransactionHistories("1", AppPreferences.user?.userId.toString(), "")
                    ?.enqueue(OrderHistoryCallback(onSuccess, repository, onFailed))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it here drops its link to the old
        // RecyclerView. This has to happen before _binding is cleared, because binding throws
        // afterwards.
        binding.orderHistoryRV.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Only a MainActivity host gets the app bar and toolbar updates. The title is cleared here
        // and set to "Transaksi" by the menu provider below.
        if (activity is MainActivity) {
            (activity as MainActivity).setAppBarState(binding.orderHistoryRV.id)
            (activity as MainActivity).updateToolbar("", false, false)
        }

        analytics.logScreenView(
            "view_order_history",
            "Setting",
            "OrderHistoryFragment",
            "Portal.example OrderHistory"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, the menu is shown only while RESUMED and is removed with the
        // view.
        // FragmentMenuProvider's kind 7 (a merged class that can't be built yet): the title "Transaksi".
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
                    (activity as MainActivity).updateToolbar("Transaksi", false, false)

                override fun onMenuItemSelected(menuItem: MenuItem) = false
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        with(binding) {
            orderHistoryRV.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = orderAdapter
            }

            orderHistorySRL.setOnRefreshListener {
                viewModel.refresh()
            }

            viewModel.filterNameList.observe(viewLifecycleOwner) { list ->
                binding.filterOrderHistoryGroup.removeAllViews()
                list.map { data ->
                    // Only active filters get a chip.
                    if (data.status == 1) {
                        // Inflating against the group with attachToRoot false gives the chip the
                        // group's layout params without adding it; addView below does the adding.
                        val chip = layoutInflater
                            .inflate(
                                R.layout.chip_payment_history,
                                _binding?.filterOrderHistoryGroup,
                                false
                            ) as Chip

                        chip.apply {
                            text = data.name.formatChannelName()
                            tag = data
                            // The weight-based Typeface.create overload exists only from API 28,
                            // so older devices fall back to plain bold.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                typeface = Typeface.create(null, 600, false)
                            } else setTypeface(null, Typeface.BOLD)

                            isCheckable = true
                            // ChipGroup.check works by view id, so each chip needs a unique one.
                            id = View.generateViewId()

                            // Only the newly checked chip reports a filter; unchecking is ignored.
                            setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    viewModel.onFilterSelected(data)
                                }
                            }
                        }

                        _binding?.filterOrderHistoryGroup?.addView(chip)
                        // Checking happens after addView and after the listener is set, so the
                        // group fires that listener and sends the "Semua" filter to the view model
                        // as the initial selection.
                        if (data.name == "Semua") {
                            _binding?.filterOrderHistoryGroup?.check(chip.id)
                        }
                    }
                }
            }

            viewModel.orderHistories.observe(viewLifecycleOwner) { stateData ->
                orderAdapter.submitData(stateData)
            }

            viewModel.isLoading.observe(viewLifecycleOwner) {
                binding.orderHistorySRL.isRefreshing = it
            }

            // Because it is set after the listener above, this is the one the layout keeps, so a
            // swipe calls the adapter's removeAll before refreshing.
            orderHistorySRL.setOnRefreshListener {
                orderAdapter.removeAll()
                viewModel.refresh()
            }

            // The spinner is turned on by hand here, because this reload does not come from a
            // swipe gesture.
            orderAdapter.onReloadClick = {
                _binding?.orderHistorySRL?.isRefreshing = true
                viewModel.refresh()
            }
        }

        // Each filter name the view model emits is passed straight to the adapter's setFilter.
        viewModel.filterUi.observe(viewLifecycleOwner) { filterName ->
            orderAdapter.setFilter(filterName)
        }
    }
}
