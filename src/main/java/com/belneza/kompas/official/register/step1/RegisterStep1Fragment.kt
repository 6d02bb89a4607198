/*
 * Runs the first registration step: it inflates and checks the form, wires the full-name, gender,
 * birth-date and phone inputs and a policy notice, and on the next button builds a parameter map
 * for a register call. onCreateView must succeed before onViewCreated and onClick can run, because
 * both use the binding it sets. onViewCreated stores the page argument in a view model shared with
 * the parent fragment and observes the register view model's responseMessage, which onClick also
 * passes to the request callback. The date picker feeds the birth field, and onClick converts that
 * field's display text to the API date format.
 */
package com.belneza.kompas.official.register.step1

import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Locale
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import androidx.core.widget.doAfterTextChanged
import com.belneza.kompas.official.databinding.FragmentRegisterOneBinding
import com.belneza.kompas.official.register.SharedRegisterViewModel
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Analytics
import unnamed.ErrorReporter
import unnamed.ObserverWrapper
import unnamed.PolicyClickSpan
import unnamed.RegisterStep1Observer
import unnamed.RegisterViewModel
import unnamed.ViewFinder

/**
 * Acts as its own click listener, but onClick reacts only to the next button, so any other view
 * routed here is ignored.
 */
class RegisterStep1Fragment : Fragment(), View.OnClickListener {
    /**
     * Set only in onCreateView, after every required child view has been found; reading it before
     * then, or after a failed onCreateView, throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentRegisterOneBinding: FragmentRegisterOneBinding
    /**
     * The ownerProducer scopes this to the parent fragment, so every fragment under the same
     * parent gets the same instance; onViewCreated writes mediaId into it.
     */
    val mediaIdHolder: Lazy<SharedRegisterViewModel> = viewModel(ownerProducer = { requireParentFragment() })
    val registerViewModel: Lazy<RegisterViewModel> = viewModel()
    private val genderOptions = listOf("Laki-laki", "Perempuan")
    /**
     * Built once per fragment instance, so it outlives view recreation; that is why onViewCreated
     * clears its positive-button listeners before adding one.
     */
    private val datePicker: MaterialDatePicker<Long> = MaterialDatePicker.Builder.datePicker()
        .setTheme(R.style.MaterialCalendarTheme)
        .build()
    /**
     * onClick parses the birth field text with this pattern, so "05 March 1990" becomes
     * "1990-03-05" through apiDateFormat; the English locale keeps month names the same whatever
     * the device language is.
     */
    val displayDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Reads the "fromPage" argument on first access and falls back to an empty string when the key
     * is absent; requireArguments throws if the fragment was created without arguments.
     */
    private val kgMediaId: Lazy<String> = lazy { requireArguments().getString("fromPage", "") }
    /**
     * Refers to the same Lazy object, so both names give one shared value.
     */
    val sourcePage = kgMediaId
    private val analytics = Analytics


