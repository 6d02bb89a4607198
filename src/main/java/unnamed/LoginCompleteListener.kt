package unnamed

import android.widget.Toast
import com.belneza.kompas.official.R
import com.belneza.kompas.official.login.LoginFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The Google sign-out after a login this screen refuses: once it is done the reader is told and the
 * loading dialog goes. [kind] told apart the roles R8 merged into one class.
 */
class LoginCompleteListener(private val fragment: LoginFragment, private val kind: Int) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Toast.makeText(fragment.context, fragment.resources.getString(R.string.kgmedia_error), Toast.LENGTH_SHORT).show()
        fragment.runAction(LoginFragmentLambda(fragment, 5))
    }
}
