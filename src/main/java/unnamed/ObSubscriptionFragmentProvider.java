/*
 * Zero-argument lambda that supplies activity-scoped ViewModel parts for an
 * ObSubscriptionFragment. Kind 0 yields the host activity's ViewModelStore, 1 its default
 * CreationExtras, 2 its default factory, and any other kind the fragment itself. Kinds 0 to 2 call
 * requireActivity, which throws if the fragment is not attached.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment;

import kotlin.jvm.functions.Function0;

public final class ObSubscriptionFragmentProvider extends kotlin.jvm.internal.Lambda implements Function0 {
  public final int kind;
  public final ObSubscriptionFragment fragment;

  public ObSubscriptionFragmentProvider(final ObSubscriptionFragment fragment, int kind) {
    super(0);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        {
          final ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
          // getClass acts only as a null check on the returned object; the same pattern repeats
          // below.
          viewModelStore.getClass();
          return viewModelStore;
        }
      case 1:
        {
          final CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
          creationExtras.getClass();
          return creationExtras;
        }
      case 2:
        {
          final ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
          factory.getClass();
          return factory;
        }
    }
    return this.fragment;
  }
}
