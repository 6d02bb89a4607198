/*
 * Hosts the full login screen. onCreate prepares a Google sign-in client and an AccountHelper.
 * onCreateView binds the layout by hand. onViewCreated builds the clickable link texts, wires the
 * buttons and subscribes to four view-model LiveData streams plus a "navigate_next" flag in the
 * current back-stack entry's saved state. Click, text and observer callbacks go to helper classes
 * that receive this fragment. handleLinkClick maps a string key either to a forward navigation
 * (registration or a web view) or to navigating up after setting a flag in the previous entry's
 * saved state.
 */
package com.belneza.kompas.official.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.State as LifecycleState
import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentLoginMainBinding
import com.belneza.kompas.official.devicemanagement.DeviceManagementViewModel
import com.belneza.kompas.official.databinding.LoginButtonGroupBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputLayout
import java.util.HashMap
import java.util.Objects
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountHelper
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.AppsFlyerLogEvent
import unnamed.ErrorReporter
import unnamed.FieldTextWatcher
import unnamed.LoadingDialog
import unnamed.LoginCallback
import unnamed.LoginClickListener
import unnamed.LinkClickableSpan
import unnamed.LoginResultCallback
import unnamed.LoginStateHandler
import unnamed.LoginViewModel
import unnamed.NavigationHelper
import unnamed.ObserverAdapter
import unnamed.ThemeHelper
import unnamed.ViewFinder
import unnamed.UserViewModel
import unnamed.WebViewAction

class LoginFragment : Fragment() {
    lateinit var binding: FragmentLoginMainBinding
    lateinit var loadingDialog: LoadingDialog

    /**
     * Lazy because arguments can be set after the fragment instance is created. onViewCreated
     * requires this value to be non-null.
     */
    val source = lazy { arguments?.getString("fromPage") }
    /**
     * viewModel is scoped to this fragment, while sharedViewModel and navViewModel are shared with
     * the host activity and outlive this screen.
     */
    val viewModelDelegate = viewModel<LoginViewModel>()
    val sharedViewModel = activityViewModel<UserViewModel>()
    val navViewModel = activityViewModel<DeviceManagementViewModel>()

