/*
 * Shows an onboarding page where the user picks interests from a chip group, with save, skip and
 * pull-to-refresh controls. onCreateView inflates the layout and builds the binding only when
 * every required child view is present, and otherwise reports the first missing ID. onViewCreated
 * then sizes the root, wires the listeners and subscribes four view-model LiveData streams to
 * callbacks that differ only by index. onResume asks the view model to load, logs a screen view
 * and, under MainActivity, hands the scroll view's ID to the app bar. Because binding is lateinit,
 * onCreateView must have succeeded before onViewCreated or onResume touch it.
 */
package com.belneza.kompas.official.onboarding.pages.interest

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentOnboardingInterestBinding
import com.belneza.kompas.official.onboarding.ObActivity
import com.google.android.material.chip.ChipGroup

import unnamed.Analytics
import unnamed.AppUtils
import unnamed.ArgumentProvider
import unnamed.ErrorReporter
import unnamed.InterestChipClickListener
import unnamed.InterestSelectionListener
import unnamed.ObInterestCallback
import unnamed.ObInterestViewModel
import unnamed.ViewModelFactory
import unnamed.ViewModelOwnerProvider
import unnamed.ObserverAdapter
import unnamed.ViewFinder

class ObInterestFragment : Fragment() {

    /**
     * The view model is created on first read without synchronisation, so reads are expected from
     * a single thread such as the main thread.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(1, this, ViewModelOwnerProvider(this, 1)))

    /**
     * Every read goes through the lazy, so the first access creates the view model and later reads
     * return that same instance.
     */
    val viewModel: ObInterestViewModel
        get() = viewModelLazy.value as ObInterestViewModel

    /**
     * onViewCreated reads this as a nullable String, and null selects the full-screen layout with
     * the skip button.
     */
    val pageArgument = lazy(ArgumentProvider(this, 2))

    val snackbarHelper = AppUtils

    private val subtitleArgument = lazy(ArgumentProvider(this, 3))

    /**
     * Set only when onCreateView finds every required view; reading it before then, or after a
     * failed lookup, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOnboardingInterestBinding

    private val analytics = Analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_onboarding_interest, container, false)
        // missingId is advanced just before each lookup, so when a lookup returns null it still
        // holds the ID of the view that was not found; for example, a missing buttonSkip leaves it
        // at R.id.buttonSkip.
        var missingId = R.id.buttonSave
        val buttonSave = ViewFinder.findChildViewById(R.id.buttonSave, view) as Button?
        if (buttonSave != null) {
            missingId = R.id.buttonSkip
            val buttonSkip = ViewFinder.findChildViewById(R.id.buttonSkip, view) as Button?
            if (buttonSkip != null) {
                missingId = R.id.interestChipGroup
                val interestChipGroup = ViewFinder.findChildViewById(R.id.interestChipGroup, view) as ChipGroup?
                if (interestChipGroup != null) {
                    missingId = R.id.interestScrollView
                    val interestScrollView = ViewFinder.findChildViewById(R.id.interestScrollView, view) as ScrollView?
                    if (interestScrollView != null) {
                        missingId = R.id.search_layout
                        // search_layout must be present but is not kept in the binding.
                        if (ViewFinder.findChildViewById(R.id.search_layout, view) as LinearLayout? != null) {
                            missingId = R.id.swiperefreshtest
                            val swipeRefresh =
                                ViewFinder.findChildViewById(R.id.swiperefreshtest, view) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                // The layout's root must be a FrameLayout; any other root type
                                // fails this cast with a ClassCastException.
                                val root = view as FrameLayout
                                binding = FragmentOnboardingInterestBinding(
                                    root,
                                    buttonSave,
                                    buttonSkip,
                                    interestChipGroup,
                                    interestScrollView,
                                    swipeRefresh,
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message names that view's resource, and
        // the fragment then returns no view.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so a load is requested each time the page
        // returns to the front.
        viewModel.load()

        analytics.logScreenView(
            "view_onboarding_aturminat",
            "onboarding",
            "onboarding",
            "Selamat datang di news.example",
        )

        // Only a MainActivity host gets the app bar update; any other host skips this step.
        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.setAppBarState(
                binding.interestScrollView.id,
                6,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (requireActivity() is MainActivity) {
            // The provider is added when the view lifecycle reaches RESUMED and removed when it
            // drops below that state, so it never outlives the view.
            requireActivity().addMenuProvider(
                object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
                        (requireActivity() as MainActivity).updateToolbar("", false, false)
                    // Returning false leaves every menu item selection to other handlers.
                    override fun onMenuItemSelected(menuItem: MenuItem) = false
                },
                viewLifecycleOwner,
                LifecycleState.RESUMED,
            )
        }

        // Without a page value the skip button is shown and the page fills the screen;
        // otherwise the skip button is hidden and room is left for the action bar at the bottom.
        val page = pageArgument.value as String?
        if (page == null) {
            binding.buttonSkip.visibility = View.VISIBLE
            val layoutParams: ViewGroup.MarginLayoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The margins are cleared explicitly so the root fills its parent edge to edge.
            layoutParams.setMargins(0, 0, 0, 0)
            binding.root.layoutParams = layoutParams
        } else {
            binding.buttonSkip.visibility = View.GONE

            val typedValue = TypedValue()
            // resolveAttribute returns false when the theme lacks actionBarSize, and the layout
            // params are then left as they were.
            if (requireActivity().theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    typedValue,
                    true,
                )
            ) {
                // Converts the resolved dimension to pixels for this screen; for example, 56dp at
                // density 2.0 gives a 112-pixel bottom margin.
                val actionBarSize = TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics,
                )

                val layoutParams: ViewGroup.MarginLayoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutParams.setMargins(0, 0, 0, actionBarSize)
                binding.root.layoutParams = layoutParams
            }
        }

        // The same listener class handles chip selection changes here and refresh below, each
        // through a separate instance.
        binding.interestChipGroup.setOnCheckedStateChangeListener(
            InterestSelectionListener(this),
        )

        // Skip and save share one listener class and differ only by the index argument: 0 for skip
        // and 1 for save.
        binding.buttonSkip.setOnClickListener(InterestChipClickListener(this, 0))

        // The label reads next when the host is ObActivity and save for any other host, including
        // a null activity.
        binding.buttonSave.text = if (activity is ObActivity) {
            resources.getString(R.string.next)
        } else {
            resources.getString(R.string.save)
        }

        binding.buttonSave.setOnClickListener(InterestChipClickListener(this, 1))

        binding.swipeRefresh.setOnRefreshListener(
            InterestSelectionListener(this),
        )

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for each new view. The callbacks use indices 0 to 3 for categories,
        // loading, search and save result.
        viewModel.categories.observe(viewLifecycleOwner, ObserverAdapter(ObInterestCallback(this, 0), 12))
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverAdapter(ObInterestCallback(this, 1), 12))
        viewModel.search.observe(viewLifecycleOwner, ObserverAdapter(ObInterestCallback(this, 2), 12))
        viewModel.saveResult.observe(viewLifecycleOwner, ObserverAdapter(ObInterestCallback(this, 3), 12))
    }
}
