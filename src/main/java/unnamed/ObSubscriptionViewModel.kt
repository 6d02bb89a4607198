package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails

/**
 * The onboarding subscription page's offer: the store's details of the subscription product, once
 * the billing connection has them.
 */
class ObSubscriptionViewModel : ViewModel() {
    val state = MutableLiveData<ProductDetails>()
}
