/*
 * Shows a bottom-sheet search filter with a channel dropdown, a date-range radio group that has a
 * custom start/end option, and a submit button. Channel names are built in onCreate from the
 * parcelable array in the arguments, views are looked up and bound in onCreateView, and listeners
 * are wired in onViewCreated. One shared date picker fills whichever date field has focus. On
 * submit, the chosen channel and date range are written into a SearchViewModel scoped to the host
 * activity, a search is requested and the sheet is dismissed.
 */
package com.belneza.kompas.official.search

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.SearchFilterBinding
import com.belneza.kompas.official.search.data.SearchItemUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import unnamed.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ErrorReporter
import unnamed.ViewFinder

class SearchFilterDialogFragment : BottomSheetDialogFragment() {
    private val utils = AppUtils
    private lateinit var binding: SearchFilterBinding
    /**
     * Read lazily from the "siteID" argument and null when there are no arguments or no such key.
     * Its order matches listOfSiteName index for index, and submitFilter relies on that.
     */
    private val listOfSiteData : Array<Parcelable>? by lazy { arguments?.getParcelableArray("siteID") }
    /**
     * Filled once in onCreate. With no site data it holds a single default entry, so the dropdown
     * is never empty.
     */
    val listOfSiteName: MutableList<String> = mutableListOf()
    /**
     * Created on first access with no synchronisation, from the store of the activity given by
     * RequireActivityFunction. It must therefore be read only after attach, and its values outlive
     * this dialog.
     */
    private val viewModel: SearchViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ActivityViewModelFunction(this, null, RequireActivityFunction(this), null, null)
    )
    private val dateValidatorMin: CalendarConstraints.DateValidator = DateValidatorPointForward.from(1514764800000L) // 01/01/2018 Jan
    private val dateValidatorMax: CalendarConstraints.DateValidator = DateValidatorPointBackward.now()

    /**
     * allOf accepts a day only if both validators accept it, which allows days from the fixed
     * lower bound up to the current moment.
     */
    private val compositeDateValidator =
        CompositeDateValidator.allOf(listOf(dateValidatorMin, dateValidatorMax))

    // The picker gives midnight UTC of the picked day, so the day is read in UTC.
    private val pickedDayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Built once per fragment instance and reused for both the start and end fields.
     * onDateSelected decides which field receives the result.
     */
    private val datePicker = MaterialDatePicker.Builder.datePicker()
        .setCalendarConstraints(CalendarConstraints.Builder().setValidator(compositeDateValidator).build())
        .setTheme(R.style.MaterialCalendarTheme)
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isNullOrEmpty covers both a missing argument and an empty array.
        if (listOfSiteData.isNullOrEmpty()) {
            listOfSiteName.add("Semua Kanal")
        } else {
            listOfSiteData?.forEach {
                // Each element must be a SearchItemUiModel.SiteID, or this cast throws.
                listOfSiteName.add((it as SearchItemUiModel.SiteID).name)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_search_filter, container, false)
        // Tracks the view currently looked up so a missing one can be reported
        var missingId = R.id.filterOption1
        // Each lookup either yields its view or leaves the block early with missingId already
        // naming it. The return inside this inline block exits onCreateView with the root, so only
        // a failed lookup reaches the error report below.
        run {
            val filterOption1 = ViewFinder.findChildViewById(R.id.filterOption1, view) as RadioButton? ?: return@run
            missingId = R.id.filterOption2
            val filterOption2 = ViewFinder.findChildViewById(R.id.filterOption2, view) as RadioButton? ?: return@run
            missingId = R.id.filterOption3
            val filterOption3 = ViewFinder.findChildViewById(R.id.filterOption3, view) as RadioButton? ?: return@run
            missingId = R.id.filterOption4
            val filterOption4 = ViewFinder.findChildViewById(R.id.filterOption4, view) as RadioButton? ?: return@run
            missingId = R.id.filterOption5
            val filterOption5 = ViewFinder.findChildViewById(R.id.filterOption5, view) as RadioButton? ?: return@run
            missingId = R.id.searchFilterChannelOption
            val channelOption =
                ViewFinder.findChildViewById(R.id.searchFilterChannelOption, view) as AutoCompleteTextView? ?: return@run
            missingId = R.id.searchFilterChannelTitle
            // The title and the two TextInputLayouts are only checked for presence and are not
            // kept in the binding.
            if (ViewFinder.findChildViewById(R.id.searchFilterChannelTitle, view) as TextView? == null) return@run
            missingId = R.id.searchFilterCustomDateLayout
            val customDateLayout =
                ViewFinder.findChildViewById(R.id.searchFilterCustomDateLayout, view) as LinearLayout? ?: return@run
            missingId = R.id.searchFilterEndDate
            if (ViewFinder.findChildViewById(R.id.searchFilterEndDate, view) as TextInputLayout? == null) return@run
            missingId = R.id.searchFilterEndDateEditText
            val endDateEditText =
                ViewFinder.findChildViewById(R.id.searchFilterEndDateEditText, view) as AutoCompleteTextView? ?: return@run
            missingId = R.id.searchFilterSelectTimeGroup
            val selectTimeGroup =
                ViewFinder.findChildViewById(R.id.searchFilterSelectTimeGroup, view) as RadioGroup? ?: return@run
            missingId = R.id.searchFilterStartDate
            if (ViewFinder.findChildViewById(R.id.searchFilterStartDate, view) as TextInputLayout? == null) return@run
            missingId = R.id.searchFilterStartDateEditText
            val startDateEditText =
                ViewFinder.findChildViewById(R.id.searchFilterStartDateEditText, view) as AutoCompleteTextView? ?: return@run
            missingId = R.id.searchFilterSubmitButton
            val submitButton = ViewFinder.findChildViewById(R.id.searchFilterSubmitButton, view) as Button? ?: return@run
            // This cast requires the layout's top element to be a LinearLayout.
            val root = view as LinearLayout
            binding = SearchFilterBinding(
                root, filterOption1, filterOption2, filterOption3, filterOption4, filterOption5,
                channelOption, customDateLayout, endDateEditText, selectTimeGroup, startDateEditText, submitButton
            )
            return root
        }
        // Reached only when a lookup returned null. In that case binding stays uninitialised and
        // the fragment gets no view.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so the sheet is expanded after the view is attached, when the dialog's container
        // can be found.
        view.post { expandBottomSheet() }
        val binding = this.binding
        val selectTimeGroup = binding.selectTimeGroup
        val channelOption = binding.channelOption

        // Adapter positions follow listOfSiteName, so submitFilter can map the chosen text back to
        // an index.
        channelOption.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_list_item,
                listOfSiteName
            )
        )

        // Restores the previous channel from the view model. Passing filter=false keeps this
        // programmatic text from opening the dropdown.
        channelOption.setText(listOfSiteName[viewModel.selectedKeywordIndex], false)
        // This runs before the listener below is attached, so restoring the option does not call
        // onDateOptionChanged.
        selectTimeGroup.check(viewModel.dateSelectOption)

        selectTimeGroup.setOnCheckedChangeListener { _, it ->
            onDateOptionChanged(binding, it)
        }

        binding.startDateEditText.setOnFocusChangeListener { _, hasFocus ->
            showDatePickerOnFocusStart(hasFocus)
        }
        binding.endDateEditText.setOnFocusChangeListener { _, hasFocus ->
            showDatePickerOnFocusEnd(hasFocus)
        }

        // The picker reports the chosen day as epoch milliseconds.
        datePicker.addOnPositiveButtonClickListener {
            onDateSelected(binding, it)
        }

        binding.submitButton.setOnClickListener {
            submitFilter(binding, channelOption)
        }
    }

    private fun expandBottomSheet() {
        // Throws if the dialog is not a BottomSheetDialog; a missing container is skipped.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetContainer =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheetContainer?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onDateOptionChanged(
        importantComponent: SearchFilterBinding,
        checkedID: Int
    ) {
        if (checkedID == R.id.filterOption5) {
            importantComponent.customDateLayout.visibility = View.VISIBLE
        } else { // Hide the custom date fields for any other option
            importantComponent.customDateLayout.visibility = View.GONE
            // The keyboard is hidden because the custom fields it may have been serving are now
            // gone.
            utils.hideKeyboard(requireActivity())
        }
    }

    private fun showDatePickerOnFocusStart(hasFocus: Boolean) {
        // isAdded stops a second show while the picker is already on screen, for example when
        // focus moves straight to the other date field.
        if (hasFocus && !datePicker.isAdded) {
            datePicker.show(parentFragmentManager, "DATE")
        }
    }

    private fun showDatePickerOnFocusEnd(hasFocus: Boolean) {
        if (hasFocus && !datePicker.isAdded) {
            datePicker.show(parentFragmentManager, "DATE")
        }
    }

    private fun onDateSelected(importantComponent: SearchFilterBinding, it: Long) {
        // Routing relies on focus: the start field gets the date only while it still holds focus,
        // and otherwise the end field does.
        if (importantComponent.startDateEditText.isFocused) {
            importantComponent.startDateEditText.setText(pickedDayFormat.format(it), false)
        } else {
            importantComponent.endDateEditText.setText(pickedDayFormat.format(it), false)
        }
        // Clearing focus lets a later tap on the same field fire a new focus change and reopen the
        // picker.
        importantComponent.customDateLayout.clearFocus()
    }

    private fun submitFilter(importantComponent: SearchFilterBinding, channelOption: AutoCompleteTextView) {
        // Apply the filter to the viewModel
        val indexChannel = listOfSiteName.indexOf(channelOption.text.toString())
        // indexOf gives -1 for text not in the list, and getOrNull then returns null. It also
        // returns null when listOfSiteData is null, which is the default-entry case, so siteID is
        // left as it was. For example, picking the third name gives 2 and the third SiteID.
        val siteID = listOfSiteData?.asList()?.getOrNull(indexChannel)
        viewModel.selectedKeywordIndex = indexChannel
        if (siteID is SearchItemUiModel.SiteID) viewModel.siteID = siteID.id

        // If no button is checked, the id is -1, no branch matches, and the option and dates stay
        // unchanged.
        importantComponent.selectTimeGroup.checkedRadioButtonId.let { id -> // 1-5
            if (id == importantComponent.filterOption1.id) {
                // Option 1 clears both bounds.
                viewModel.dateSelectOption = importantComponent.filterOption1.id
                viewModel.startDate = null
                viewModel.endDate = null
            } else if (id == importantComponent.filterOption2.id) {
                viewModel.dateSelectOption = importantComponent.filterOption2.id

                // Option 2 uses getTodayDate for both bounds.
                viewModel.startDate = utils.getTodayDate()
                viewModel.endDate = utils.getTodayDate()
            } else if (id == importantComponent.filterOption3.id) {
                viewModel.dateSelectOption = importantComponent.filterOption3.id

                // Option 3 sets both bounds to the day before today as yyyy-MM-dd, in the default
                // time zone.
                viewModel.startDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    .format(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time)

                viewModel.endDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    .format(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time)
            } else if (id == importantComponent.filterOption4.id) {
                viewModel.dateSelectOption = importantComponent.filterOption4.id

                // Option 4 spans from 30 days before today up to getTodayDate.
                viewModel.startDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    .format(Calendar.getInstance().apply { add(Calendar.DATE, -30) }.time)
                viewModel.endDate = utils.getTodayDate()
            } else if (id == importantComponent.filterOption5.id) {
                viewModel.dateSelectOption = importantComponent.filterOption5.id

                // Option 5 takes the field text as the picker wrote it, which is empty if no day
                // was chosen.
                viewModel.startDate = importantComponent.startDateEditText.text.toString()
                viewModel.endDate = importantComponent.endDateEditText.text.toString()
            }
        }

        // The search runs with the values just set, and then the sheet closes. The activity-scoped
        // view model keeps these values for the next opening.
        viewModel.loadSearchResult()
        dismiss()
    }
}
