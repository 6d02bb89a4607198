/*
 * Shows the available interests as checkable chips and lets the user choose some, then either
 * submits the choice or asks for confirmation before going to login. The "fromPage" argument picks
 * the mode: without it the screen runs in the onboarding flow with a skip button; with it the
 * screen is opened from elsewhere and returns through the back stack. The view model drives the
 * screen through four observed values: refresh state, loading state, the interest list and the
 * submit result. The list is reloaded on every resume, and each new list rebuilds the chips from
 * scratch.
 */
package com.belneza.kompas.official.onboarding.interest

import ab.AppPrefs
import ab.DialogHelper
import ab.InterestLoader
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import b7.R
import b8.AnalyticsLogger
import cb.runSafely
import com.belneza.kompas.official.onboarding.ObActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dd.AlertDialogBuilder
import h9.InterestViewModel
import h9.ObNavigationDirections
import i9.ObInterestItemUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import r7.ObInterestBinding
import java.util.Locale

class ObInterestFragment : Fragment() {
    /**
     * Set in onCreateView, so it can only be used from that call until the view is destroyed.
     */
    private lateinit var binding: ObInterestBinding
    val viewModel by viewModel<InterestViewModel>()
    /**
     * Read once, on first use; null means the onboarding mode with the skip button.
     */
    private val fromPage: String? by lazy { getFromPage() }
    private var dialogHelper: DialogHelper = DialogHelper()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val interestLoader: InterestLoader by lazy { InterestLoader(requireContext()) }
    private val logEvent: AnalyticsLogger by lazy { AnalyticsLogger(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ObInterestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the chips are rebuilt each time the screen comes back, for
        // example after returning from login.
        viewModel.loadInterests()
        logEvent.trackEvent("view_onboarding_aturminat", "onboarding", "onboarding", "Selamat datang di Beritaku.example")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Onboarding mode fills the parent with no margins; the other mode reserves space at the
        // bottom equal to the action bar height.
        if (fromPage == null) {
            binding.skipButton.visibility = View.VISIBLE
            binding.root.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply { setMargins(0, 0, 0, 0) }
        } else {
            binding.skipButton.visibility = View.GONE
            val typedValue = TypedValue()
            // If the theme does not define actionBarSize, the layout params are left unchanged and
            // no bottom margin is set.
            if (requireActivity().theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    typedValue,
                    true
                )
            ) {
                // Turns the packed dimension into pixels for the current density, for example 56dp
                // at density 3.0 gives 168px.
                val actionBarSize =
                    TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
                binding.root.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    setMargins(0, 0, 0, actionBarSize)
                }
            }
        }
        // Keeps the next button enabled only while at least one chip is checked.
        binding.chipGroup.setOnCheckedStateChangeListener(::onCheckedChipsChanged)
        binding.skipButton.setOnClickListener { onSkipClicked(it) }
        if (activity is ObActivity) binding.nextButton.text =
            resources.getString(R.string.onboarding_next) else binding.nextButton.text =
            resources.getString(R.string.onboarding_continue)
        binding.nextButton.setOnClickListener { onNextClicked(it) }
        binding.swipeRefresh.setOnRefreshListener(::onRefreshRequested)
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, even
        // if the fragment stays.
        viewModel.isRefreshing.observe(viewLifecycleOwner, ::updateRefreshing)
        viewModel.isLoading.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.interests.observe(viewLifecycleOwner, ::renderInterests)
        viewModel.submitResult.observe(viewLifecycleOwner, ::onSubmitResult)
    }

    private fun onCheckedChipsChanged(group: ChipGroup, checkedIds: List<Int>) {
        binding.nextButton.isEnabled = checkedIds.isNotEmpty()
    }

    private fun onSkipClicked(it: View) {
        // The cast assumes the host is ObActivity; the skip button is only visible when fromPage
        // is null.
        AppPrefs.setOnboardingShown(false)
        (activity as ObActivity).proceedToHome()
    }

    private fun onNextClicked(it: View) {
        val selected = binding.chipGroup.checkedChipIds
        // A single selected interest is rejected
        if (selected.size == 1) {
            dialogHelper.show(
                requireActivity() as AppCompatActivity,
                R.string.interest_select_one,
                null,
                -1
            )
            return
        }
        // Maps each checked chip id back to the interest tag stored on that chip in
        // addInterestChip.
        val newIds = selected.map { id ->
            binding.chipGroup.findViewById<Chip>(id).tag.toString()
        }
        viewModel.setSelectedIds(newIds)
        val profile = AppPrefs.getCurrentProfile()
        // With a named profile and a logged-in user the choice is sent at once, and the outcome
        // comes back through submitResult to onSubmitResult. Otherwise the choice is kept and the
        // user is asked to confirm going to login.
        if (!profile?.name.isNullOrEmpty() && AppPrefs.isLoggedIn()) {
            if (!AppPrefs.getCurrentProfile()?.name.isNullOrEmpty() && AppPrefs.isLoggedIn()) {
                viewModel.submitSelection()
            }
        } else {
            // Replaces the view model's selection list in place, so any code holding that same
            // list sees the new ids.
            viewModel.getSelectedIds().apply {
                clear()
                addAll(newIds)
            }
            showConfirmDialog(
                titleRes = R.string.interest_confirm_title,
                msgRes = R.string.interest_confirm_message,
                btnNextText = "Ya",
            )
        }
    }

    private fun onRefreshRequested() {
        viewModel.loadInterests()
    }

    private fun updateRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            // Show and hide calls go through runSafely, so a failure in the loader does not stop
            // the code after it.
            runSafely {
                interestLoader.show()
            }
        } else {
            runSafely {
                interestLoader.hide()
            }
        }
        // Checked on every loading change, whether loading starts or ends.
        if (viewModel.hasChanges()) {
            dialogHelper.show(
                requireActivity() as AppCompatActivity,
                R.string.interest_update_failed,
                null,
                -1
            )
        }
    }

    private fun onSubmitResult(success: Boolean) {
        if (success) {
            dialogHelper.show(
                requireActivity() as AppCompatActivity,
                R.string.interest_update_success,
                null,
                -1
            )
            if (fromPage != null) {
                // Sets an "update_foryou" flag on the previous screen's saved state so that screen
                // can react after the pop.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "update_foryou", true
                )
                findNavController().popBackStack()
            } else {
                AppPrefs.setOnboardingShown(false)
                (activity as ObActivity).proceedToHome()
            }
        } else {
            dialogHelper.show(
                requireActivity() as AppCompatActivity,
                R.string.interest_update_failed,
                null,
                -1
            )
        }
    }

    /**
     * The positive button only navigates when its label, lowercased, equals "ya"; any other label
     * just closes the dialog.
     */
    private fun showConfirmDialog(titleRes: Int, msgRes: Int, btnNextText: String) {
        AlertDialogBuilder(requireContext(), R.style.interest_dialog_theme)
            .setTitle(titleRes)
            .setMessage(msgRes)
            .setPositiveButton(btnNextText) { _, _ ->
                when(btnNextText.lowercase(Locale.getDefault())) {
                    "ya" -> {
                        if (fromPage == "settings" || fromPage == "foryou") {
                            findNavController().navigate(ObNavigationDirections.navigateToLogin("interest"))
                        } else {
                            findNavController().navigate(ObNavigationDirections.navigateToLogin("interest"))
                        }
                    }
                }
            }
            .show()
    }

    private fun renderInterests(list: List<ObInterestItemUiModel>) {
        // Clears the old chips first, so a new list replaces them instead of adding to them.
        binding.chipGroup.removeAllViews()
        for (interest in list) {
            when (interest.viewType) {
                // Only items with the LISTINTEREST view type id become chips; the cast depends on
                // that type and id matching.
                ObInterestItemUiModel.ViewType.LISTINTEREST.id() -> {
                    addInterestChip(interest as ObInterestItemUiModel.ListInterest)
                }

                else -> {}
            }
        }
        // Sets the button from the isChecked flags just applied, because the list is built in code
        // rather than by user taps.
        binding.nextButton.apply {
            isEnabled = binding.chipGroup.getCheckedChipIds().isNotEmpty()
        }
    }

    private fun addInterestChip(interest: ObInterestItemUiModel.ListInterest) {
        val inflater = layoutInflater
        // The chip group is passed as parent only for layout params; the chip is attached by the
        // addView call below.
        val chip = inflater.inflate(R.layout.item_interest_chip, binding.chipGroup, false) as Chip

        chip.text = interest.title()
        // The tag is what onNextClicked reads back as the selected id.
        chip.tag = interest.tag()
        chip.ellipsize = TextUtils.TruncateAt.END
        chip.isChecked = interest.isChecked
        binding.chipGroup.addView(chip)
    }

    private fun getFromPage(): String? {
        // Returns null when there are no arguments or the key is missing.
        return arguments?.getString("fromPage")
    }
}
