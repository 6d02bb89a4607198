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

import unnamed.LazyFactory
import unnamed.ViewModelFactory
import unnamed.PolicyClickSpan
import unnamed.Failures
import unnamed.AnalyticsHolder
import unnamed.LazyThreadSafetyMode
import unnamed.ClickActionListener
import unnamed.Observer2
import unnamed.ViewFinder
import unnamed.ConnectionTask
import unnamed.RegisterResult
import unnamed.SwitchFunction0
import unnamed.ClickMovementMethod
import unnamed.PasswordInputWatcher
import unnamed.RegisterStep3Provider
import unnamed.RegisterStep3ViewModel

class RegisterStep3Fragment : Fragment() {
  val viewModel = LazyFactory.lazy(
    LazyThreadSafetyMode.NONE,
    ViewModelFactory(10, this, RegisterStep3Provider(this, 0))
  )
  val registerViewModel = LazyFactory.lazy(
    LazyThreadSafetyMode.NONE,
    ViewModelFactory(11, this, RegisterStep3Provider(this, 1))
  )
  lateinit var registerThreeViewBind : ConnectionTask
  val analytics = AnalyticsHolder.instance
  /**
   * Used with find(), a single lowercase letter anywhere is enough: "ABc" matches and "ABC" does
   * not.
   */
  val lowerCasePattern: Pattern = Pattern.compile("[a-z]")
  /**
   * This is a zero-width lookahead that consumes nothing. With find(), "abc1" matches because a
   * digit follows the start, and "abc" does not.
   */
  val digitPattern: Pattern = Pattern.compile("(?=.*[0-9])")
  val accountId = LazyFactory.lazy(SwitchFunction0(this, 25))

  /**
   * Throws ClassCastException if the view model behind viewModel is not a RegisterResult.
   */
  fun registerResult(): RegisterResult = viewModel.value as RegisterResult

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.fragment_register_three, container, false)
    // missingId is advanced before each lookup, so a null result reports the view being looked
    // for. The last view is the exception and is handled below.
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
                  // The inflated root must be a NestedScrollView, or this cast throws
                  // ClassCastException.
                  val rootScroll = view as NestedScrollView
                  val responseErrorMessageReg3 =
                    ViewFinder.findChildViewById(R.id.responseErrorMessageReg3, view) as TextView?
                  if (responseErrorMessageReg3 != null) {
                    // Slot map: first holds the confirm-password field and second its layout.
                    // third is the loading layout and fourth the next button. fifth is the
                    // password field and sixth its layout. seventh is the policy text, eighth the
                    // root, and ninth the error text. onViewCreated and onResume read the slots by
                    // these positions.
                    val binding = ConnectionTask(0)
                    binding.first = konfirmasipassword
                    binding.second = konfirmasipasswordLayout
                    binding.third = loadLayout
                    binding.fourth = nextReg3
                    binding.fifth = password
                    binding.sixth = passwordLayout
                    binding.seventh = policyReg3
                    binding.eighth = rootScroll
                    binding.ninth = responseErrorMessageReg3
                    registerThreeViewBind = binding
                    return rootScroll
                  }
                  // Set only after the lookup has failed, so the failure message still names
                  // responseErrorMessageReg3.
                  missingId = R.id.responseErrorMessageReg3
                }
              }
            }
          }
        }
      }
    }
    Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    return null
  }

  override fun onResume() {
    super.onResume()
    // A null account id is logged as the string "null", not as an empty value.
    val screenUserId = (accountId.value as String?).toString()
    analytics.logScreenView(
      "view_register_3",
      screenUserId,
      "Fabrikam ID",
      "Register - Fabrikam ID"
    )
    // The app bar is changed only when the host is MainActivity. Other hosts log the screen view
    // only.
    if (requireActivity() is MainActivity) {
      val activity = requireActivity() as MainActivity
      MainActivity.setAppBarState(
        activity,
        (registerThreeViewBind.eighth as NestedScrollView).id,
        6
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val policy = registerThreeViewBind.seventh as TextView
    policy.apply {
      setText(
        Html.fromHtml(
          "Dengan menekan tombol \u201cLanjutkan\u201d, kamu menyetujui bahwa data dan informasi Fabrikam ID milikmu akan digunakan untuk memberikan layanan sesuai <font color=\"#007aff\">Kebijakan Data Pribadi Fabrikam.</font>",
          0
        ),
        TextView.BufferType.SPANNABLE
      )
      // Copies the text along with the span from the HTML font tag, so more spans can be added
      // before reassigning.
      val colorAccent = SpannableString(text)
      // 143 is where the policy link text starts
      colorAccent.setSpan(
        ForegroundColorSpan(requireContext().getColor(R.color.colorAccent)), 143,
        text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      // Inside apply, text and policy.text are the same object, so both spans cover 143 to the
      // end. Rewording the sentence requires moving 143. A start past the length makes setSpan
      // throw.
      colorAccent.setSpan(
        PolicyClickSpan(this@RegisterStep3Fragment, 4),
        143,
        policy.text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      policy.text = colorAccent
      // Without a movement method, taps on the span range are not delivered to the click span.
      policy.movementMethod = ClickMovementMethod()
    }

    (registerThreeViewBind.fifth as TextInputEditText)
      .addTextChangedListener(PasswordInputWatcher(registerThreeViewBind, 0))

    (registerThreeViewBind.first as TextInputEditText)
      .addTextChangedListener(PasswordInputWatcher(registerThreeViewBind, 1))

    (registerThreeViewBind.fourth as Button).setOnClickListener(
      ClickActionListener(0, registerThreeViewBind, this)
    )

    (registerViewModel.value as RegisterStep3ViewModel).eventRegistered.observe(
      viewLifecycleOwner,
      Observer2(this, registerThreeViewBind, 0)
    )
  }
}
