package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.paywall.ContentPaywallDialogFragment

/**
 * The content paywall dialog's buttons: kind 0 closes the dialog, any other kind (join) opens the
 * subscription packages as reached from the content paywall.
 */
class PaywallClickListener(
    private val fragment: ContentPaywallDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.dismiss()
            else -> fragment.findNavController().navigate(SubscriptionPackageArgs("content_paywall", ""))
        }
    }
}
