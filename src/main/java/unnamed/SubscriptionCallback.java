/*
 * Wraps static SubscriptionFragment methods as a no-argument Kotlin function. kind selects which
 * method is called with the stored fragment, and the result is returned unchanged. Kinds 0 to 4
 * each map to one method, and any other kind calls readActionUrl.
 */
package unnamed;

import com.belneza.kompas.official.subscription.packages.SubscriptionFragment;

import kotlin.jvm.functions.Function0;

public final class SubscriptionCallback implements Function0 {

    public final SubscriptionFragment fragment;

    /**
     * Fixed at construction, so each instance always calls the same method.
     */
    public final int kind;

    public SubscriptionCallback(SubscriptionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object object;
        SubscriptionFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                object = SubscriptionFragment.isBillingConfigured(fragment);
                break;
            case 1:
                object = SubscriptionFragment.createSubscriptionAdapter(fragment);
                break;
            case 2:
                object = SubscriptionFragment.createBillingClient(fragment);
                break;
            case 3:
                object = SubscriptionFragment.createViewModel(fragment);
                break;
            case 4:
                object = SubscriptionFragment.readFromPage(fragment);
                break;
            default:
                object = SubscriptionFragment.readActionUrl(fragment);
        }
        return object;
    }


}
