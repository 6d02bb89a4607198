/*
 * Observes values for the first registration step, and the mode fixed at construction decides how
 * each value is handled. Mode 0 expects a Long and writes it into userbirthEdittext, formatted
 * with the fragment's displayDateFormat. Any other mode expects a OneShotBoolean. When it consumes
 * to true, the form fields are copied into the shared registration model and the fragment
 * navigates to step two. When it consumes to false, an error message is shown, and for both
 * outcomes the loading layout is then hidden.
 */
package unnamed

import android.os.Bundle
import android.view.View

import com.belneza.kompas.official.R
import com.belneza.kompas.official.register.SharedRegisterViewModel
import com.belneza.kompas.official.register.step1.RegisterStep1Fragment

class RegisterStep1Observer(private val fragment: RegisterStep1Fragment, val mode: Int)
    : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Each mode casts the value to its own type, so mode 0 requires a Long and every other
        // mode requires a OneShotBoolean.
        when (mode) {
            0 -> {
                fragment.fragmentRegisterOneBinding.userbirthEdittext.setText(
                    fragment.displayDateFormat.format((value as Long)))
            }

            else -> {
                ((value as OneShotBoolean).consume() as Boolean?)?.let {
                    // A null result from consume skips this whole block, including hiding
                    // loadLayout.
                    if (it) {
                        // On success, non-null form fields are copied onto the held
                        // SharedRegisterViewModel. Null fields keep their previous values.
                        val otpCallResult = fragment.mediaIdHolder.value as SharedRegisterViewModel
                        (fragment.registerViewModel.value as RegisterViewModel).let { uiState ->
                            (uiState.fields["fullname"] as String?)?.let {
                                otpCallResult.fullName = it
                            }
                            (uiState.fields["gender"] as String?)?.let {
                                otpCallResult.gender = it
                            }
                            (uiState.fields["birthDate"] as String?)?.let {
                                otpCallResult.birthDate = it
                            }
                            (uiState.fields["phoneNumber"] as String?)?.let {
                                otpCallResult.phoneNumber = it
                            }
                            (uiState.fields["shortUrl"] as String?)?.let {
                                otpCallResult.shortUrl = it
                            }
                        }
                        // Any exception from navigation is caught and printed, so the user stays
                        // on this screen, and loadLayout is still hidden afterwards.
                        try {
                            val navController = NavigationHelper.findNavController(fragment)
                            // The string template turns a null sourcePage value into the text
                            // "null", so fromPage is never null.
                            val fromPage = "${fragment.sourcePage.value}"
                            val arguments = HashMap<String, Any>()
                            arguments["fromPage"] = fromPage
                            val bundle = Bundle()
                            // The map never holds hideNavbar here, so the bundle always gets
                            // hideNavbar set to true, while fromPage is always present and is
                            // copied.
                            if (arguments.containsKey("hideNavbar")) {
                                bundle.putBoolean("hideNavbar", arguments["hideNavbar"] as Boolean)
                            } else {
                                bundle.putBoolean("hideNavbar", true)
                            }
                            if (arguments.containsKey("fromPage")) {
                                bundle.putString("fromPage", arguments["fromPage"] as String)
                            }
                            navController.navigate(R.id.navigateToStepTwo, bundle, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        (fragment.registerViewModel.value as RegisterViewModel).let { uiState ->
                            if (uiState.succeeded) {
                                // A failure state that reports succeeded shows its own message;
                                // otherwise the generic kgmedia_error string is shown.
                                fragment.fragmentRegisterOneBinding.responseErrorMessageReg1.text =
                                    uiState.message
                            } else {
                                fragment.fragmentRegisterOneBinding.responseErrorMessageReg1.text =
                                    fragment.getString(R.string.kgmedia_error)
                            }
                        }
                    }
                    // Runs for both the true and the false outcome.
                    fragment.fragmentRegisterOneBinding.loadLayout.visibility = View.GONE
                }
            }
        }

    }

}
