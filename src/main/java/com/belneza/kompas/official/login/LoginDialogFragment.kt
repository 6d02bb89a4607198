/*
 * Shows a bottom-sheet prompt asking the user to log in. onCreateView binds the inflated layout by
 * hand, and onViewCreated picks the title from the fromPage argument, wires the two cards and
 * makes the link texts clickable. The email card opens a loading dialog, and the Google card opens
 * the full login screen with fromPage passed on. onCreate registers a listener for a
 * "login_status" result, which is relayed as "is_login_complete" before the sheet closes. fromPage
 * is read lazily, once, and reused for both the title and the forwarded argument.
 */
package com.belneza.kompas.official.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentDialogLoginBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import unnamed.AppUtils
import unnamed.Analytics
import unnamed.AnimationOptions
import unnamed.ErrorReporter
import unnamed.ViewFinder

class LoginDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentDialogLoginBinding
    val spanHelper = AppUtils
    /**
     * Terms that AppUtils.highlightTerms marks inside the account-services string resource; each
     * entry should appear verbatim in that text.
     */
    val forgotAccountLinks = arrayListOf("Daftar Nusa ID?", "lupa Password?")
    val privacyLinks = arrayListOf("Kebijakan Data Pribadi")
    val tracker = Analytics
    /**
     * Lazy, so arguments are read on first use rather than at construction. The value
     * "appreciation" selects the appreciation title, and the same value is forwarded to the login
     * screen.
     */
    val args = lazy { arguments?.getString("fromPage") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_dialog_login, container, false)
        // Binds the layout's views; the first missing one is reported by its ID.
        var viewId = R.id.emailIcon
        // emailIcon, googleIcon and subtitle must exist but are not kept in the binding. Only the
        // views passed to FragmentDialogLoginBinding are reachable later.
        if ((ViewFinder.findChildViewById(R.id.emailIcon, view) as ImageView?) != null) {
            viewId = R.id.googleIcon
            if ((ViewFinder.findChildViewById(R.id.googleIcon, view) as ImageView?) != null) {
                viewId = R.id.loginAccountServices
                val loginAccountServices = (ViewFinder.findChildViewById(R.id.loginAccountServices, view) as TextView?)
                if (loginAccountServices != null) {
                    viewId = R.id.loginEmailButton
                    val loginEmailButton = (ViewFinder.findChildViewById(R.id.loginEmailButton, view) as MaterialCardView?)
                    if (loginEmailButton != null) {
                        viewId = R.id.loginGoogleButton
                        val loginGoogleButton = (ViewFinder.findChildViewById(R.id.loginGoogleButton, view) as MaterialCardView?)
                        if (loginGoogleButton != null) {
                            viewId = R.id.loginPrivacyPolicy
                            val loginPrivacyPolicy = (ViewFinder.findChildViewById(R.id.loginPrivacyPolicy, view) as TextView?)
                            if (loginPrivacyPolicy != null) {
                                viewId = R.id.subtitle
                                if ((ViewFinder.findChildViewById(R.id.subtitle, view) as TextView?) != null) {
                                    viewId = R.id.title
                                    val title = (ViewFinder.findChildViewById(R.id.title, view) as TextView?)
                                    if (title != null) {
                                        // The layout root must be a LinearLayout, otherwise this
                                        // cast throws.
                                        val root = view as LinearLayout
                                        binding = FragmentDialogLoginBinding(
                                            root,
                                            loginAccountServices,
                                            loginEmailButton,
                                            loginGoogleButton,
                                            loginPrivacyPolicy,
                                            title
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the first ID whose lookup failed. For example, if emailIcon is found but
        // googleIcon is not, the full resource name of googleIcon is reported.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(viewId))
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the listener is in place before any child dialog can post
        // "login_status".
        setFragmentResultListener("login_status") { _, bundle ->
            // A missing "status" reads as false. The result is posted before the dialog is
            // dismissed.
            val status = bundle.getBoolean("status")
            setFragmentResult("is_login_complete", bundleOf("status" to status))
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val privacyText = binding.loginPrivacyPolicy
        val forgotText = binding.loginAccountServices
        val isApresiasi = args.value == "appreciation"
        if (isApresiasi) {
            binding.title.text = "Login untuk memberikan apresiasi "
        } else {
            binding.title.text = "Yuk Login dulu biar bisa lanjut pesan tiket!"
        }

        // The root height is sent along so the loading dialog receives the sheet's measured size
        // at the moment of the tap.
        binding.loginEmailButton.setOnClickListener {
            val bundle = bundleOf("vendor" to "google")
            bundle.putInt("height", binding.root.height)
            findNavController().navigate(R.id.loginLoadingDialogFragment, bundle, AnimationOptions.of(3))
        }
        binding.loginGoogleButton.setOnClickListener {
            findNavController().navigate(R.id.loginFragment, bundleOf("fromPage" to args.value), AnimationOptions.of(3))
        }

        // Without LinkMovementMethod, the clickable spans added by highlightTerms would not
        // receive taps.
        forgotText.movementMethod = LinkMovementMethod.getInstance()
        val forgotAccountText = resources.getString(R.string.login_create_forgot_account)
        forgotText.setText(
            spanHelper.highlightTerms(this, forgotAccountText, forgotAccountLinks),
            TextView.BufferType.SPANNABLE
        )

        // privacyLinks holds the one term that becomes a link in this fixed sentence.
        privacyText.movementMethod = LinkMovementMethod.getInstance()
        privacyText.setText(
            spanHelper.highlightTerms(this, "Dengan login, kamu menyetujui Kebijakan Data Pribadi", privacyLinks),
            TextView.BufferType.SPANNABLE
        )
    }
}
