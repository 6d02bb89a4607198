/*
 * Shows the login step of onboarding and wires its controls to LoginViewModel. The fragment
 * lifecycle runs setup in order. First onCreate builds a Google sign-in client that asks for an ID
 * token and email. Next onCreateView inflates the layout and builds RegisterStep2Binding only if
 * every required view exists. Then onViewCreated, which relies on that binding, styles the link
 * texts, loads the logo, attaches click and text listeners and observes three view-model values
 * for the view's lifetime. Finally onResume navigates up when the current back stack entry's saved
 * state holds "login_status" as true.
 */
package com.belneza.kompas.official.onboarding.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputLayout
import java.util.Objects
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.CollectionIndex
import unnamed.DelegatingHolder2
import unnamed.ErrorReporter
import unnamed.InputTextWatcher
import unnamed.LazyFactory
import unnamed.LazyMode
import unnamed.LoadingDialog
import unnamed.LoginFragmentCallback
import unnamed.LoginLinkSpan
import unnamed.LoginMainClickListener
import unnamed.LoginViewModel
import unnamed.ObLoginMainLambda
import unnamed.OwnerProducer
import unnamed.RegisterStep2Binding
import unnamed.ResultContract
import unnamed.SignInResultCallback
import unnamed.ViewFinder
import unnamed.ViewModelFactory

class ObLoginMainFragment: Fragment() {

    val lazyInstance = LazyFactory.synchronizedLazy(ObLoginMainLambda(this, 3))

    /**
     * Both lazies are built by ViewModelFactory with an OwnerProducer of this fragment; nothing is
     * created until .value is read.
     */
    val viewModel = LazyFactory.lazy(LazyMode.NONE, ViewModelFactory(3, this, OwnerProducer(this, 1)))
    val mainViewModel = LazyFactory.lazy(LazyMode.NONE, ViewModelFactory(2, this, OwnerProducer(this, 0)))

    /**
     * Each read casts the first lazy's value to LoginViewModel, so the first read in onViewCreated
     * creates it.
     */
    val viewModelNew: LoginViewModel
        get() = viewModel.value as LoginViewModel

    /**
     * Null until onViewCreated creates it from the fragment's context.
     */
    var loadingDialog: LoadingDialog? = null
    val analytics: Analytics = Analytics

    /**
     * Set in onCreate, so it is null before that.
     */
    var googleSignInClient: GoogleSignInClient? = null

    /**
     * Assigned in onCreateView only when all lookups succeed; onViewCreated reads it without a
     * check.
     */
    lateinit var binding: RegisterStep2Binding
    val appUtils: AppUtils = AppUtils()

    /**
     * Registered in a property initializer, at construction time, which meets the Activity Result
     * API rule that launchers be registered before the fragment is created; results go to
     * SignInResultCallback.
     */
    val signInLauncher =
        this.registerForActivityResult(
            ResultContract(2),
            SignInResultCallback(this, 1)
        )

