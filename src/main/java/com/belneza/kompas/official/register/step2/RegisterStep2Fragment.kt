/*
 * Runs the second registration step, where the user enters an email and may tick a newsletter
 * checkbox. Next sends both, together with mediaId and shortUrl from SharedRegisterViewModel,
 * through RegisterViewModel.preRegister. Outcomes arrive as one-shot events on redeemable. Success
 * copies the step's values into the shared model and opens step three; failure shows a message
 * under the form. A loading flag on the view model's repository keeps a second tap from sending
 * again, and each resume logs a screen view.
 */
package com.belneza.kompas.official.register.step2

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
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.databinding.FragmentRegisterTwoBinding
import com.belneza.kompas.official.register.SharedRegisterViewModel
import unnamed.PolicyClickSpan
import unnamed.ObserverAdapter
import unnamed.ErrorReporter
import unnamed.Analytics
import unnamed.OneShotBoolean
import unnamed.RegisterViewModel
import unnamed.ViewModelFactory
import unnamed.ViewModelOwnerProvider
import unnamed.ViewFinder

class RegisterStep2Fragment : Fragment() {
  /**
   * Both view models come from ViewModelFactory with different first arguments and owner indexes.
   * The results are cast, so a mismatched type throws ClassCastException on first access.
   */
  val sharedViewModel = lazy(LazyThreadSafetyMode.NONE) { ViewModelFactory(8, this, ViewModelOwnerProvider(this, 0)).invoke() as SharedRegisterViewModel }
  val viewModel = lazy(LazyThreadSafetyMode.NONE) { ViewModelFactory(9, this, ViewModelOwnerProvider(this, 1)).invoke() as RegisterViewModel }
  val analytics = Analytics
  lateinit var registerTwoViewBind: FragmentRegisterTwoBinding
  /**
   * Holds the fromPage argument. It is null when the fragment has no arguments or the key is
   * absent.
   */
  val accountId = lazy { arguments?.getString("fromPage") }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.fragment_register_two, container, false)
    // missingId always names the view currently being looked up, so the failure message reports
    // the first one not found.
    var missingId = R.id.checkbox
    val checkbox = ViewFinder.findChildViewById(R.id.checkbox, view) as MaterialCheckBox?
    if (checkbox != null) {
      missingId = R.id.load_layout
      val loadLayout = ViewFinder.findChildViewById(R.id.load_layout, view) as RelativeLayout?
      if (loadLayout != null) {
        missingId = R.id.nextReg2
        val nextReg2 = ViewFinder.findChildViewById(R.id.nextReg2, view) as Button?
        if (nextReg2 != null) {
          missingId = R.id.policyReg2
          val policyReg2 = ViewFinder.findChildViewById(R.id.policyReg2, view) as TextView?
          if (policyReg2 != null) {
            // Unchecked cast: the layout root must be a NestedScrollView.
            val rootScroll = view as NestedScrollView
            missingId = R.id.responseErrorMessageReg2
            val responseErrorMessageReg2 =
              ViewFinder.findChildViewById(R.id.responseErrorMessageReg2, view) as TextView?
            if (responseErrorMessageReg2 != null) {
              missingId = R.id.useremail
              val useremail = ViewFinder.findChildViewById(R.id.useremail, view) as TextInputEditText?
              if (useremail != null) {
                missingId = R.id.useremail_layout
                val useremailLayout =
                  ViewFinder.findChildViewById(R.id.useremail_layout, view) as TextInputLayout?
                if (useremailLayout != null) {
                  // The binding is built from the same view only after every required child was
                  // found, so the later lateinit reads depend on this line running.
                  registerTwoViewBind = FragmentRegisterTwoBinding.bind(view)
                  return rootScroll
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
    // A null fromPage becomes the text "null" here, so analytics always receives a string.
    val screenUserId = accountId.value.toString()
    analytics.logScreenView(
      "view_register_2",
      screenUserId,
      "Fabrikam ID",
      "Register - Fabrikam ID"
    )
    // The binding must already be set here, which holds only if onCreateView found every required
    // view.
    if (requireActivity() is MainActivity) {
      val activity = requireActivity() as MainActivity
      activity.setAppBarState(registerTwoViewBind.root.id, 6)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)


    registerTwoViewBind.policyReg2.apply {
      setText(
        Html.fromHtml(
          "Dengan menekan tombol \u201cLanjutkan\u201d, kamu menyetujui bahwa data dan informasi Fabrikam ID milikmu akan digunakan untuk memberikan layanan sesuai <font color=\"#007aff\">Kebijakan Data Pribadi Fabrikam.</font>",
          0
        ),
        TextView.BufferType.SPANNABLE
      )
      // SpannableString keeps the spans that fromHtml produced, so the HTML font colour stays
      // under the spans added next.
      val colorS = SpannableString(text)
      // 143 is where the policy link text starts
      colorS.setSpan(
        ForegroundColorSpan(requireContext().getColor(R.color.colorAccent)),
        143,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      // Both spans run from offset 143 to the end of the text, so the colour and the tappable
      // range cover the same characters. If the rendered text is shorter than 143 characters,
      // setSpan throws.
      colorS.setSpan(
        PolicyClickSpan(this@RegisterStep2Fragment, 3),
        143,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      text = colorS
      // LinkMovementMethod passes taps on the text to clickable spans in it; without it, taps
      // would not reach a click span.
      movementMethod = LinkMovementMethod.getInstance()
    }


    // Any edit clears an error shown on the email field.
    registerTwoViewBind.useremail
      .doAfterTextChanged { registerTwoViewBind.useremailLayout.error = null }

    // Next sends the email; the server's reply decides whether step three opens.
    registerTwoViewBind.nextReg2.setOnClickListener {
      val email = registerTwoViewBind.useremail.text.toString().trim()
      // isLoading is set before the request starts. This fragment never clears it, so later taps
      // are ignored until something else resets it.
      if (!viewModel.value.repository.isLoading) {
        viewModel.value.repository.isLoading = true
        registerTwoViewBind.loadLayout.visibility = View.VISIBLE
        val shared = sharedViewModel.value
        viewModel.value.preRegister(email, shared.mediaId, shared.shortUrl, registerTwoViewBind.checkbox.isChecked)
      }
    }

    (viewModel.value as RegisterViewModel).redeemable.observe(
      viewLifecycleOwner,
      ObserverAdapter({ event: OneShotBoolean ->
        (event.consume() as Boolean?)?.let { success ->
          if (success) {
            // The map reads the fields when the reply arrives, not when Next was tapped. The email
            // is trimmed again, and newsletterSubs is the checkbox state at that moment.
            sharedViewModel.value.step2Result(mapOf(
              "email" to registerTwoViewBind.useremail.text.toString().trim(),
              "newsletterSubs" to registerTwoViewBind.checkbox.isChecked))
            // fromPage is passed on so that step three reads the same value in its own arguments.
            findNavController().navigate(R.id.navigateToStepThree, bundleOf("fromPage" to accountId.value))
          } else {
            // A failed event with succeeded true shows the view model's message. With succeeded
            // false, the generic kgmedia_error string is shown.
            registerTwoViewBind.responseErrorMessageReg2.text =
              if (viewModel.value.succeeded) viewModel.value.message else getString(R.string.kgmedia_error)
          }
          // The loading layout is hidden after either outcome, but only when consume() returned a
          // value. A null result leaves it visible.
          registerTwoViewBind.loadLayout.visibility = View.GONE
        }
      }, 5)
    )
  }
}
