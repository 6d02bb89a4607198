/*
 * Handles the Google sign-in flow for a login dialog fragment. onActivityResult reads the
 * signed-in account, packs id, name and email into JSON, and passes them to the view model's
 * loginWithGoogle. If reading the account fails, it signs out and registers a new mode-0 instance
 * as the sign-out listener. onComplete in mode 0 just clears the result; any other mode shows the
 * view model's error message in a toast and in the fragment.
 */
package unnamed

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.belneza.kompas.official.R
import com.belneza.kompas.official.login.LoginLoadingDialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.json.JSONObject

class SignInCallback(
   @JvmField val fragment: LoginLoadingDialogFragment,
   @JvmField val mode: Int,
) : OnCompleteListener<Any?>, ActivityResultCallback<ActivityResult> {

   override fun onActivityResult(value: ActivityResult) {
      val result = value as ActivityResult
      val resultCode = result.resultCode
      val fragment = this.fragment
      // -1 is Activity.RESULT_OK; any other code skips straight to showResult("", false).
      if (resultCode == -1) {
         val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)

         try {
            // Reading result throws when the sign-in task failed, which sends control to the catch
            // block.
            val account: GoogleSignInAccount? = task.result
            val id = account?.id
            val name = account?.displayName
            val email = account?.email
            // A null photoUrl becomes the string "null", not null.
            val photoUrl = account?.photoUrl.toString()
            val idToken = account?.idToken
            val obj = JSONObject()
            obj.put("id", id)
            obj.put("name", name)
            obj.put("email", email)

            val vm = fragment.viewModel
            vm.loginWithGoogle(
                    idToken!!,
                    obj.toString(),
                    name!!,
                    email!!,
                    photoUrl
            )
            return
         } catch (e: Exception) {
            e.printStackTrace()
            val client = fragment.googleSignInClient
            @Suppress("UNCHECKED_CAST")
            val listener = SignInCallback(fragment, 0) as OnCompleteListener<Void>
            client.signOut().addOnCompleteListener(listener)
            return
         }
      }
      fragment.showResult("", false)
   }

   override fun onComplete(task: Task<Any?>) {
      val fragment = this.fragment
      when (mode) {
         0 -> {
            fragment.showResult("", false)
            return
         }
         else -> {
            val context = fragment.context
            // The message falls back to the kgmedia_error string. The same fallback is repeated
            // below for showResult.
            var message = fragment.viewModel.error.errorMessage
            if (message == null) {
               message = fragment.resources.getString(R.string.kgmedia_error)
            }

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            var errorMessage = fragment.viewModel.error.errorMessage
            if (errorMessage == null) {
               errorMessage = fragment.resources.getString(R.string.kgmedia_error)
            }

            fragment.showResult(errorMessage, false)
            return
         }
      }
   }
}
