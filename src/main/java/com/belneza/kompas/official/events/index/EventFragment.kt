package com.belneza.kompas.official.events.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentEventBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.material.badge.BadgeDrawable
import unnamed.AppPreferences
import unnamed.BadgeAttachRunnable
import unnamed.Analytics
import unnamed.Logger
import unnamed.appDataStore
import unnamed.defaultNavOptions
import unnamed.RefreshViewUtils

/**
 * Shows the event list and owns the toolbar menu while its view is resumed. It also routes every
 * navigation started from the list or the banner pager.
 */
class EventFragment : Fragment() {
    private lateinit var viewBinding: FragmentEventBinding
    private val viewModel: EventViewModel by viewModel()

    /**
     * Built once per fragment instance and reused across view recreation, so the same adapter is
     * handed to each new RecyclerView.
     */
    private val eventAdapter: EventAdapter by lazy { EventAdapter(this) }
    var logEvent: Analytics = Analytics
    /**
     * Lazy because requireContext() throws before the fragment is attached, so the first access
     * must come after attach.
     */
    val dataStore: DataStore<Preferences> by lazy { requireContext().appDataStore }

    private fun addMenuProvider() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu appears only while this view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.index_toolbar, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.indexToolbarMenuMyTicket -> {
                        val bundle = Bundle()
                        // Signed-out users go to login, with fromPage telling it which screen
                        // started the flow.
                        if (AppPreferences.isLoggedIn) {
                            bundle.putString("pageType", "my_active_ticket")
                            navigateTo("my_ticket", bundle)
                        } else {
                            bundle.putString("fromPage", "event")
                            navigateTo("login", bundle)
                        }
                        // Tracked on every tap, whether it led to the ticket list or to login.
                        logEvent.logEvent2(
                            "view_ticket_list",
                            "header",
                            "ticketing",
                            "Portal.example Event"
                        )
                        true
                    }

                    else -> false
                }
            }

            override fun onMenuClosed(menu: Menu) {}

            // Runs each time the menu is prepared. It resets the shared toolbar and hides the
            // index_toolbar items this screen does not use.
            override fun onPrepareMenu(menu: Menu) {
                (activity as MainActivity).updateToolbar(
                    "event",
                    true,
                    true
                )

                menu.apply {
                    findItem(R.id.indexToolbarMenuSearch).isVisible = false
                    findItem(R.id.indexToolbarMenuArticleMenu).isVisible = false
                    findItem(R.id.indexToolbarMenuNotificationCenter).isVisible = false
                    findItem(R.id.indexToolbarMenuMyTicket).isVisible = true
                }

                // Show the notification badge on the toolbar when there are unread notifications
                viewLifecycleOwner.lifecycleScope.launch {
                    // first() reads one snapshot and does not keep observing, so the badge
                    // reflects the flag only when the menu is prepared. A missing key counts as
                    // false.
                    dataStore.data.first().apply {
                        val newUnreadNotification =
                            get(booleanPreferencesKey("newUnreadNotification")) ?: false
                        if (newUnreadNotification) {
                            val badgeExtension = BadgeDrawable.create(requireContext())
                            badgeExtension.setVisible(true)
                            val toolbar =
                                (requireActivity() as MainActivity)
                                    .binding.mainToolbar.kompascomToolbar
                            // Posted to the toolbar's queue so the badge is attached after the
                            // current pass instead of immediately.
                            toolbar.post(
                                BadgeAttachRunnable(
                                    toolbar,
                                    badgeExtension,
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded in onCreate rather than onViewCreated, so returning from the back stack (new
        // view, same fragment) does not refetch. New observers still receive the last LiveData
        // value.
        viewModel.update()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = FragmentEventBinding.inflate(inflater, container, false)
        viewBinding = binding
        return viewBinding.root
    }

    /**
     * Set on every resume so the activity's scroll target points back at this list after another
     * screen has changed it.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).setAppBarState(viewBinding.eventRecyclerView.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the view exists, because the provider is scoped to viewLifecycleOwner.
        addMenuProvider()
        viewBinding.eventRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = eventAdapter
        }
        viewBinding.eventSwipeRefresh.setOnRefreshListener { viewModel.update() }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            RefreshViewUtils.setRefreshing(state, viewBinding.eventSwipeRefresh)
        }
        viewModel.dataState.observe(viewLifecycleOwner) { data ->
            eventAdapter.submitList(data)
            // Forces every visible row to rebind after the list is handed to the adapter.
            eventAdapter.notifyDataSetChanged()
        }
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            val bundle = Bundle()
            // The integer error code is passed through unchanged to the message dialog.
            bundle.putInt("errorType", error)
            navigateTo("message_dialog", bundle)
        }
    }

    /**
     * Unknown destinations do nothing. navigate() can throw, for example when the current
     * destination changed after a double tap. Such failures are logged instead of crashing, and
     * e.message may be null.
     */
    fun navigateTo(destination: String, param: Bundle) {
        when (destination) {
            "my_ticket" -> {
                try {
                    findNavController().navigate(
                        R.id.myTicketFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    Logger.logError(e.message)
                }
            }

            "my_ticket_preview" -> {
                try {
                    findNavController().navigate(
                        R.id.myTicketPreviewFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    Logger.logError(e.message)
                }
            }

            "search" -> {
                try {
                    findNavController().navigate(
                        R.id.searchFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    Logger.logError(e.message)
                }
            }

            "login" -> {
                try {
                    findNavController().navigate(
                        R.id.loginFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    Logger.logError(e.message)
                }
            }

            "message_dialog" -> {
                try {
                    findNavController().navigate(
                        R.id.messageDialogFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    Logger.logError(e.message)
                }
            }

            "event_detail" -> {
                try {
                    findNavController().navigate(
                        R.id.eventDetailFragment,
                        param,
                        defaultNavOptions()
                    )
                } catch (e: Exception) {
                    Logger.logError(e.message)
                }
            }

            "notification_center" -> {
                try {
                    findNavController()
                        .navigate(
                            R.id.notificationCenterFragment,
                            param,
                            defaultNavOptions()
                        )
                } catch (e: Exception) {
                    Logger.logError(e.message)
                }
            }
        }
    }
}
