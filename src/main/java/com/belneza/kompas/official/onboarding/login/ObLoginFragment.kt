/*
 * Signs the user in during onboarding in one of three ways: an email and password form, Google
 * sign-in, or Facebook login. Every path ends in a call on the shared LoginViewModel, and the
 * fragment then reacts to two LiveData values. loadingState shows or hides the LoadingDialog, and
 * on failure it clears the stored session and undoes the social sign-in. loginStatusState pushes
 * an SSO analytics event and moves on through the OnboardingNavigator delegate. The delegate has
 * to be set through setDelegate, otherwise the navigation and link clicks do nothing.
 */
package com.belneza.kompas.official.onboarding.login

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentOnboardingLoginBinding
import com.belneza.kompas.official.login.LoginViewModel
import com.belneza.kompas.official.onboarding.OnboardingNavigator
import com.belneza.kompas.official.util.AppUtils
import com.belneza.kompas.official.util.Analytics
import com.belneza.kompas.official.util.ErrorDetail
import com.belneza.kompas.official.util.LoadingDialog
import com.belneza.kompas.official.util.SessionPrefs
import com.facebook.GraphRequest
import com.facebook.k_2
import com.facebook.n
import com.facebook.login.LoginManager
import com.facebook.login.v_2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import f3.f_2
import f3.i_2

