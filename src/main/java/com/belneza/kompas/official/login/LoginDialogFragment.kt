package com.belneza.kompas.official.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belneza.kompas.official.R
import com.google.android.material.card.MaterialCardView
import unnamed.AppUtils
import unnamed.Analytics
import unnamed.BannerViewRefs
import unnamed.BaseDialogFragment
import unnamed.CardClickListener
import unnamed.DialogArgumentProvider
import unnamed.ErrorReporter
import unnamed.FragmentClickListener
import unnamed.LoginStatusHandler
import unnamed.StateObservers
import unnamed.ViewFinder

/**
 * Field order matters: args is read in onViewCreated, and binding must be set by onCreateView
 * before onViewCreated touches it.
 */
class LoginDialogFragment : BaseDialogFragment() {
    lateinit var binding: BannerViewRefs
    val spanHelper = AppUtils
    /**
     * Each entry is passed to highlightTerms together with the text from
     * R.string.login_create_forgot_account, so changing the wording in one place means changing it
     * in the other.
     */
    val forgotAccountLinks = arrayListOf("Daftar KG Media ID?", "Lupa Password?")
    val privacyLinks = arrayListOf("Kebijakan Data Pribadi")
    val tracker = Analytics
    val args = lazy(DialogArgumentProvider(this, 3))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_login, container, false)
        // Binds the layout's views; the first missing one is reported by its ID.
        var viewId = R.id.emailIcon
        if (ViewFinder.findChildView<ImageView>(R.id.emailIcon, view) != null) {
            viewId = R.id.googleIcon
            if (ViewFinder.findChildView<ImageView>(R.id.googleIcon, view) != null) {
                viewId = R.id.loginAccountServices
                val loginAccountServices = ViewFinder.findChildView<TextView>(R.id.loginAccountServices, view)
                if (loginAccountServices != null) {
                    viewId = R.id.loginEmailButton
                    val loginEmailButton = ViewFinder.findChildView<MaterialCardView>(R.id.loginEmailButton, view)
                    if (loginEmailButton != null) {
                        viewId = R.id.loginGoogleButton
                        val loginGoogleButton = ViewFinder.findChildView<MaterialCardView>(R.id.loginGoogleButton, view)
                        if (loginGoogleButton != null) {
                            viewId = R.id.loginPrivacyPolicy
                            val loginPrivacyPolicy = ViewFinder.findChildView<TextView>(R.id.loginPrivacyPolicy, view)
                            if (loginPrivacyPolicy != null) {
                                viewId = R.id.subtitle
                                if (ViewFinder.findChildView<TextView>(R.id.subtitle, view) != null) {
                                    viewId = R.id.title
                                    val title = ViewFinder.findChildView<TextView>(R.id.title, view)
                                    if (title != null) {
                                        // The root of fragment_dialog_login must be a
                                        // LinearLayout, or this cast throws.
                                        val root = view as LinearLayout
                                        binding = BannerViewRefs(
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
        // Reached only when a lookup returned null.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(viewId))
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same key that LoginFragment's "quiz_question" branch sets on the previous back-stack
        // entry.
        StateObservers.observeState(this, "login_status", LoginStatusHandler(this, 18))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to read binding here: onViewCreated runs only after onCreateView returned a
        // non-null view, which happens only once binding is assigned.
        val privacyText = binding.loginPrivacyPolicy
        val forgotText = binding.loginAccountServices
        // A null or any other argument value falls through to the ticket title.
        val isApresiasi = (args.value as String?) == "apresiasi"
        if (isApresiasi) {
            binding.title.text = "Login untuk memberikan apresiasi "
        } else {
            binding.title.text = "Yuk Login dulu biar bisa lanjut pesan tiket!"
        }

        binding.loginEmailButton.setOnClickListener(CardClickListener(21, binding, this))
        binding.loginGoogleButton.setOnClickListener(FragmentClickListener(this, 5))

        // Without a LinkMovementMethod, clickable spans in the text do not receive taps.
        forgotText.movementMethod = LinkMovementMethod.getInstance()
        val forgotAccountText = resources.getString(R.string.login_create_forgot_account)
        forgotText.setText(
            spanHelper.highlightTerms(this, forgotAccountText, forgotAccountLinks),
            TextView.BufferType.SPANNABLE
        )

        privacyText.movementMethod = LinkMovementMethod.getInstance()
        // The sentence contains the single privacyLinks term.
        privacyText.setText(
            spanHelper.highlightTerms(this, "Dengan login, kamu menyetujui Kebijakan Data Pribadi", privacyLinks),
            TextView.BufferType.SPANNABLE
        )
    }
}
