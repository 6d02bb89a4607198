/*
 * Acts for the index fragment as both its pull-to-refresh handler and its billing purchase
 * listener. Each updated purchase is sent to the fragment's data source together with the stored
 * user's id. A refresh reloads the view model and, for a non-subscriber with ads allowed, also
 * reloads the ad at position 0.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.belneza.kompas.official.index.IndexFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexSubscriptionListener implements SwipeRefreshLayout.OnRefreshListener, PurchasesUpdatedListener
{
    public final IndexFragment fragment;
    
    public IndexSubscriptionListener(final IndexFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onPurchasesUpdated(final BillingResult outcome, final List list) {
        // The store hands no list when the purchase flow fails or is cancelled.
        if (list != null && !list.isEmpty() && AppPreferences.INSTANCE.isLoggedIn()) {
            // Only a logged-in user's purchases are reported, and each purchase becomes its own
            // request.
            for (final Purchase purchase : (List<Purchase>)list) {
                final IndexViewModel viewModel = this.fragment.getViewModel();
                // An order id that is missing or empty gives null here.
                final String orderId = purchase.getOrderId();
                // String.valueOf turns a null order id into the text "null", so the request always
                // gets a non-null string.
                final String value = String.valueOf(orderId);
                final UserProfile user = AppPreferences.INSTANCE.getUser();
                String userId;
                if (user == null) {
                    userId = null;
                }
                else {
                    userId = user.getUserId();
                }
                // With no stored user, the user id sent is also the text "null".
                final String value2 = String.valueOf(userId);
                // Nothing is shown for the answer: the repository logs a failure.
                viewModel.getDataSource().sendReSubscriptionData(value, value2, (Function1<Boolean, Unit>) linked -> Unit.INSTANCE, (Function1<ApiCallFailureLogger, Unit>) failure -> Unit.INSTANCE);
            }
        }
    }
    
    @Override
    public final void onRefresh() {
        final IndexFragment fragment = this.fragment;
        fragment.getViewModel().refresh();
        // Subscribers, and users for whom ads are not allowed, get only the data refresh.
        if (!AppPreferences.INSTANCE.isSubscribed() && AppPreferences.INSTANCE.getAllowAds()) {
            fragment.loadAdAt(0);
        }
    }
}
