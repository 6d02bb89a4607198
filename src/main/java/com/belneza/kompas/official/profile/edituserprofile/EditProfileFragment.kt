/*
 * Provides the screen where the signed-in user edits their profile. It fills a form from the
 * stored user and lets the choice fields be set through dialogs or a date picker instead of
 * typing. It then checks the required fields and sends the form as a parameter map to the profile
 * update call. onCreate queues the province request and builds the date picker before any view
 * exists. onCreateView checks that every required view is present and stores the binding, which
 * onViewCreated, onResume and saveProfile read later. The activity-scoped ProfileViewModel holds
 * shared state: saveProfile edits its userProfile and uses sharedStateResult as an in-progress
 * flag, and onViewCreated observes that flag and userDetailResult.
 */
package com.belneza.kompas.official.profile.edituserprofile

import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentEditProfileBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.DateSelectionListener
import unnamed.DateSelectionWrapper
import unnamed.DemographicOptions
import unnamed.EditProfileFocusListener
import unnamed.EditProfileTouchListener
import unnamed.ErrorReporter
import unnamed.LoadingDialog
import unnamed.ObserverWrapper
import unnamed.ProfileStateListener
import unnamed.ProfileViewModel
import unnamed.ProvinceResponse
import unnamed.RestClient
import unnamed.SingleChoiceClickListener
import unnamed.SwitchCallback
import unnamed.UserSessionHandler
import unnamed.ViewFinder

