/*
 * Runs one fragment action chosen by selector. Selector 0 reads the "fromPage" argument, which is
 * null without arguments, 1 to 4 show the loading dialog, and any other value dismisses it.
 */
package unnamed

import com.belneza.kompas.official.login.LoginFragment

class LoginFragmentLambda(val fragment: LoginFragment, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> fragment.arguments?.getString("fromPage")
            1 ->  fragment.loadingDialog.show()
            2 ->  fragment.loadingDialog.show()
            3 ->  fragment.loadingDialog.show()
            4 ->  fragment.loadingDialog.show()
            else ->  fragment.loadingDialog.dismiss()
        }
    }
}
