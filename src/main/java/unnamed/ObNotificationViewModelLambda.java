/*
 * Supplies parts of the view model setup from the onboarding notification fragment's host
 * activity, chosen by callbackId. Id 0 gives the view model store, id 1 the creation extras, and
 * any other id the provider factory. Every call goes through requireActivity, so it throws if the
 * fragment is not attached.
 */
package unnamed;

import com.belneza.kompas.official.onboarding.pages.notification.ObNotificationFragment;

import kotlin.jvm.functions.Function0;

public final class ObNotificationViewModelLambda extends ComposeLambdaBase implements Function0
{
    public final int callbackId;
    public final ObNotificationFragment fragment;
    
    public ObNotificationViewModelLambda(final ObNotificationFragment fragment, final int callbackId) {
        // The 0 passed up matches the zero-argument invoke.
        super(0);
        this.callbackId = callbackId;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        final int callbackId = this.callbackId;
        final ObNotificationFragment fragment = this.fragment;
        switch (callbackId) {
            default: {
                final ViewModelFactory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
            case 1: {
                final ViewModelExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return extras;
            }
            case 0: {
                final ViewModelStoreHolder store = fragment.requireActivity().getViewModelStore();
                return store;
            }
        }
    }
}
