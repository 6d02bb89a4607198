package unnamed

import android.view.View
import com.belneza.kompas.official.MainActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

/**
 * Here we are assigning a type of click event on [display] so that we can determine
 * the exact type of click on in-app message and it's correct response callback.
 */
class FiamClickListener(val display: InAppImageFragment, val type: Int) : View.OnClickListener {
    /**
     * Type 0 treats the click as the message action: it handles the URL as "view" and reports
     * messageClicked. Any other type handles the URL with an empty kind and reports a CLICK
     * dismissal.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                display.apply {
                    // The URL is handled before the callback runs. messageClicked is skipped when
                    // fiamData.action is null.
                    handleAction("view", actionUrl)
                    (this.activity!! as MainActivity).apply {
                        // send event click action
                        fiamData.action?.let { fiamCallback.messageClicked(it) }
                    }
                }
            }
            else -> {
                // any other click dismisses the message
                display.apply {
                    handleAction("", actionUrl)
                    (this.activity!! as MainActivity).apply {
                        fiamCallback.messageDismissed(
                            FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK
                        )
                    }
                }
            }
        }
    }
}
