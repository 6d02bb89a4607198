package unnamed

import android.content.DialogInterface
import androidx.core.os.bundleOf
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment

/** The login request dialog's "Ya": opens the login screen, after which the kept choice can be saved. */
class InterestDialogClickListener(private val fragment: ObInterestFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        NavigationHelper.findNavController(fragment).navigate(R.id.navigate_to_login, bundleOf("fromPage" to "interest"))
    }
}
