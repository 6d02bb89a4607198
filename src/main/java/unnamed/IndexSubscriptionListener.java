package unnamed;

import android.text.TextUtils;

import com.belneza.kompas.official.index.IndexFragment;

import java.util.List;

public final class IndexSubscriptionListener implements RefreshListener, PurchasesListener
{
    public final IndexFragment fragment;
    
    public IndexSubscriptionListener(final IndexFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onPurchasesUpdated(final BillingOutcome outcome, final List list) {
        if (!list.isEmpty() && AppPreferences.isLoggedIn()) {
            for (final PurchaseRecord purchase : (List<PurchaseRecord>)list) {
                final IndexViewModel viewModel = this.fragment.getViewModel();
                final String optString = purchase.json.optString("orderId");
                String orderId;
                if (TextUtils.isEmpty(optString)) {
                    orderId = null;
                }
                else {
                    orderId = optString;
                }
                final String value = String.valueOf(orderId);
                final UserAccount user = AppPreferences.getCurrentUser();
                String userId;
                if (user == null) {
                    userId = null;
                }
                else {
                    userId = user.getUserId();
                }
                final String value2 = String.valueOf(userId);
                viewModel.repository.sendReSubscriptionData(value, value2, new SubscriptionCallback(12), new SubscriptionCallback(13));
            }
        }
    }
    
    @Override
    public final void onRefresh() {
        final IndexFragment fragment = this.fragment;
        fragment.getViewModel().reload();
        if (!AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {
            fragment.loadAdAt(0);
        }
    }
}
