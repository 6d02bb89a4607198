/*
 * Shows a list of notifications from a Koin-provided NotificationViewModel in a RecyclerView.
 * Loading is requested once in onCreate. The list reaches the adapter by collecting the view
 * model's dataState in the view lifecycle scope, and each emission is submitted to the adapter.
 * The clear button asks the view model to delete all notifications. onResume logs a screen view
 * and adjusts the host activity's app bar and toolbar.
 */
package com.belneza.kompas.official.notificationcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.databinding.FragmentNotificationCenterBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Analytics

class NotificationCenterFragment : Fragment() {

    val viewModel by viewModel<NotificationViewModel>()

    /**
     * Assigned in onCreateView, so any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentNotificationCenterBinding: FragmentNotificationCenterBinding
    /**
     * Built on first access and kept for the fragment's lifetime, so the same adapter is
     * reattached whenever the view is recreated.
     */
    internal val adapter by lazy {
        NotificationCenterAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so the list is requested once per fragment
        // instance, not on each view recreation.
        viewModel.getNotificationList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentNotificationCenterBinding = FragmentNotificationCenterBinding.inflate(inflater, container, false)
        return fragmentNotificationCenterBinding.root
    }

    private val analytics = Analytics
    val extra by lazy { Any() }
    override fun onResume() {
        super.onResume()
        analytics.logScreenView("view_notifikasi", "header", "notifikasi", "Notification Center")

        (requireActivity() as MainActivity).run {
            setAppBarState(fragmentNotificationCenterBinding.notificationListRV.id, 6)
            updateToolbar("", true, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentNotificationCenterBinding.notificationListRV.apply {
            adapter = this@NotificationCenterFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        fragmentNotificationCenterBinding.clearNotification.setOnClickListener {
            viewModel.deleteAllNotification()
        }

        // Feed the notification list into the adapter while the view is alive
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dataState.collect { adapter.submitList(it) }
        }
    }

    fun navigateToDailyTopStories() = navigate(NotificationCenterFragmentDirections.navigateToDailyTopStories())

    /**
     * Exceptions from navigate, such as an action that is not valid from the current destination,
     * are printed instead of crashing the app.
     */
    private fun navigate(action: NavDirections) {
        try {
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