    override fun onClick(view: View?) {
        // The previous error is cleared first so a corrected name does not keep showing it.
        if (view == fragmentRegisterOneBinding.nextReg1) {
            fragmentRegisterOneBinding.fullnameLayout.error = null
            // Full name is the only required field; isNullOrEmpty also covers a null Editable,
            // while a name made only of spaces still passes.
            if (fragmentRegisterOneBinding.fullnameEdittext.text.isNullOrEmpty()) {
                fragmentRegisterOneBinding.fullnameLayout.error = resources.getString(R.string.fullname_errormessage)
            } else {
                // The loading overlay is shown before the parameters are built and before the
                // isLoading check below.
                fragmentRegisterOneBinding.loadLayout.visibility = View.VISIBLE
                var birthDate = ""
                try {
                    // An empty birth field leaves birthDate empty, and if parsing throws, the
                    // empty catch also leaves it empty, so the birthdate key is then left out of
                    // the request.
                    if (fragmentRegisterOneBinding.userbirthEdittext.text.toString().isNotEmpty()) {
                        val reformattedStr = displayDateFormat.parse(fragmentRegisterOneBinding.userbirthEdittext.text.toString())
                        birthDate = apiDateFormat.format(reformattedStr)
                    }
                } catch (ex: Exception) {
                }
                val viewModel = registerViewModel.value
                val fullname = fragmentRegisterOneBinding.fullnameEdittext.text.toString()
                val gender = fragmentRegisterOneBinding.genderAutocompleteview.text.toString()
                val phone = fragmentRegisterOneBinding.userphoneEdittext.text.toString()
                // Optional fields go into the map only when non-empty, so it always holds fullname
                // plus up to three more keys; gender is the dropdown's visible text, either one of
                // genderOptions or whatever was typed.
                val params = HashMap<String, String>()
                params["fullname"] = fullname
                if (gender != "") {
                    params["gender"] = gender
                }
                if (birthDate != "") {
                    params["birthdate"] = birthDate
                }
                if (phone != "") {
                    params["phone"] = phone
                }
                val repository = viewModel.repository
                // Only one register request at a time
                if (!repository.isLoading) {
                    // Set before enqueueing so that a second tap while a request is pending sends
                    // nothing; nothing in this class resets it.
                    repository.isLoading = true
                    // The callback is built around responseMessage, the same value observed in
                    // onViewCreated; if kompasIdApi is null, the safe calls skip the request.
                    repository.apiClient.kompasIdApi?.register(params)
                        ?.enqueue(viewModel.callback(viewModel.responseMessage))
                }
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_register_one, container, false)
        // missingId is moved forward before each lookup, so on failure it holds the first required
        // view that was not found; views are checked in order: name, gender, loading overlay, next
        // button, policy text, error text, birth field, phone.
        var missingId = R.id.fullname_edittext
        val fullnameEdit = ViewFinder.findChildViewById(R.id.fullname_edittext, view) as TextInputEditText?
        if (fullnameEdit != null) {
            missingId = R.id.fullname_layout
            val fullnameLayout = ViewFinder.findChildViewById(R.id.fullname_layout, view) as TextInputLayout?
            if (fullnameLayout != null) {
                missingId = R.id.gender_autocompleteview
                val genderAutoComplete = ViewFinder.findChildViewById(R.id.gender_autocompleteview, view) as AutoCompleteTextView?
                if (genderAutoComplete != null) {
                    missingId = R.id.gender_layout
                    val genderLayout = ViewFinder.findChildViewById(R.id.gender_layout, view) as TextInputLayout?
                    if (genderLayout != null) {
                        missingId = R.id.load_layout
                        val loadLayout = ViewFinder.findChildViewById(R.id.load_layout, view) as RelativeLayout?
                        if (loadLayout != null) {
                            missingId = R.id.nextReg1
                            val nextButton = ViewFinder.findChildViewById(R.id.nextReg1, view) as Button?
                            if (nextButton != null) {
                                missingId = R.id.policyReg1
                                val policyReg1 = ViewFinder.findChildViewById(R.id.policyReg1, view) as TextView?
                                if (policyReg1 != null) {
                                    // Requires the layout root to be a NestedScrollView; any other
                                    // root type makes this cast throw ClassCastException.
                                    val scrollView = view as NestedScrollView
                                    missingId = R.id.responseErrorMessageReg1
                                    val responseErrorMessage = ViewFinder.findChildViewById(R.id.responseErrorMessageReg1, view) as TextView?
                                    if (responseErrorMessage != null) {
                                        missingId = R.id.userbirth_edittext
                                        val birthEdit = ViewFinder.findChildViewById(R.id.userbirth_edittext, view) as TextInputEditText?
                                        if (birthEdit != null) {
                                            missingId = R.id.userbirth_layout
                                            val birthLayout = ViewFinder.findChildViewById(R.id.userbirth_layout, view) as TextInputLayout?
                                            if (birthLayout != null) {
                                                missingId = R.id.userphone_edittext
                                                val phoneEdit = ViewFinder.findChildViewById(R.id.userphone_edittext, view) as TextInputEditText?
                                                if (phoneEdit != null) {
                                                    missingId = R.id.userphone_layout
                                                    val phoneLayout = ViewFinder.findChildViewById(R.id.userphone_layout, view) as TextInputLayout?
                                                    if (phoneLayout != null) {
                                                        // Binding happens only after every required child
                                                        // has been confirmed, and the returned view is the
                                                        // same inflated root.
                                                        fragmentRegisterOneBinding = FragmentRegisterOneBinding.bind(view)
                                                        return scrollView
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId is passed to
        // ErrorReporter.fail, and the method then returns null.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume rather than once per creation, with the page argument as the
        // second value.
        analytics.logScreenView("view_register_1", kgMediaId.value, "Nusa Net ID", "Register - Nusa Net ID")
        // The toolbar is cleared and the root view's id is passed on only when the host is
        // MainActivity.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).updateToolbar("", false, false)
            (requireActivity() as MainActivity).setAppBarState(fragmentRegisterOneBinding.root.id)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the page argument into the view model shared with the parent fragment so other
        // fragments using that instance can read it.
        mediaIdHolder.value.mediaId = kgMediaId.value

        // The SPANNABLE buffer type keeps the HTML-rendered spans in the text, which the
        // SpannableString below copies before adding more.
        fragmentRegisterOneBinding.policyReg1.setText(
            Html.fromHtml(
                "Dengan menekan tombol “Lanjutkan”, kamu menyetujui bahwa data dan informasi Nusa Net ID milikmu akan digunakan untuk memberikan layanan sesuai <font color=\"#007aff\">Kebijakan Data Pribadi Nusa Net.</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
            , TextView.BufferType.SPANNABLE
        )

        // 143 is where the policy link text starts in the rendered message
        val mSpan = SpannableString(fragmentRegisterOneBinding.policyReg1.text)
        val blueSpan = ForegroundColorSpan(requireContext().getColor(R.color.colorAccent))
        // Both spans run from 143 to the full rendered length, so the rendered message must stay
        // longer than 143 characters for setSpan to accept the range.
        mSpan.setSpan(blueSpan, 143, fragmentRegisterOneBinding.policyReg1.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpan.setSpan(PolicyClickSpan(this, 2), 143, fragmentRegisterOneBinding.policyReg1.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fragmentRegisterOneBinding.policyReg1.text = mSpan
        // Without this movement method, a TextView does not pass taps through to clickable spans
        // in its text.
        fragmentRegisterOneBinding.policyReg1.movementMethod = LinkMovementMethod.getInstance()

        val adapter = ArrayAdapter(requireContext(), R.layout.dropdown_list_item, genderOptions)
        fragmentRegisterOneBinding.genderAutocompleteview.setAdapter(adapter)
        // Showing the list on ACTION_UP lets a single tap open it; returning false still lets the
        // view handle the touch normally.
        fragmentRegisterOneBinding.genderAutocompleteview.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) (v as AutoCompleteTextView).showDropDown()
            false
        }

        // TYPE_NULL keeps the soft keyboard from opening, so the field changes only through the
        // picker.
        fragmentRegisterOneBinding.userbirthEdittext.inputType = InputType.TYPE_NULL
        fragmentRegisterOneBinding.userbirthEdittext.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && !datePicker.isAdded) datePicker.show(childFragmentManager, "birthdate")
            false
        }

        // Because the picker survives view recreation, clearing first means only one listener
        // remains when onViewCreated runs again.
        datePicker.clearOnPositiveButtonClickListeners()
        datePicker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener(RegisterStep1Observer(this, 0)))

        // Each edit clears that field's own error, which matches the clear-then-validate step in
        // onClick.
        fragmentRegisterOneBinding.fullnameEdittext.doAfterTextChanged { fragmentRegisterOneBinding.fullnameLayout.error = null }
        fragmentRegisterOneBinding.genderAutocompleteview.doAfterTextChanged { fragmentRegisterOneBinding.genderLayout.error = null }
        fragmentRegisterOneBinding.userbirthEdittext.doAfterTextChanged { fragmentRegisterOneBinding.userbirthLayout.error = null }
        fragmentRegisterOneBinding.userphoneEdittext.doAfterTextChanged { fragmentRegisterOneBinding.userphoneLayout.error = null }

        fragmentRegisterOneBinding.nextReg1.setOnClickListener(this)

        // Tied to viewLifecycleOwner, so observation stops when this view is destroyed and starts
        // again with the new view.
        registerViewModel.value.responseMessage.observe(viewLifecycleOwner, ObserverWrapper(RegisterStep1Observer(this, 1), 4))

    }
}
