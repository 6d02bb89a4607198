/*
 * Handles clicks on a message dialog's buttons: clickType 0 either opens the active-ticket page or
 * asks the previous screen for a web view, and any other type just dismisses the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.setFragmentResult
import com.belneza.kompas.official.R
import com.belneza.kompas.official.dialogmessage.MessageDialogFragment
import java.util.Locale

class TicketClickListener(
    private val dialog: MessageDialogFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // The label is lowercased with Locale.ROOT, so only letter case may differ from
                // the fixed phrase for this branch to open myTicketFragment with pageType
                // my_active_ticket.
                if ((dialog.viewBind.errorButton as Button).text.toString()
                        .lowercase(Locale.ROOT) == "lihat ticket saya"
                ) {
                    NavigationHelper.findNavController(dialog).navigate(
                        R.id.myTicketFragment,
                        Bundle().apply {
                            putString("pageType", "my_active_ticket")
                        },
                        AnimationOptions.navOptions(true, R.id.indexFragment)
                    )
                    dialog.dismiss()
                } else {
                    Bundle().apply {
                        putBoolean("open", true)
                    }.apply {
                        // The open=true bundle is posted under intent_to_web_view for a listener
                        // in the same FragmentManager before the dialog is popped.
                        dialog.setFragmentResult("intent_to_web_view", this)
                    }

                    NavigationHelper.findNavController(dialog).popBackStack()
                }
            }

            else ->{
                dialog.dismiss()
            }
        }
    }

}