    /**
     * Runs after onCreateView has returned the root, so binding is already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracking
        analytics.logView("view_onboarding_login", "onboarding", "onboarding", "Selamat datang di beritaku.example")

        // Loading
        loadingDialog = LoadingDialog(Objects.requireNonNull(requireContext()))

        // Forget password listener
        val ss = SpannableStringBuilder()
        ss.append("Lupa kata sandi")
        // The first clickable span, LoginLinkSpan(this, 0), covers "Lupa kata sandi", characters 0
        // to 15.
        ss.setSpan(
            LoginLinkSpan(this, 0),
            0,
            ss.length,
            0
        )
        ss.append(" atau ")
        // Start 15 is the length of "Lupa kata sandi", so the black colour covers only " atau ",
        // characters 15 to 21.
        ss.setSpan(
            ForegroundColorSpan(Color.BLACK),
            15,
            ss.length,
            0
        )
        ss.append("belum punya akun?")
        // "belum punya akun?" has 17 characters, so this span runs from 21 to 38, the end of the
        // text.
        ss.setSpan(
            LoginLinkSpan(this, 1),
            ss.length - 17,
            ss.length,
            0
        )

        // Allow link on TextView
        (binding.registerAndForgotPassword as TextView).movementMethod = LinkMovementMethod.getInstance()
        (binding.registerAndForgotPassword as TextView).setText(ss, TextView.BufferType.SPANNABLE)

        // Setup span privacy policy
        val ssPolicy = SpannableStringBuilder(
            "Dengan login di Nusaraya ID, kamu menyetujui bahwa data dan informasi Nusaraya ID milikmu akan digunakan untuk memberikan layanan sesuai "
        )
        ssPolicy.append("Kebijakan Data Pribadi Nusaraya")
        // "Kebijakan Data Pribadi Nusaraya" has 31 characters, so only that appended phrase is
        // clickable, not the sentence before it.
        ssPolicy.setSpan(
            LoginLinkSpan(this, 2),
            ssPolicy.length - 31,
            ssPolicy.length,
            0
        )

        (binding.privacyPolicy as TextView).movementMethod = LinkMovementMethod.getInstance()
        (binding.privacyPolicy as TextView).setText(ssPolicy, TextView.BufferType.SPANNABLE)

        val context = requireContext()
        val drawableLogo =
            appUtils.getDrawable(R.drawable.ic_kompascom, context)
        // Glide loads the drawable returned by AppUtils into the logo ImageView.
        Glide.with(requireContext())
            .load(drawableLogo)
            .into(binding.kompasLogo as ImageView)

        (binding.inputLayout as TextInputLayout).editText?.addTextChangedListener(InputTextWatcher(this, 2))

        (binding.buttonLoginEmail as Button).setOnClickListener(LoginMainClickListener(this, 0))

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again by the next onViewCreated.
        this.viewModelNew.userEmail.observe(
            viewLifecycleOwner,
            CollectionIndex(LoginFragmentCallback(this, 1), 13)
        )

        (binding.buttonSkip as Button).setOnClickListener(LoginMainClickListener(this, 1))

        ((binding.loginButtonGroup as DelegatingHolder2).root as Button).setOnClickListener(
            LoginMainClickListener(this, 2)
        )

        this.viewModelNew.googleLoginStatus.observe(
            viewLifecycleOwner,
            CollectionIndex(LoginFragmentCallback(this, 2), 13)
        )

        this.viewModelNew.apiCallErrorException.observe(
            viewLifecycleOwner,
            CollectionIndex(LoginFragmentCallback(this, 3), 13)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val cview: View =
            inflater.inflate(R.layout.fragment_onboarding_login_main, container, false)

        // Look up every view of the layout; the first one missing is reported below
        var missingId = R.id.buttonLoginEmail
        val buttonLoginEmail = ViewFinder.findChildViewById(R.id.buttonLoginEmail, cview) as Button?
        if (buttonLoginEmail != null) {
            missingId = R.id.buttonSkip
            val buttonSkip = ViewFinder.findChildViewById(R.id.buttonSkip, cview) as Button?
            if (buttonSkip != null) {
                missingId = R.id.inputLayout
                val inputLayout = ViewFinder.findChildViewById(R.id.inputLayout, cview) as TextInputLayout?
                if (inputLayout != null) {
                    missingId = R.id.inputLayoutHint
                    val inputLayoutHint = ViewFinder.findChildViewById(R.id.inputLayoutHint, cview) as TextView?
                    if (inputLayoutHint != null) {
                        missingId = R.id.kompasLogo
                        val kompasLogo = ViewFinder.findChildViewById(R.id.kompasLogo, cview) as ImageView?
                        if (kompasLogo != null) {
                            missingId = R.id.loginButtonGroup
                            val loginButtonGroupView = ViewFinder.findChildViewById(R.id.loginButtonGroup, cview)
                            if (loginButtonGroupView != null) {
                                // The login button group view is bound through
                                // DelegatingHolder2.bind; onViewCreated later treats its root as a
                                // Button.
                                val loginButtonGroup = DelegatingHolder2.bind(loginButtonGroupView)
                                missingId = R.id.loginDescription
                                if ((ViewFinder.findChildViewById(R.id.loginDescription, cview) as TextView?) != null) {
                                    missingId = R.id.privacyPolicy
                                    val privacyPolicy = ViewFinder.findChildViewById(R.id.privacyPolicy, cview) as TextView?
                                    if (privacyPolicy != null) {
                                        missingId = R.id.registerAndForgotPassword
                                        val registerAndForgotPassword = ViewFinder.findChildViewById(R.id.registerAndForgotPassword, cview) as TextView?
                                        if (registerAndForgotPassword != null) {
                                            val root = cview as ConstraintLayout
                                            // The views are passed in the constructor's parameter
                                            // order, and returning root makes it the fragment's
                                            // view.
                                            this.binding = RegisterStep2Binding(
                                                root, buttonLoginEmail, buttonSkip, inputLayout,
                                                inputLayoutHint, kompasLogo, loginButtonGroup, privacyPolicy,
                                                registerAndForgotPassword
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
        }
        // Reached only after a failed lookup; missingId names the first view not found, and null
        // is returned as the view.
        ErrorReporter.fail("Missing required view with ID: " + cview.resources.getResourceName(missingId))
        return null
    }

    // Init google Sign client
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ID token is requested for the default_web_client_id string resource and the email is
        // requested too; the client exists before any view is created.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)).requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    // If isUserLoggedIn back to prev page
    override fun onResume() {
        super.onResume()
        // A null result (no entry, no saved state or no key) or false keeps this screen; only an
        // explicit true navigates up.
        val isUserLoggedIn = findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("login_status")
        if (isUserLoggedIn == true) findNavController().navigateUp()
    }
}
