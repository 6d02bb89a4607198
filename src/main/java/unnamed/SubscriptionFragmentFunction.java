/*
 * A no-argument factory for the onboarding subscription fragment, chosen by actionIndex: index 0
 * builds a loader from the application context with this fragment as owner, and any other index
 * wraps the loader held by the fragment's delegate in a one-element group.
 */
package unnamed;

import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment;

import kotlin.jvm.functions.Function0;

public final class SubscriptionFragmentFunction implements Function0 {
    public final int actionIndex;
    public final ObSubscriptionFragment fragment;
    
    public SubscriptionFragmentFunction(final ObSubscriptionFragment fragment, final int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            default: {
                final Object[] loaders = {(Loader) this.fragment.loaderDelegate.getValue()};
                return new LoaderGroup(ArrayHelpers.toList(loaders));
            }
            case 0: {
                final LoaderBuilder builder = new LoaderBuilder(this.fragment.requireContext().getApplicationContext());
                builder.callback = new ApiCallbackHandler(25);
                builder.owner = this.fragment;
                return builder.build();
            }
        }
    }
}