import ji.a_2

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ObLoginFragment : Fragment() {
    private val utils = AppUtils()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other onboarding fragments in
     * the same activity see the same login state.
     */
    val viewModel by sharedViewModel<LoginViewModel>()

    private lateinit var binding: FragmentOnboardingLoginBinding

    private lateinit var loadingDialog: LoadingDialog

    /**
     * Stays null until setDelegate is called, and every use goes through ?. so a missing navigator
     * turns clicks into no-ops.
     */
    private var delegate: OnboardingNavigator? = null
    //google sign in
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Registered as a field initializer so registration happens before the fragment is created,
     * which the Activity Result API requires. A cancelled or failed sign-in activity only hides
     * the dialog that the Google button showed.
     */
    private val googleSignInResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            handleGoogleSignInResult(task)
        } else {
            loadingDialog.hide()
        }
    }

    /**
     * task.result throws if the task failed, and the !! on idToken, name and email throws if any
     * is null. Both cases fall into the catch, which signs the Google client out so the next
     * attempt starts fresh, then hides the dialog.
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.result
            val id = account?.id
            val name = account?.displayName
            val email = account?.email
            // toString on a null photoUrl gives the text "null", not a Kotlin null, so picurl is
            // never null here.
            val picurl = account?.photoUrl.toString()
            val idtoken = account?.idToken

            val obj = JSONObject()
            obj.put("id", id)
            obj.put("name", name)
            obj.put("email", email)
            // The JSON sent holds only id, name and email, and the ID token travels separately. It
            // is only present because onCreate requested it.
            viewModel.loginSocial("google", idtoken!!, obj.toString(), name!!, email!!, picurl)
        } catch (e: Exception) {
            e.printStackTrace()
            googleSignInClient.signOut().addOnCompleteListener {
                f_2.c(this) {
                    loadingDialog.hide()
                }
            }
        }
    }

    /**
     * Assigned in onAttach, so it is ready before any observer set up in onViewCreated can call
     * hitAnalyticsLoginSSO.
     */
    private lateinit var dataLayer: DataLayer

    /**
     * Pushes an "ssoLogin" event to the Tag Manager data layer, with the vendor under kmp_lgn and
     * the id under kmp_uid.
     */
    private fun hitAnalyticsLoginSSO(kompasId: String, vendor: String) {
        dataLayer.pushEvent(
            "ssoLogin",
            DataLayer.mapOf(
                "kmp_lgn", vendor,
                "kmp_uid", kompasId
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val tagManager = TagManager.getInstance(context)

        dataLayer = tagManager.dataLayer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // requestIdToken with the web client id is what makes account.idToken non-null in
        // handleGoogleSignInResult. requireContext is valid here because onAttach has already run.
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingLoginBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than at construction because it needs a context, and the Google
        // result callback depends on this having run.
        loadingDialog = LoadingDialog(requireContext())
        binding.inputEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Any edit clears the field's error, so a message set by validation vanishes as
                // soon as the user types.
                binding.inputEmail.error = null

            }

        })

        binding.inputPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                binding.inputPassword.error = null
            }

        })

        // Both errors are cleared first and both fields are checked before returning, so two blank
        // fields show two messages at once rather than one.
        binding.loginKompasIdButton.setOnClickListener {
            binding.inputPassword.error = null
            binding.inputEmail.error = null

            var hasError = false

            if (binding.inputEmail.editText?.text.isNullOrBlank()) {
                hasError = true
                binding.inputEmail.error = "Acme Hub Id harus diisi"
            }

            if (binding.inputPassword.editText?.text.isNullOrBlank()) {
                hasError = true
                binding.inputPassword.error = resources.getString(R.string.wajib_diisi)
            }

            if (hasError) {
                return@setOnClickListener
            }

            // Reached only when both fields are non-blank. The text is passed on as typed, without
            // trimming.
            val email = binding.inputEmail.editText?.text.toString()
            val password = binding.inputPassword.editText?.text.toString()
            login(email, password)
        }

        binding.next.setOnClickListener {
            delegate?.onNextClick()
        }

        setAllSpannableString()

        binding.loginButtonGroup.loginGoogleButton.setOnClickListener {
            try {
                loadingDialog.show()
                googleSignInResult.launch(googleSignInClient.signInIntent)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // One callback manager is made each time the view is created and shared by both
        // LoginManager calls in the click handler below.
        val callbackManager = com.facebook.i_2.b_2.a()

        // Login Button Facebook
        binding.loginButtonGroup.loginFacebookButton.setOnClickListener {
            LoginManager.j.c().o(this, callbackManager, listOf("email", "public_profile"))
            LoginManager.j.c().t(callbackManager,
                object : k_2<v_2> {
                    override fun onSuccess(result: v_2) {
                        // The callback reads the returned JSONObject key by key and keeps only id,
                        // name and email. Other requested fields such as picture are skipped,
                        // though they stay in obj.toString().
                        val request = GraphRequest.n.y(result.a()) { obj, _ ->
                            var id: String? = null
                            var name: String? = null
                            var email: String? = null
                            var picurl: String? = null
                            // When obj is null all three values stay null, so the flow drops to
                            // the error dialog below.
                            if (obj != null) {
                                val it = obj.keys()
                                while (it.hasNext()) {
                                    val key = it.next()
                                    when (key) {
                                        "id" -> {
                                            id = obj.getString(key)
                                        }
                                        "name" -> {
                                            name = obj.getString(key)
                                        }
                                        "email" -> {
                                            email = obj.getString(key)
                                        }
                                    }
                                }
                            }

                            // All three values must be present. For example, an account that gives
                            // no email lands in the error dialog, and the Ok button clears the
                            // logged-in flag, the Facebook session and the access token.
                            if (id != null && name != null && email != null) {
                                picurl = "https://graph.facebook.com/v18.0/${id}/picture/?type=normal"
                                viewModel.loginSocial("facebook", result.a().n(), obj.toString(), name, email, picurl)
                            } else {
                                MaterialAlertDialogBuilder(requireContext(), R.style.MainMaterialAlertDialog)
                                    .setTitle(R.string.login_error)
                                    .setMessage(R.string.loginerror_facebook)
                                    .setOnCancelListener { }
                                    .setPositiveButton("Ok") { _, _ ->
                                        SessionPrefs.setLoggedIn(false)
                                        SessionPrefs.setFacebookSession(false)
                                        SessionPrefs.setAccessToken("")
                                        LoginManager.j.c().p()
                                    }
                                    .show()
                            }
                        }

                        val parameters = Bundle()
                        // Lists the profile fields wanted in the response. The callback above only
                        // uses id, name and email.
                        parameters.putString("fields", "id,name,first_name,last_name,email,picture")
                        request.G(parameters)
                        request.l()

                        a_2.a.g("Login Facebook").f("onSuccess, result: $result")
                    }

                    override fun onCancel() {
                        a_2.a.g("Login Facebook").f("onCancel")
                    }

                    override fun a(error: n) {
                        a_2.a.g("Login Facebook").b("onError, error: ${error}")
                    }
                })
        }

        // loginSocial and loginKompasId both report through here. true shows the dialog. false
        // hides it, and if errorStatus is set it first wipes every stored session value, logs the
        // error and shows a toast.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) {
                f_2.c(this) {
                    loadingDialog.show()
                }
            } else {
                if (viewModel.errorStatus) {
                    SessionPrefs.setLoggedIn(false)
                    SessionPrefs.setAccessToken("")
                    SessionPrefs.setKompasId("")
                    SessionPrefs.setVendor("")
                    SessionPrefs.setLoginStatus("no login")
                    SessionPrefs.setEmail("")
                    SessionPrefs.setFacebookSession(false)
                    Analytics.trackError(
                        "OnBoarding Login Page",
                        ErrorDetail(
                            viewModel.error.message, viewModel.error.code
                        )
                    )
                    Toast.makeText(this.context, resources.getString(R.string.default_error), Toast.LENGTH_SHORT).show()

                    // vendor chooses the cleanup: Facebook calls LoginManager's p, Google signs
                    // out and hides the dialog only once that completes, and any other vendor (the
                    // password form) shows the inline message.
                    when (viewModel.vendor) {
                        "facebook" -> {
                            LoginManager.j.c().p()
                            f_2.c(this) {
                                loadingDialog.hide()
                            }
                        }
                        "google" -> {
                            googleSignInClient.signOut().addOnCompleteListener {
                                f_2.c(this) {
                                    loadingDialog.hide()
                                }
                            }
                        }
                        else -> {
                            binding.errorMessage.visibility = View.VISIBLE
                            // An errorCode of 0 means wrong credentials. Any other code shows the
                            // OTP-limit string, so a new error code would also show that text.
                            binding.errorMessage.text =
                                if (viewModel.errorCode == 0) "Acme Hub ID atau password yang kamu masukan salah" else getString(
                                    R.string.user_otp_limit_reached
                                )
                            f_2.c(this) {
                                loadingDialog.hide()
                            }
                        }
                    }
                } else {
                    f_2.c(this) {
                        loadingDialog.hide()
                    }
                }
            }
        }

        // Runs on every value emitted, whatever it is, and reads kompasId and vendor from the view
        // model rather than from the value.
        viewModel.loginStatusState.observe(viewLifecycleOwner) {
            hitAnalyticsLoginSSO(viewModel.kompasId, viewModel.vendor)
            delegate?.onNextClick()
        }

        Analytics.trackScreen("OnBoarding Login Page")
    }

    /**
     * Hides the keyboard and the earlier inline error. If i_2.n rejects the email it shows
     * invalid_email and stops before calling the view model.
     */
    private fun login(email: String, password: String) {
        utils.hideKeyboard(activity)
        binding.errorMessage.visibility = View.INVISIBLE
        if (!i_2.n(email)) {
            binding.inputEmail.error = resources.getString(R.string.invalid_email)
            loadingDialog.hide()
        } else {
            viewModel.loginKompasId(email, password)
        }
    }

    /**
     * Builds three styled texts whose span ranges are counted by hand, so changing any literal
     * means recomputing the offsets that follow it.
     */
    private fun setAllSpannableString() {
        var span = SpannableStringBuilder().append("Akses ")
            .append("Fitur Lengkap")
        // 6 is the length of "Akses ", so the colour spans cover "Fitur Lengkap", which is offsets
        // 6 to 19. The 1.5x size covers 0 to 19 only, because it is set before the newline line is
        // appended.
        span.setSpan(
            BackgroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.md_theme_light_primary
                )
            ),
            6,
            span.length,
            0
        )
        span.setSpan(ForegroundColorSpan(Color.WHITE), 6, span.length, 0)
        span.setSpan(
            RelativeSizeSpan(1.5f),
            0,
            span.length,
            0
        )
        span.append("\ndengan akunmu")
        // Set after the append, so bold covers all 33 characters, including "\ndengan akunmu".
        span.setSpan(StyleSpan(Typeface.BOLD), 0, span.length, 0)

        binding.loginDescription.setText(span, TextView.BufferType.SPANNABLE)

        span = SpannableStringBuilder()
        var clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                delegate?.openPage("register")
            }
        }
        // This form of append attaches the clickable span to exactly the appended text, so no
        // offsets are needed for the link.
        span.append(
            "Daftar Acme Hub ID",
            clickableSpan,
            0
        )
        span.append(" atau ")
        // 18 is the length of "Daftar Acme Hub ID", so black applies only to " atau ", which sits
        // between the two links.
        span.setSpan(ForegroundColorSpan(Color.BLACK), 18, span.length, 0)

        clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                delegate?.openPage("forgotpassword")
            }
        }
        span.append("lupa password?", clickableSpan, 0)
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and the
        // links would do nothing.
        binding.registerAndForgotPassword.movementMethod = LinkMovementMethod.getInstance()
        binding.registerAndForgotPassword.setText(span, TextView.BufferType.SPANNABLE)

        span = SpannableStringBuilder("Dengan login di Acme Hub ID, kamu menyetujui bahwa data dan informasi Acme Hub ID milikmu akan digunakan untuk memberikan layanan sesuai ")
        clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                delegate?.openPage("privacypolicy")
            }
        }
        span.append(
            "Kebijakan Data Pribadi Acme Hub",
            clickableSpan,
            0
        )
        binding.privacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyPolicy.setText(span, TextView.BufferType.SPANNABLE)
    }

    /**
     * Should be called by the host before the user interacts, since the button clicks, link clicks
     * and loginStatusState observer all go through this reference.
     */
    fun setDelegate(delegate: OnboardingNavigator) {
        this.delegate = delegate
    }
}
