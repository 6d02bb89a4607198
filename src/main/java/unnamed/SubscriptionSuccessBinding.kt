package unnamed

import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * The views of fragment_subscription_success that the success screen uses: its logo and its next
 * button, under the layout's root.
 */
class SubscriptionSuccessBinding(
    val root: LinearLayoutCompat,
    val kompascomPlusLogo: ImageView,
    val subscriptionSuccessNext: Button
)
