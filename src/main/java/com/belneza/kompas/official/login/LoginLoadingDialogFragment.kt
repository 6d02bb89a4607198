package com.belneza.kompas.official.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.belneza.kompas.official.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LoginStatusCoroutine
import unnamed.LoginViewModel
import unnamed.SignInCallback

/**
 * Shown in place of the login dialog while a provider's sign-in runs: it starts Google sign-in,
 * whose result SignInCallback hands to the view model, and reports the outcome to the login dialog.
 */
class LoginLoadingDialogFragment : BottomSheetDialogFragment() {
    /** The login dialog's height, which this sheet takes. */
    val sheetHeight = lazy { arguments?.getInt("height") ?: 0 }
    val viewModel by viewModel<LoginViewModel>()
    lateinit var googleSignInClient: GoogleSignInClient
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        viewModel.resultSource.observe(this) { if (it.consume() == true) showResult("", true) }
        // A failed login signs out of Google first; SignInCallback then shows the error.
        viewModel.messageLiveData.observe(this) {
            @Suppress("UNCHECKED_CAST")
            if (it.consume() == true) googleSignInClient.signOut().addOnCompleteListener(SignInCallback(this, 1) as OnCompleteListener<Void>)
        }
        resultLauncher.launch(googleSignInClient.signInIntent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dialog_login_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post {
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { sheet ->
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                val layoutParams = sheet.layoutParams
                layoutParams.height = sheetHeight.value
                sheet.layoutParams = layoutParams
            }
        }
    }

    /** Reports the login's outcome after a short pause, then closes; the message was shown already. */
    fun showResult(message: String, status: Boolean) {
        lifecycleScope.launch { LoginStatusCoroutine(this@LoginLoadingDialogFragment, if (status) 0 else 1).run() }
    }
}
