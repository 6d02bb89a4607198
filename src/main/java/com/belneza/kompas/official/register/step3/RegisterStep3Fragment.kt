/*
 * Runs the third registration step, where the user picks a password and types it again. Next
 * checks length, a lowercase letter and a digit locally, then calls RegisterViewModel.register
 * with the shortUrl held in SharedRegisterViewModel. The reply arrives on eventRegistered. Success
 * stores the returned activationCode in the shared model and opens step four; failure shows a
 * message under the form. The repository's isLoading flag and the load_layout overlay mark a
 * request in flight, and each resume logs a screen view.
 */
package com.belneza.kompas.official.register.step3

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.regex.Pattern

import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.databinding.FragmentRegisterThreeBinding
import com.belneza.kompas.official.register.SharedRegisterViewModel
import unnamed.PolicyClickSpan
import unnamed.ErrorReporter
import unnamed.Analytics
import unnamed.OneShotBoolean
import unnamed.RegisterViewModel
import unnamed.ViewModelFactory
import unnamed.ViewModelOwnerProvider
import unnamed.ViewFinder

class RegisterStep3Fragment : Fragment() {
  /**
   * Here ViewModelFactory is itself the lazy initializer. registerResult casts its value on each
   * call rather than caching the cast.
   */
  val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(10, this, ViewModelOwnerProvider(this, 0)))
  val registerViewModel = lazy(LazyThreadSafetyMode.NONE) { ViewModelFactory(11, this, ViewModelOwnerProvider(this, 1)).invoke() as RegisterViewModel }
  lateinit var registerThreeViewBind : FragmentRegisterThreeBinding
  val analytics = Analytics
  /**
   * find() succeeds if any single ASCII lowercase letter appears anywhere. Uppercase and other
   * letters do not count.
   */
  val lowerCasePattern: Pattern = Pattern.compile("[a-z]")
  /**
   * The lookahead with find() succeeds when a digit appears anywhere on the line. For example,
   * "abcdefg1" passes and "abcdefgh" does not.
   */
  val digitPattern: Pattern = Pattern.compile("(?=.*[0-9])")
  val accountId = lazy { arguments?.getString("fromPage") }

  /**
   * Throws ClassCastException if the view model behind viewModel is not a SharedRegisterViewModel.
   */
  fun registerResult(): SharedRegisterViewModel = viewModel.value as SharedRegisterViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.fragment_register_three, container, false)
    // Unlike the other lookups, responseErrorMessageReg3's id is assigned after its check, on the
    // failure path only, so it is still the id reported.
    var missingId = R.id.konfirmasipassword
    val konfirmasipassword =
      ViewFinder.findChildViewById(R.id.konfirmasipassword, view) as TextInputEditText?
    if (konfirmasipassword != null) {
      missingId = R.id.konfirmasipassword_layout
      val konfirmasipasswordLayout =
        ViewFinder.findChildViewById(R.id.konfirmasipassword_layout, view) as TextInputLayout?
      if (konfirmasipasswordLayout != null) {
        missingId = R.id.load_layout
        val loadLayout = ViewFinder.findChildViewById(R.id.load_layout, view) as RelativeLayout?
        if (loadLayout != null) {
          missingId = R.id.nextReg3
          val nextReg3 = ViewFinder.findChildViewById(R.id.nextReg3, view) as Button?
          if (nextReg3 != null) {
            missingId = R.id.password
            val password = ViewFinder.findChildViewById(R.id.password, view) as TextInputEditText?
            if (password != null) {
              missingId = R.id.password_layout
              val passwordLayout =
                ViewFinder.findChildViewById(R.id.password_layout, view) as TextInputLayout?
              if (passwordLayout != null) {
                missingId = R.id.policyReg3
                val policyReg3 = ViewFinder.findChildViewById(R.id.policyReg3, view) as TextView?
                if (policyReg3 != null) {
                  // Unchecked cast: the layout root must be a NestedScrollView.
                  val rootScroll = view as NestedScrollView
                  val responseErrorMessageReg3 =
                    ViewFinder.findChildViewById(R.id.responseErrorMessageReg3, view) as TextView?
                  if (responseErrorMessageReg3 != null) {
                    registerThreeViewBind = FragmentRegisterThreeBinding.bind(view)
                    return rootScroll
                  }
                  missingId = R.id.responseErrorMessageReg3
                }
              }
            }
          }
        }
      }
    }
    ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    return null
  }

  override fun onResume() {
    super.onResume()
    // A null fromPage becomes the text "null" for analytics.
    val screenUserId = accountId.value.toString()
    analytics.logScreenView(
      "view_register_3",
      screenUserId,
      "Fabrikam ID",
      "Register - Fabrikam ID"
    )
    if (requireActivity() is MainActivity) {
      val activity = requireActivity() as MainActivity
      // Requires the binding set by a successful onCreateView.
      activity.setAppBarState(registerThreeViewBind.root.id, 6)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val policy = registerThreeViewBind.policyReg3
    policy.apply {
      setText(
        Html.fromHtml(
          "Dengan menekan tombol \u201cLanjutkan\u201d, kamu menyetujui bahwa data dan informasi Fabrikam ID milikmu akan digunakan untuk memberikan layanan sesuai <font color=\"#007aff\">Kebijakan Data Pribadi Fabrikam.</font>",
          0
        ),
        TextView.BufferType.SPANNABLE
      )
      // The copy keeps the colour spans from fromHtml. The accent span and click span are laid
      // over them from offset 143 to the end, and shorter text makes setSpan throw.
      val colorAccent = SpannableString(text)
      // 143 is where the policy link text starts
      colorAccent.setSpan(
        ForegroundColorSpan(requireContext().getColor(R.color.colorAccent)), 143,
        text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      // Inside apply, policy.text and text are the same TextView's text, so both spans end at the
      // same offset.
      colorAccent.setSpan(
        PolicyClickSpan(this@RegisterStep3Fragment, 4),
        143,
        policy.text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      policy.text = colorAccent
      // Without LinkMovementMethod, taps would not reach clickable spans in the text.
      policy.movementMethod = LinkMovementMethod.getInstance()
    }

    registerThreeViewBind.password
      .doAfterTextChanged { registerThreeViewBind.passwordLayout.error = null }

    registerThreeViewBind.konfirmasipassword
      .doAfterTextChanged { registerThreeViewBind.konfirmasipasswordLayout.error = null }

    // A password of 8 or more characters with a lowercase letter and a digit, typed twice alike,
    // creates the account; the server sends the OTP that step four asks for.
    registerThreeViewBind.nextReg3.setOnClickListener {
      val password = registerThreeViewBind.password.text.toString()
      val confirmation = registerThreeViewBind.konfirmasipassword.text.toString()
      // Worked cases: "abcdefg1" passes; "abc1" fails on length; "ABCDEFG1" fails because it has
      // no lowercase letter; "abcdefgh" fails because it has no digit. Length counts UTF-16 chars,
      // and neither field is trimmed.
      if (password.length < 8 || !lowerCasePattern.matcher(password).find() || !digitPattern.matcher(password).find()) {
        registerThreeViewBind.passwordLayout.error = getString(R.string.password_errormessage)
      } else if (password != confirmation) {
        registerThreeViewBind.konfirmasipasswordLayout.error = getString(R.string.konfirmasipassword_errormessage)
      } else if (!registerViewModel.value.repository.isLoading) {
        registerViewModel.value.repository.isLoading = true
        registerThreeViewBind.loadLayout.visibility = View.VISIBLE
        // Both the password and its confirmation are sent, after they have been checked equal
        // above.
        registerViewModel.value.register(registerResult().shortUrl, password, confirmation)
      }
    }

    (registerViewModel.value as RegisterViewModel).eventRegistered.observe(
      viewLifecycleOwner,
      Observer { event: OneShotBoolean ->
        (event.consume() as Boolean?)?.let { success ->
          if (success) {
            // If the lookup yields null, toString() stores the text "null" as the activation code.
            registerResult().activationCode = registerViewModel.value.fields["activationCode"].toString()
            // fromPage is passed on so that step four gets the same value.
            findNavController().navigate(R.id.navigateToStepFour, bundleOf("fromPage" to accountId.value))
          } else {
            // A failed event with succeeded true shows the view model's message; otherwise the
            // generic kgmedia_error string is shown.
            registerThreeViewBind.responseErrorMessageReg3.text = if (registerViewModel.value.succeeded)
              registerViewModel.value.message else getString(R.string.kgmedia_error)
          }
          // Hidden after either outcome, but only when consume() returned a value.
          registerThreeViewBind.loadLayout.visibility = View.GONE
        }
      }
    )
  }
}
