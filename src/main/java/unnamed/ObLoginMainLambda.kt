/*
 * Runs one fragment action chosen by selector. Selectors 0 to 2 show the loading dialog, 3 reads
 * the "fromPage" argument, which is null without arguments, and any other value dismisses it.
 */
package unnamed

import com.belneza.kompas.official.onboarding.login.ObLoginMainFragment

class ObLoginMainLambda(val fragment: ObLoginMainFragment, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> fragment.loadingDialog.show()
            1 -> fragment.loadingDialog.show()
            2 ->  fragment.loadingDialog.show()
            3 -> fragment.arguments?.getString("fromPage")
            else ->  fragment.loadingDialog.dismiss()
        }
    }
}
