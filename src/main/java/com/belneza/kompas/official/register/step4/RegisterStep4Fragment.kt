/*
 * Runs step four of registration: six OTP fields are each wired to their neighbours, and the next
 * button joins their text into one code for RegisterViewModel.verifyOtp. Before any check,
 * onViewCreated copies the activation code from the view model shared through the parent fragment
 * into the fragment's own view model. onCreateView must succeed first, since it sets
 * registerFourViewBind, which onViewCreated and onResume read. The stepFourUiState observer drives
 * the loading overlay and the error text, and on success it marks the shared registerStatus and
 * moves to step five.
 */
package com.belneza.kompas.official.register.step4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.material.card.MaterialCardView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Analytics
import com.belneza.kompas.official.databinding.FragmentRegisterFourBinding
import com.belneza.kompas.official.register.SharedRegisterViewModel
import unnamed.ErrorReporter
import unnamed.OtpKeyListener
import unnamed.OtpTextWatcher
import unnamed.RegisterViewModel
import unnamed.ViewFinder

class RegisterStep4Fragment : Fragment() {

    private lateinit var registerFourViewBind: FragmentRegisterFourBinding

    /**
     * Scoped to the parent fragment, so this is the same instance every child of that parent gets;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val parentViewModel: SharedRegisterViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val registerViewModel: RegisterViewModel by viewModel()
    private val analytics = Analytics

    /**
     * Read once, on first use, from the arguments; an absent key gives "" and a fragment with no
     * arguments at all makes requireArguments throw.
     */
    private val memberId: String? by lazy { requireArguments().getString("memberId", "") }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one logs a second
        // screen view.
        analytics.logScreenView(
            screenClass = "view_register_4",
            jixieId = memberId.toString(),
            subscription = "Northwind Group ID",
            screenName = "Register - Northwind Group ID"
        )
        // Only a MainActivity host gets the app bar update; under any other activity this step is
        // skipped.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setAppBarState(registerFourViewBind.root.id, 6)
        }
    }

    /**
     * Each required view is looked up in layout order. missingId is moved forward before each
     * lookup, so a failure names the first view that is absent. The method returns only when every
     * view is found; otherwise ErrorReporter.fail ends it. The six card views are checked but not
     * kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_four, container, false)
        // id of the view checked last, reported when it is missing
        var missingId = R.id.load_layout
        run {
            val loadLayout = ViewFinder.findChildViewById(R.id.load_layout, view) as RelativeLayout? ?: return@run
            missingId = R.id.materialCardView
            if (ViewFinder.findChildViewById(R.id.materialCardView, view) as MaterialCardView? == null) return@run
            missingId = R.id.materialCardView2
            if (ViewFinder.findChildViewById(R.id.materialCardView2, view) as MaterialCardView? == null) return@run
            missingId = R.id.materialCardView3
            if (ViewFinder.findChildViewById(R.id.materialCardView3, view) as MaterialCardView? == null) return@run
            missingId = R.id.materialCardView4
            if (ViewFinder.findChildViewById(R.id.materialCardView4, view) as MaterialCardView? == null) return@run
            missingId = R.id.materialCardView5
            if (ViewFinder.findChildViewById(R.id.materialCardView5, view) as MaterialCardView? == null) return@run
            missingId = R.id.materialCardView6
            if (ViewFinder.findChildViewById(R.id.materialCardView6, view) as MaterialCardView? == null) return@run
            missingId = R.id.nextReg4
            val nextReg4 = ViewFinder.findChildViewById(R.id.nextReg4, view) as Button? ?: return@run
            missingId = R.id.otp1
            val otp1 = ViewFinder.findChildViewById(R.id.otp1, view) as EditText? ?: return@run
            missingId = R.id.otp2
            val otp2 = ViewFinder.findChildViewById(R.id.otp2, view) as EditText? ?: return@run
            missingId = R.id.otp3
            val otp3 = ViewFinder.findChildViewById(R.id.otp3, view) as EditText? ?: return@run
            missingId = R.id.otp4
            val otp4 = ViewFinder.findChildViewById(R.id.otp4, view) as EditText? ?: return@run
            missingId = R.id.otp5
            val otp5 = ViewFinder.findChildViewById(R.id.otp5, view) as EditText? ?: return@run
            missingId = R.id.otp6
            val otp6 = ViewFinder.findChildViewById(R.id.otp6, view) as EditText? ?: return@run
            // The layout root must be a NestedScrollView; if it is not, the cast throws instead of
            // reaching ErrorReporter.
            val rootView = view as NestedScrollView
            missingId = R.id.responseErrorMessageReg4
            val responseErrorMessageReg4 =
                ViewFinder.findChildViewById(R.id.responseErrorMessageReg4, view) as TextView? ?: return@run
            // The binding is set only after every check has passed, so a failed lookup leaves
            // registerFourViewBind unset.
            registerFourViewBind = FragmentRegisterFourBinding.bind(view)
            return rootView
        }
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The code step three's reply named; the OTP is checked against it.
        registerViewModel.activationCode = parentViewModel.activationCode

        registerFourViewBind.run {

            // Each field gets its neighbours: the watcher gets the previous and the next field,
            // and the key listener gets the field itself and the previous one. otp1 has no
            // previous field and otp6 no next one, so null is passed at the two ends.
            with(otp2) {
                addTextChangedListener(OtpTextWatcher(otp1, otp3))
                setOnKeyListener(OtpKeyListener(this, otp1))
            }
            with(otp3) {
                addTextChangedListener(OtpTextWatcher(otp2, otp4))
                setOnKeyListener(OtpKeyListener(this, otp2))
            }
            with(otp4) {
                addTextChangedListener(OtpTextWatcher(otp3, otp5))
                setOnKeyListener(OtpKeyListener(this, otp3))
            }
            with(otp5) {
                addTextChangedListener(OtpTextWatcher(otp4, otp6))
                setOnKeyListener(OtpKeyListener(this, otp4))
            }
            with(otp6) {
                addTextChangedListener(OtpTextWatcher(otp5, null))
                setOnKeyListener(OtpKeyListener(this, otp5))
            }


            // Kept in screen order, so the joined code reads from otp1 to otp6.
            val fields = listOf(otp1, otp2, otp3, otp4, otp5, otp6)
            with(otp1) {
                addTextChangedListener(OtpTextWatcher(null, otp2))
                setOnKeyListener(OtpKeyListener(this, null))
            }
            nextReg4.setOnClickListener {
                // A field whose text is null counts as empty.
                val userFilledFields = fields.filter { field ->
                    field.text?.isNotEmpty() ?: false
                }
                // Only a full set is sent. With five fields filled, 5 != 6 and the tap does
                // nothing, with no message; with 1, 2, 3, 4, 5 and 6 typed, the code sent is
                // "123456".
                if (userFilledFields.size == fields.size) {
                    registerViewModel.verifyOtp(userFilledFields.joinToString(separator = "") { it.text.toString() })
                }

            }
        }

        // Bound to the view lifecycle, so the observer stops when the view is destroyed and a new
        // one is added when the view is created again.
        registerViewModel
            .stepFourUiState
            .observe(viewLifecycleOwner) {
                if (it.isLoading) {
                    registerFourViewBind.loadLayout.isVisible = true
                } else {
                    registerFourViewBind.loadLayout.isVisible = false
                }
                // The three flags are checked one after another, not as alternatives, so a state
                // that sets more than one runs each matching branch.
                if (it.isSuccess) {
                    parentViewModel.registerStatus = true
                    findNavController().navigate(RegisterStep4FragmentDirections.actionRegisterFourToRegisterFive())
                }
                if (it.isFailure) {
                    // Failure hides the overlay even when the same state also says loading,
                    // because this runs after the loading branch.
                    registerFourViewBind.loadLayout.isVisible = false
                    registerFourViewBind.responseErrorMessageReg4.text = it.errorMessage
                }
            }

    }
}