class EditProfileFragment : Fragment() {
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * and outlives this fragment's view. The NONE mode does no locking, so the first read has to
     * happen on one thread, in practice the main thread.
     */
    val profileViewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[ProfileViewModel::class.java]
    }
    val jobOptions = DemographicOptions.OCCUPATION_OPTIONS
    val genderOptions = DemographicOptions.GENDER_OPTIONS
    val maritalOptions = DemographicOptions.MARITAL_STATUS_OPTIONS
    val educationOptions = DemographicOptions.EDUCATION_OPTIONS
    /**
     * Starts empty, and nothing in this class adds to it.
     */
    val cityOptions = arrayListOf<String>()
    /**
     * Filled only by the province response queued in onCreate. It stays empty until that answer
     * arrives, and stays empty if the request fails or returns a false status.
     */
    val provinceOptions = arrayListOf<String>()
    /**
     * Assigned in onCreateView only when every required view is found. onViewCreated and onResume
     * read it, so reading it after a failed lookup throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentEditProfileBinding: FragmentEditProfileBinding
    /**
     * Null until onViewCreated creates a new one for each view.
     */
    var loadingDialog: LoadingDialog? = null
    val genderSelection = arrayListOf<String>()
    /**
     * Built once in onCreate, so the same picker outlives view re-creation; onViewCreated attaches
     * its date listener.
     */
    lateinit var datePicker: MaterialDatePicker<Long>
    /**
     * Terms that highlightTerms marks inside the policy text in onViewCreated.
     */
    val policyLinks = arrayListOf("Kebijakan Data Pribadi Acme Corp")
    val linkSpanner = AppUtils
    val resultHolder = RestClient()
    val defaultSelection = Analytics
    /**
     * Lists dialogOptions in their given order under dialogTitle. Taps go to a
     * SingleChoiceClickListener that gets the adapter, this fragment and selectionType, which this
     * method only passes on. An empty list gives a dialog that has a title and no rows.
     */
    fun showSingleChoiceDialog(selectionType: String, dialogTitle: String, dialogOptions: List<String>) {
        val dialogBuilder = DialogBuilder(requireContext())
        dialogBuilder.setTitle(dialogTitle)
        // Uses AppCompat's single-choice row layout for each option.
        val dialogItemAdapter = ArrayAdapter<String>(requireContext(), androidx.appcompat.R.layout.select_dialog_singlechoice_material)
        dialogItemAdapter.addAll(dialogOptions)
        val clickLister = SingleChoiceClickListener(
            2,
            dialogItemAdapter,
        this,
            selectionType
        )
        // With setAdapter, a tap passes the row index to the listener and then dismisses the
        // dialog.
        dialogBuilder.setAdapter(dialogItemAdapter, clickLister)
        dialogBuilder.show()
    }
    /**
     * The save button: the three required fields (name, gender, birth date) each show their error
     * when empty; otherwise the form is written into the stored user and sent. A click while a
     * save runs does nothing.
     */
    fun saveProfile(binding: FragmentEditProfileBinding) {
        // All three checks run even after one fails, so every empty required field shows its error
        // in the same pass. Each check calls requestChildFocus on the layout's parent, so the last
        // failing field is the last one requested.
        var isValid = true
        if (binding.editProfileFullNameInput.text.isNullOrEmpty()) {
            binding.editProfileFullNameLayout.apply {
                error = resources.getString(R.string.fullname_errormessage)
                parent.requestChildFocus(this, this)
            }
            isValid = false
        }
        if (binding.editProfileGenderInput.text.isNullOrEmpty()) {
            binding.editProfileGenderLayout.apply {
                error = resources.getString(R.string.gender_errormessage)
                parent.requestChildFocus(this, this)
            }
            isValid = false
        }
        if (binding.editProfileBirthDateInput.text.isNullOrEmpty()) {
            binding.editProfileBirthDateLayout.apply {
                error = resources.getString(R.string.birth_errormessage)
                parent.requestChildFocus(this, this)
            }
            isValid = false
        }
        if (!isValid) return

        val model = profileViewModel
        // If the ViewModel holds no user, nothing is saved and no message is shown.
        val payload = model.userProfile ?: return
        payload.apply {
            // The first word is the first name, the rest the last name.
            val fullName = binding.editProfileFullNameInput.text.toString().split(" ")
            // Example: "Siti Nur Aisyah" gives firstName "Siti" and lastName "Nur Aisyah". A
            // one-word name gives an empty lastName.
            firstName = fullName.first()
            lastName = fullName.drop(1).joinToString(" ")
            // Matches the "Laki-laki" label set in onViewCreated. Any other text, such as
            // "Perempuan", becomes "p".
            gender = if (binding.editProfileGenderInput.text.toString().contains("Laki")) "l" else "p"
            // Sent in epoch seconds; a date that doesn't parse leaves the stored one.
            try {
                // Month names are read in the device's default locale, so the text must use that
                // language's month names. The date is parsed at local midnight, so the seconds
                // depend on the time zone. For example, 01 January 2000 in UTC gives 946684800.
                SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                    .parse(binding.editProfileBirthDateInput.text.toString())
                    ?.let { birthdate = "${it.time / 1000}" }
            } catch (e: ParseException) {
            }
            maritalStatus = binding.editProfileMaritalInput.text.toString()
            phoneNumber = binding.editProfileHpInput.text.toString()
            address = binding.editProfileAddressInput.text.toString()
            province = binding.editProfileProvinceInput.text.toString()
            city = binding.editProfileCityInput.text.toString()
            postCode = binding.editProfilePosCodeInput.text.toString()
            education = binding.editProfileEducationInput.text.toString()
            jobTitle = binding.editProfileJobInput.text.toString()
        }
        // This check comes after the form has been written into userProfile. A second click during
        // a save therefore still updates the stored user but sends no second request.
        if (model.sharedStateResult.value == true) return
        // Set before the request is queued. Nothing in this class sets it back; the observer added
        // in onViewCreated sees each change.
        model.sharedStateResult.value = true

        // A LinkedHashMap keeps the keys in the order they are inserted. The fullname is rebuilt
        // from the split parts and trimmed, so a one-word name has no trailing space.
        val params = LinkedHashMap<String, String>()
        params["token"] = AppPreferences.userAuthToken.toString()
        params["fullname"] = (payload.firstName.orEmpty() + " " + payload.lastName.orEmpty()).trim()
        params["gender"] = payload.gender.orEmpty()
        params["birthdate"] = payload.birthdate.orEmpty()
        params["marital_status"] = payload.maritalStatus.orEmpty()
        params["phone_2"] = payload.phoneNumber.orEmpty()
        params["street_addr"] = payload.address.orEmpty()
        params["provinsi"] = payload.province.orEmpty()
        params["kota"] = payload.city.orEmpty()
        params["kode_pos"] = payload.postCode.orEmpty()
        params["last_education"] = payload.education.orEmpty()
        params["job"] = payload.jobTitle.orEmpty()
        // Both handlers wrap the same ViewModel and differ only by 0 and 1. If apiService is null,
        // no request is made.
        resultHolder.apiService?.updateProfile(params)?.enqueue(SwitchCallback(13, UserSessionHandler(model, 0), UserSessionHandler(model, 1)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is queued before any view exists; its answer fills provinceOptions.
        // If apiService is null, nothing is requested.
        resultHolder.apiService?.fetchData()?.enqueue(object : Callback<ProvinceResponse> {
            override fun onResponse(call: Call<ProvinceResponse>, response: Response<ProvinceResponse>) {
                // A missing body or a false status leaves provinceOptions untouched.
                val result = response.body() ?: return
                if (!result.status) return
                result.result_data?.forEach {
                    provinceOptions.add(it.name.toString())
                }
            }

            // A failure is ignored, so the province list stays empty.
            override fun onFailure(call: Call<ProvinceResponse>, t: Throwable) {
            }
        })
        // Allows only dates up to the current moment, so a future birth date can't be picked.
        val calendarBound = DateValidatorPointBackward.now()
        val dateConstraint = CalendarConstraints.Builder()
            .setValidator(calendarBound)
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setCalendarConstraints(dateConstraint.build())
            .build()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        // Id of the required view being looked up, reported if it is missing
        var missingId = R.id.edit_profile_address_input
        // The do-while(false) runs once and gives break@bind a block to leave. The first missing
        // view jumps past the return to the error report, and missingId names that view.
        bind@ do {
            val addressInput = ViewFinder.findChildViewById(R.id.edit_profile_address_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_address_layout
            ViewFinder.findChildViewById(R.id.edit_profile_address_layout, view) as TextInputLayout? ?: break@bind
            missingId = R.id.edit_profile_birth_date_input
            val birthDateInput = ViewFinder.findChildViewById(R.id.edit_profile_birth_date_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_birth_date_layout
            val birthDateLayout = ViewFinder.findChildViewById(R.id.edit_profile_birth_date_layout, view) as TextInputLayout?
                ?: break@bind
            missingId = R.id.edit_profile_button_save
            val saveButton = ViewFinder.findChildViewById(R.id.edit_profile_button_save, view) as Button?
                ?: break@bind
            missingId = R.id.edit_profile_city_input
            val cityInput = ViewFinder.findChildViewById(R.id.edit_profile_city_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_city_layout
            ViewFinder.findChildViewById(R.id.edit_profile_city_layout, view) as TextInputLayout? ?: break@bind
            missingId = R.id.edit_profile_education_input
            val educationInput = ViewFinder.findChildViewById(R.id.edit_profile_education_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_education_layout
            ViewFinder.findChildViewById(R.id.edit_profile_education_layout, view) as TextInputLayout? ?: break@bind
            missingId = R.id.edit_profile_full_name_input
            val fullNameInput = ViewFinder.findChildViewById(R.id.edit_profile_full_name_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_full_name_layout
            val fullNameLayout = ViewFinder.findChildViewById(R.id.edit_profile_full_name_layout, view) as TextInputLayout?
                ?: break@bind
            missingId = R.id.edit_profile_gender_input
            val genderInput = ViewFinder.findChildViewById(R.id.edit_profile_gender_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_gender_layout
            val genderLayout = ViewFinder.findChildViewById(R.id.edit_profile_gender_layout, view) as TextInputLayout?
                ?: break@bind
            missingId = R.id.edit_profile_hp_input
            val hpInput = ViewFinder.findChildViewById(R.id.edit_profile_hp_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_hp_layout
            ViewFinder.findChildViewById(R.id.edit_profile_hp_layout, view) as TextInputLayout? ?: break@bind
            missingId = R.id.edit_profile_job_input
            val jobInput = ViewFinder.findChildViewById(R.id.edit_profile_job_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_job_layout
            ViewFinder.findChildViewById(R.id.edit_profile_job_layout, view) as TextInputLayout? ?: break@bind
            missingId = R.id.edit_profile_marital_input
            val maritalInput = ViewFinder.findChildViewById(R.id.edit_profile_marital_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_marital_layout
            ViewFinder.findChildViewById(R.id.edit_profile_marital_layout, view) as TextInputLayout? ?: break@bind
            // The root must be a NestedScrollView; any other root type throws ClassCastException
            // here instead of reaching the report.
            val rootView = view as NestedScrollView
            missingId = R.id.edit_profile_PP
            val policyText = ViewFinder.findChildViewById(R.id.edit_profile_PP, view) as TextView?
                ?: break@bind
            missingId = R.id.edit_profile_pos_code_input
            val posCodeInput = ViewFinder.findChildViewById(R.id.edit_profile_pos_code_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_pos_code_layout
            ViewFinder.findChildViewById(R.id.edit_profile_pos_code_layout, view) as TextInputLayout? ?: break@bind
            missingId = R.id.edit_profile_province_input
            val provinceInput = ViewFinder.findChildViewById(R.id.edit_profile_province_input, view) as TextInputEditText?
                ?: break@bind
            missingId = R.id.edit_profile_province_layout
            ViewFinder.findChildViewById(R.id.edit_profile_province_layout, view) as TextInputLayout? ?: break@bind
            missingId = R.id.edit_profile_user_email
            val userEmail = ViewFinder.findChildViewById(R.id.edit_profile_user_email, view) as TextView?
                ?: break@bind
            missingId = R.id.guidelineMiddle
            ViewFinder.findChildViewById(R.id.guidelineMiddle, view) as Guideline? ?: break@bind
            // Reached only after every lookup succeeded; the binding is built on the same inflated
            // tree.
            fragmentEditProfileBinding = FragmentEditProfileBinding.bind(rootView)
            return rootView
        } while (false)
        // If fail returns, the fragment gets no view and the binding stays unset.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }
    /**
     * Relies on onCreateView having set the binding, because the root id is read from it.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).updateToolbar("", false, false)
        (requireActivity() as MainActivity).setAppBarState(
            fragmentEditProfileBinding.root.id,
            6
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dialog is made for each view, replacing the one from any earlier view.
        loadingDialog = LoadingDialog(Objects.requireNonNull(requireContext()))
        val binding = fragmentEditProfileBinding
        val policyText = binding.editProfilePP
        val jobInput = binding.editProfileJobInput
        val cityInput = binding.editProfileCityInput
        val maritalInput = binding.editProfileMaritalInput
        val birthDateInput = binding.editProfileBirthDateInput
        val educationInput = binding.editProfileEducationInput
        val provinceInput = binding.editProfileProvinceInput
        val genderInput = binding.editProfileGenderInput
        // The form is filled from AppPreferences.user, not from the ViewModel's userProfile that
        // saveProfile writes. With no stored user, every field stays blank and no picker field
        // gets a touch listener.
        val userProfile = AppPreferences.user
        if (userProfile != null) {
            binding.editProfileUserEmail.setText(userProfile.email)
            // Example: "Siti" and "Aisyah" show as "Siti Aisyah", which saveProfile later splits
            // at the first space.
            binding.editProfileFullNameInput.setText(userProfile.firstName + " " + userProfile.lastName)
            val gender = userProfile.gender
            // Stored codes "l" and "p" become display labels that saveProfile maps back; any other
            // value is shown unchanged.
            if (gender == "l") {
                genderInput.setText("Laki-laki")
            } else if (gender == "p") {
                genderInput.setText("Perempuan")
            } else {
                genderInput.setText(userProfile.gender)
            }
            // inputType TYPE_NULL keeps the soft keyboard from opening. These fields are filled only
            // through the touch listener, which shows a dialog or the date picker.
            genderInput.inputType = InputType.TYPE_NULL
            // Each picker field gets an EditProfileTouchListener with its own number. Gender,
            // province and education also get focus listeners.
            genderInput.onFocusChangeListener = EditProfileFocusListener(this, 0)
            genderInput.setOnTouchListener(EditProfileTouchListener(5, this, binding))
            birthDateInput.setText(if (userProfile.birthdate != "") userProfile.birthdate else "")
            birthDateInput.inputType = InputType.TYPE_NULL
            birthDateInput.setOnTouchListener(EditProfileTouchListener(6, this, binding))
            val dateSelectionListener = DateSelectionListener(this, binding)
            // The picker was built in onCreate and onViewCreated runs again for every new view, so
            // earlier listeners are cleared to avoid stacking several.
            datePicker.clearOnPositiveButtonClickListeners()
            datePicker.addOnPositiveButtonClickListener(DateSelectionWrapper(dateSelectionListener, 1))
            maritalInput.setText(userProfile.maritalStatus)
            maritalInput.inputType = InputType.TYPE_NULL
            maritalInput.setOnTouchListener(EditProfileTouchListener(0, this, binding))
            // Phone, address and post code keep their normal input type and are typed directly.
            binding.editProfileHpInput.setText(userProfile.phoneNumber)
            binding.editProfileAddressInput.setText(userProfile.address)
            provinceInput.setText(userProfile.province)
            provinceInput.inputType = InputType.TYPE_NULL
            provinceInput.onFocusChangeListener = EditProfileFocusListener(this, 1)
            provinceInput.setOnTouchListener(EditProfileTouchListener(1, this, binding))
            cityInput.setText(userProfile.city)
            cityInput.inputType = InputType.TYPE_NULL
            cityInput.setOnTouchListener(EditProfileTouchListener(2, this, binding))
            binding.editProfilePosCodeInput.setText(userProfile.postCode)
            educationInput.setText(userProfile.education)
            educationInput.inputType = InputType.TYPE_NULL
            educationInput.onFocusChangeListener = EditProfileFocusListener(this, 2)
            educationInput.setOnTouchListener(EditProfileTouchListener(3, this, binding))
            jobInput.setText(userProfile.jobTitle)
            jobInput.inputType = InputType.TYPE_NULL
            jobInput.setOnTouchListener(EditProfileTouchListener(4, this, binding))
        }
        // LinkMovementMethod lets the clickable spans in the highlighted text respond to taps, and
        // the SPANNABLE buffer keeps those spans.
        policyText.movementMethod = LinkMovementMethod.getInstance()
        policyText.setText(
            linkSpanner.highlightTerms(
                this,
                resources.getString(R.string.edit_profile_submit_policy),
                policyLinks
            ),
            TextView.BufferType.SPANNABLE
        )
        // Passes the current binding, so validation and reading always use this view's fields.
        binding.editProfileButtonSave.setOnClickListener { saveProfile(binding) }
        val requestedUserData = profileViewModel.userDetailResult
        // Bound to viewLifecycleOwner, so the observers are removed when the view is destroyed and
        // added again on the next onViewCreated. The two ProfileStateListener instances differ
        // only by 0 and 1.
        requestedUserData.observe(viewLifecycleOwner, ObserverWrapper(ProfileStateListener(this, 0), 4))
        val requestedState = profileViewModel.sharedStateResult
        requestedState.observe(viewLifecycleOwner, ObserverWrapper(ProfileStateListener(this, 1), 4))
    }
}
