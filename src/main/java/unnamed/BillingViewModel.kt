package unnamed

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The appreciation screen's state: the tip plans offered, the one chosen with the reader's
 * message, and where the screen goes once a payment is reported. Store purchases arrive through
 * [billingManager].
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    val billingManager = BillingManager(application)
    val repository = AppreciationRepository()

    val itemsState = MutableLiveData<Resource<List<TipPlan>>>()
    /** The chosen plan's product id; empty while none is chosen. */
    val selectedPlan = MutableLiveData("")
    /** The list position to scroll to; -1 for none. */
    val selectedSection = MutableLiveData(-1)
    val offerState = MutableLiveData<Resource<Pair<String, String>>?>(null)
    val navigationEvent = MutableSharedFlow<Pair<String, Bundle?>>(extraBufferCapacity = 1)

    var savedOffer = ""
    var selectedSku = ""
    /** The chosen plan's price, the reader's message and "1" for an anonymous tip, as reported. */
    var promoCode = ""
    var label = ""
    var discount = "0"
    private var retries = 0

    /** Offers the tip plans, scrolled to [section], and asks the store for their details once it is connected. */
    fun loadPlans(section: Int) {
        itemsState.value = Resource.Loading
        itemsState.value = Resource.Success(PLANS.map { (sku, price) -> TipPlan(sku, price, ::select) })
        selectedSection.value = section
        viewModelScope.launch {
            billingManager.connectionStateFlow.first { it?.responseCode == BillingClient.BillingResponseCode.OK }
            billingManager.loadProductDetails("inapp", ArrayList(PLANS.keys))
        }
    }

    fun refresh() = loadPlans(0)

    fun select(plan: TipPlan) {
        selectedSku = plan.sku
        promoCode = plan.price
        selectedPlan.value = plan.sku
    }

    fun clearRetries() {
        retries = 0
    }

    /** Another try at the saved offer; past [MAX_RETRY] tries it fails for good. */
    fun retry() {
        if (++retries > MAX_RETRY) offerState.value = Resource.Failure("offer", "Reached Max Retry")
    }

    /** The last purchase outcome is handled: the billing state goes back to idle. */
    fun resetState() {
        billingManager.purchaseState.value = BillingEvent.Idle
    }

    /** The server has the payment: the status screen follows, with what was sent. */
    fun onPaymentStatusSent(bundle: Bundle) {
        navigationEvent.tryEmit("appreciation_status" to bundle)
    }

    companion object {
        const val MAX_RETRY = 3

        /** The in-app products a reader can tip with, by product id, and their price in rupiah. */
        val PLANS = linkedMapOf(
            "appreciation_5000" to "5000",
            "appreciation_10000" to "10000",
            "appreciation_25000" to "25000",
            "appreciation_50000" to "50000"
        )

        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { BillingViewModel(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!) }
        }
    }
}

/** One tip plan on the appreciation screen; picking it hands it to [select]. */
class TipPlan(val sku: String, val price: String, val select: (TipPlan) -> Unit)

/** Sends the appreciation payments, one at a time. */
class AppreciationRepository {
    val apiClient = RestClient()
    var isSending = false
}