    lateinit var googleClient: GoogleSignInClient
    lateinit var accountHelper: AccountHelper
    val spanHelper = AppUtils
    /**
     * handleLinkClick matches these labels by exact text: the first leads to registration, the
     * second to the forgot-password page.
     */
    private val forgotAccountLinks = arrayListOf("Daftar KG Media ID?", "lupa Password?")
    private val privacyLinks = arrayListOf("Kebijakan Data Pribadi KG Media")
    val tracker = Analytics
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val appsFlyerLogEvent by lazy { AppsFlyerLogEvent(requireContext()) }
    /**
     * Activity-result launchers must be registered before the fragment is created, which a
     * property initializer guarantees.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this, 2))

    /**
     * The cast is unchecked in practice; the delegate already yields a LoginViewModel.
     */
    val viewModel: LoginViewModel
        get() = viewModelDelegate.value as LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests an ID token for the app's web client ID plus the email address, so a sign-in
        // result carries both.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleClient = GoogleSignIn.getClient(requireContext(), gso)
        accountHelper = AccountHelper(Objects.requireNonNull(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        // Binds the layout's views; the first missing one is reported by its ID.
        var viewId = R.id.buttonLoginEmail
        val buttonLoginEmail = (ViewFinder.findChildViewById(R.id.buttonLoginEmail, view) as Button?)
        if (buttonLoginEmail != null) {
            viewId = R.id.inputLayout
            val inputLayout = (ViewFinder.findChildViewById(R.id.inputLayout, view) as TextInputLayout?)
            if (inputLayout != null) {
                viewId = R.id.inputLayoutHint
                val inputLayoutHint = (ViewFinder.findChildViewById(R.id.inputLayoutHint, view) as TextView?)
                if (inputLayoutHint != null) {
                    viewId = R.id.kompasLogo
                    val kompasLogo = (ViewFinder.findChildViewById(R.id.kompasLogo, view) as ImageView?)
                    if (kompasLogo != null) {
                        viewId = R.id.loginButtonGroup
                        val loginButtonGroupView = (ViewFinder.findChildViewById(R.id.loginButtonGroup, view) as View?)
                        if (loginButtonGroupView != null) {
                            // The included button group is bound through its own generated
                            // binding, which gives access to loginGoogleButton.
                            val loginButtonGroup = LoginButtonGroupBinding.bind(loginButtonGroupView)
                            viewId = R.id.loginDescription
                            // loginDescription must exist but is not stored in the binding.
                            if ((ViewFinder.findChildViewById(R.id.loginDescription, view) as TextView?) != null) {
                                viewId = R.id.loginNestedScrollView
                                val loginNestedScrollView =
                                    (ViewFinder.findChildViewById(R.id.loginNestedScrollView, view) as NestedScrollView?)
                                if (loginNestedScrollView != null) {
                                    viewId = R.id.privacyPolicy
                                    val privacyPolicy = (ViewFinder.findChildViewById(R.id.privacyPolicy, view) as TextView?)
                                    if (privacyPolicy != null) {
                                        viewId = R.id.registerAndForgotPassword
                                        val registerAndForgotPassword =
                                            (ViewFinder.findChildViewById(R.id.registerAndForgotPassword, view) as TextView?)
                                        if (registerAndForgotPassword != null) {
                                            // The layout root must be a ConstraintLayout,
                                            // otherwise this cast throws.
                                            val root = view as ConstraintLayout
                                            binding = FragmentLoginMainBinding(
                                                root,
                                                buttonLoginEmail,
                                                inputLayout,
                                                inputLayoutHint,
                                                kompasLogo,
                                                loginButtonGroup,
                                                loginNestedScrollView,
                                                privacyPolicy,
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
        // viewId is the first ID whose lookup returned null; earlier views were all found.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(viewId))
        return null
    }

    override fun onResume() {
        super.onResume()
        // Only MainActivity exposes setAppBarState, so other hosts are left untouched.
        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.setAppBarState(binding.loginNestedScrollView.id, 6)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is tied to viewLifecycleOwner at RESUMED, so it is added on each resume and
        // removed with the view. Returning false from onMenuItemSelected leaves item clicks to
        // other handlers.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Another host activity keeps its toolbar unchanged.
                if (activity is MainActivity) {
                    (activity as MainActivity).updateToolbar("", false, false)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner, LifecycleState.RESUMED)

        // fromPage must be supplied: a missing argument makes this cast throw.
        viewModel.token = source.value as String

        loadingDialog = LoadingDialog(Objects.requireNonNull(requireContext()))

        // Builds "Lupa kata sandi atau belum punya akun?" with two link spans and a coloured
        // connector; offsets depend on the exact text lengths.
        val spanHeader = SpannableStringBuilder()
        spanHeader.append("Lupa kata sandi")
        // At this point the builder holds only the 15-character link text, so the span covers
        // 0..15.
        spanHeader.setSpan(LinkClickableSpan(this, forgotAccountLinks, 1, "Lupa kata sandi"), 0, spanHeader.length, 0)
        spanHeader.append(" atau ")
        val textColor = ThemeHelper.getThemeColor(R.attr.textColor, requireContext())
        // After " atau " is appended the length is 21, so the colour covers 15..21, which is
        // exactly " atau ".
        spanHeader.setSpan(ForegroundColorSpan(textColor), 15, spanHeader.length, 0)
        spanHeader.append("belum punya akun?")
        // The appended phrase is 17 characters, so the span covers 21..38.
        spanHeader.setSpan(LinkClickableSpan(this, forgotAccountLinks, 0, "belum punya akun?"), spanHeader.length - 17, spanHeader.length, 0)
        binding.registerAndForgotPassword.movementMethod = LinkMovementMethod.getInstance()
        binding.registerAndForgotPassword.setText(spanHeader, TextView.BufferType.SPANNABLE)

        // The footer sentence ends with the policy label, which alone becomes a link.
        val spanFooter = SpannableStringBuilder(
            "Dengan login di Akun Contoh, kamu menyetujui bahwa data dan informasi Akun Contoh milikmu akan digunakan untuk memberikan layanan sesuai "
        )
        spanFooter.append("Kebijakan Data Pribadi KG Media")
        // The policy label is 31 characters long, so length - 31 is where it starts. Changing the
        // label requires changing this number.
        spanFooter.setSpan(LinkClickableSpan(this, privacyLinks, 0, "Kebijakan Data Pribadi KG Media"), spanFooter.length - 31, spanFooter.length, 0)
        binding.privacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyPolicy.setText(spanFooter, TextView.BufferType.SPANNABLE)

        // The light-mode variant of the logo is loaded through Glide into the logo view.
        val drawable = spanHelper.getLightModeDrawable(R.drawable.ic_kompascom, requireContext())
        Glide.with(requireContext())
            .load(drawable)
            .into(binding.kompasLogo)

        // If the TextInputLayout has no EditText, no watcher is attached.
        binding.inputLayout.editText?.addTextChangedListener(FieldTextWatcher(this, 1))

        binding.buttonLoginEmail.setOnClickListener(LoginClickListener(this, 0))

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and prevents
        // duplicate observers when it is recreated.
        viewModel.messageLiveData.observe(viewLifecycleOwner, ObserverAdapter(LoginStateHandler(this, 1), 9))

        viewModel.stateLiveData.observe(viewLifecycleOwner, ObserverAdapter(LoginStateHandler(this, 2), 9))

        binding.loginButtonGroup.loginGoogleButton.setOnClickListener(LoginClickListener(this, 1))

        viewModel.resultSource.observe(viewLifecycleOwner, ObserverAdapter(LoginStateHandler(this, 3), 9))

        viewModel.eventSource.observe(viewLifecycleOwner, ObserverAdapter(LoginStateHandler(this, 4), 9))

        // Another screen can set "navigate_next" in this entry's saved state. If there is no
        // current entry, no observer is added.
        val navBackStackEntry = NavigationHelper.findNavController(this).currentBackStackEntry
        if (navBackStackEntry != null) {
            val savedStateHandle = navBackStackEntry.savedStateHandle
            if (savedStateHandle != null) {
                savedStateHandle.getLiveData<Boolean>("navigate_next")
                    .observe(viewLifecycleOwner, ObserverAdapter(LoginCallback(this, 5), 9))
            }
        }
    }

    /** Runs [action], one of LoginFragmentLambda's steps, while the screen still has its view. */
    fun runAction(action: () -> Any?) {
        // The action's return value is discarded; after onDestroyView the view is null and the
        // action is skipped.
        if (view != null) action()
    }

    fun handleLinkClick(type: String) {
        when (type) {
            "Daftar KG Media ID?" -> {
                // Builds the register destination's arguments from a map. Because the map only
                // ever holds fromPage, hideNavbar is always put as true and fromPage as "login".
                val navController = NavigationHelper.findNavController(this)
                // Arguments of the register destination; hideNavbar defaults to true.
                val map = HashMap<String, Any>()
                map["fromPage"] = "login"
                val bundle = Bundle()
                if (map.containsKey("hideNavbar")) {
                    bundle.putBoolean("hideNavbar", map["hideNavbar"] as Boolean)
                } else {
                    bundle.putBoolean("hideNavbar", true)
                }
                if (map.containsKey("fromPage")) {
                    bundle.putString("fromPage", map["fromPage"] as String)
                }
                navController.navigate(R.id.navigateToRegister, bundle, null)
                return
            }

            "lupa Password?" -> {
                // The screen view is logged before navigating to the forgot-password web view.
                tracker.logScreenView(
                    "view_forgotpassword",
                    "login",
                    "Akun Contoh",
                    "Lupa Password - Akun Contoh"
                )
                NavigationHelper.findNavController(this).navigate(
                    WebViewAction(
                        "https://account.portal.example/forgot-password",
                        "forgotpassword"
                    )
                )
                return
            }

            "Kebijakan Data Pribadi KG Media" -> {
                NavigationHelper.findNavController(this).navigate(
                    WebViewAction(
                        "https://www.group.example/legal-privacy-id",
                        "privacypolicy"
                    )
                )
                return
            }
            "webview" -> {
                // Each back-returning key sets its own flag in the previous entry's saved state
                // and then navigates up. With no previous entry the flag is skipped, but
                // navigateUp still runs.
                val navBackStackEntry = NavigationHelper.findNavController(this).previousBackStackEntry
                navBackStackEntry?.savedStateHandle?.set("reload_page", true)

                NavigationHelper.findNavController(this).navigateUp()
                return
            }

            "quiz_question" -> {
                val navBackStackEntry = NavigationHelper.findNavController(this).previousBackStackEntry
                navBackStackEntry?.savedStateHandle?.set("login_status", true)

                NavigationHelper.findNavController(this).navigateUp()
                return
            }

            "interest" -> {
                val navBackStackEntry = NavigationHelper.findNavController(this).previousBackStackEntry
                navBackStackEntry?.savedStateHandle?.set("update_interest", true)

                NavigationHelper.findNavController(this).navigateUp()
                return
            }
        }

        // Keys not matched above are searched case-insensitively; "interaction" wins over
        // "subscription". For example, "Article_Interaction" sets update_interaction, and a key
        // containing neither sets no flag.
        if (type.contains("interaction", true)) {
            val navBackStackEntry = NavigationHelper.findNavController(this).previousBackStackEntry
            navBackStackEntry?.savedStateHandle?.set("update_interaction", true)
        } else if (type.contains("subscription", true)) {
            val navBackStackEntry = NavigationHelper.findNavController(this).previousBackStackEntry
            navBackStackEntry?.savedStateHandle?.set("update_subs", true)
        }
        // Every unmatched key ends here, so the screen always navigates up even when no flag was
        // set.
        NavigationHelper.findNavController(this).navigateUp()
    }
}
