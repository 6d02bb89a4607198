/*
 * Supplies lazily created values for fragments as one zero-argument lambda whose invoke switches
 * on kind. Most kinds resolve a view model through Koin in four steps. First they pick a
 * ViewModelStore from the owner provider held in factoryOwner, either by reading its owner field
 * or by calling its invoke. Next they take default creation extras and the Koin scope from the
 * fragment, then call resolveViewModel with the model class. The store decides sharing, because
 * each store keeps one instance per model class. Kind 16 fills a binding cache once, while kinds
 * 20 and 21 detach a listener or observer and return Unit.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belneza.kompas.official.notificationcenter.NotificationCenterFragment;
import com.belneza.kompas.official.notificationcenter.NotificationViewModel;
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment;
import com.belneza.kompas.official.orderhistory.OrderHistoryFragment;
import com.belneza.kompas.official.profile.userprofile.ProfileFragment;
import com.belneza.kompas.official.register.SharedRegisterViewModel;
import com.belneza.kompas.official.register.step1.RegisterStep1Fragment;
import com.belneza.kompas.official.register.step2.RegisterStep2Fragment;
import com.belneza.kompas.official.register.step3.RegisterStep3Fragment;
import com.belneza.kompas.official.register.step4.RegisterStep4Fragment;
import com.belneza.kompas.official.register.step5.RegisterStep5Fragment;
import com.belneza.kompas.official.shorts.shortdetail.ShortFragment;
import com.belneza.kompas.official.video.index.VideoIndexFragment;
import com.belneza.kompas.official.video.list.VideoListFragment;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelFactory extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke, and every value above 20 falls to the default, which removes a
     * lifecycle observer.
     */
    public final int kind;
    /**
     * For view-model kinds this is the provider whose owner or invoke() supplies the store. For
     * kinds 16, 20 and 21 it is the binding, listener or observer passed to the target.
     */
    public final Object factoryOwner;
    /**
     * Source of the creation extras and Koin scope for view-model kinds. For kinds 16, 20 and 21
     * it is the cache, view or lifecycle being acted on.
     */
    public final Object fragment;

    /**
     * The constructor takes the fragment before the factory owner, which is the reverse of the
     * field declaration order.
     */
    public ViewModelFactory(int kind, Object fragment, Object factoryOwner) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.factoryOwner = factoryOwner;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        switch (this.kind) {
            case 0:
                Fragment buildSharedFragment = (NotificationCenterFragment) this.fragment;
                // The store comes from the provider's owner cast to the notification fragment, so
                // the model follows that fragment's store.
                ViewModelStore viewModelStore = ((NotificationCenterFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = buildSharedFragment.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment);
                KClass modelClass = Reflection.getOrCreateKotlinClass(NotificationViewModel.class);
                // The three null arguments pass no optional values to the resolver. Calling again
                // with the same store returns the instance already held there.
                invoke = GetViewModelKt.resolveViewModel(modelClass, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                break;
            case 1:
                Fragment buildSharedFragment2 = (ObInterestFragment) this.fragment;
                ViewModelStore viewModelStore2 = ((ObInterestFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = buildSharedFragment2.getDefaultViewModelCreationExtras();
                Scope scope2 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment2);
                KClass modelClass2 = Reflection.getOrCreateKotlinClass(ObInterestViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass2, viewModelStore2, null, defaultViewModelCreationExtras2, null, scope2, null);
                break;
            case 2:
                Fragment buildSharedFragment3 = (Fragment) this.fragment;
                // Calls the provider's invoke to obtain the store owner, unlike kinds that read
                // the owner field. Which owner it returns decides whether the model is shared.
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) ((ViewModelOwnerProvider) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras3 = buildSharedFragment3.getDefaultViewModelCreationExtras();
                Scope scope3 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment3);
                KClass modelClass3 = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass3, viewModelStore3, null, defaultViewModelCreationExtras3, null, scope3, null);
                break;
            case 3:
                Fragment buildSharedFragment4 = (Fragment) this.fragment;
                ViewModelStore viewModelStore4 = ((ViewModelOwnerProvider) this.factoryOwner).owner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras4 = buildSharedFragment4.getDefaultViewModelCreationExtras();
                Scope scope4 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment4);
                KClass modelClass4 = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
                // Uses the provider's owner field directly as a ViewModelStoreOwner, with no cast
                // to a fragment type.
                invoke = GetViewModelKt.resolveViewModel(modelClass4, viewModelStore4, null, defaultViewModelCreationExtras4, null, scope4, null);
                break;
            case 4:
                Fragment buildSharedFragment5 = (OrderHistoryFragment) this.fragment;
                ViewModelStore viewModelStore5 = ((OrderHistoryFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras5 = buildSharedFragment5.getDefaultViewModelCreationExtras();
                Scope scope5 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment5);
                KClass modelClass5 = Reflection.getOrCreateKotlinClass(OrderHistoryViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass5, viewModelStore5, null, defaultViewModelCreationExtras5, null, scope5, null);
                break;
            case 5:
                Fragment buildSharedFragment6 = (ProfileFragment) this.fragment;
                // Kind 5 resolves the same model class as kind 2, also through a producer store.
                // Both receive one instance when their producers return the same owner.
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) ((ViewModelOwnerProvider) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras6 = buildSharedFragment6.getDefaultViewModelCreationExtras();
                Scope scope6 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment6);
                KClass modelClass6 = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass6, viewModelStore6, null, defaultViewModelCreationExtras6, null, scope6, null);
                break;
            case 6:
                Fragment buildSharedFragment7 = (RegisterStep1Fragment) this.fragment;
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) ((ViewModelOwnerProvider) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras7 = buildSharedFragment7.getDefaultViewModelCreationExtras();
                Scope scope7 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment7);
                // Kinds 6, 8, 10, 12 and 14 all resolve SharedRegisterViewModel from a producer's store.
                // The register steps share one result only when those stores coincide.
                KClass modelClass7 = Reflection.getOrCreateKotlinClass(SharedRegisterViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass7, viewModelStore7, null, defaultViewModelCreationExtras7, null, scope7, null);
                break;
            case 7:
                Fragment buildSharedFragment8 = (RegisterStep1Fragment) this.fragment;
                // The odd kinds 7 through 13 resolve RegisterViewModel from the provider's owner
                // field, not from a producer. Each step therefore gets whatever instance that
                // owner's store holds.
                ViewModelStore viewModelStore8 = ((ViewModelOwnerProvider) this.factoryOwner).owner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras8 = buildSharedFragment8.getDefaultViewModelCreationExtras();
                Scope scope8 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment8);
                KClass modelClass8 = Reflection.getOrCreateKotlinClass(RegisterViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass8, viewModelStore8, null, defaultViewModelCreationExtras8, null, scope8, null);
                break;
            case 8:
                Fragment buildSharedFragment9 = (RegisterStep2Fragment) this.fragment;
                // Same store source as kind 6: the producer's returned owner.
                ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) ((ViewModelOwnerProvider) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras9 = buildSharedFragment9.getDefaultViewModelCreationExtras();
                Scope scope9 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment9);
                KClass modelClass9 = Reflection.getOrCreateKotlinClass(SharedRegisterViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass9, viewModelStore9, null, defaultViewModelCreationExtras9, null, scope9, null);
                break;
            case 9:
                Fragment buildSharedFragment10 = (RegisterStep2Fragment) this.fragment;
                ViewModelStore viewModelStore10 = ((ViewModelOwnerProvider) this.factoryOwner).owner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras10 = buildSharedFragment10.getDefaultViewModelCreationExtras();
                Scope scope10 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment10);
                KClass modelClass10 = Reflection.getOrCreateKotlinClass(RegisterViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass10, viewModelStore10, null, defaultViewModelCreationExtras10, null, scope10, null);
                break;
            case 10:
                Fragment buildSharedFragment11 = (RegisterStep3Fragment) this.fragment;
                // Casts to the step-three fragment only to read its extras and scope; the store
                // still comes from the producer.
                ViewModelStore viewModelStore11 = ((ViewModelStoreOwner) ((ViewModelOwnerProvider) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras11 = buildSharedFragment11.getDefaultViewModelCreationExtras();
                Scope scope11 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment11);
                KClass modelClass11 = Reflection.getOrCreateKotlinClass(SharedRegisterViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass11, viewModelStore11, null, defaultViewModelCreationExtras11, null, scope11, null);
                break;
            case 11:
                Fragment buildSharedFragment12 = (RegisterStep3Fragment) this.fragment;
                ViewModelStore viewModelStore12 = ((ViewModelOwnerProvider) this.factoryOwner).owner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras12 = buildSharedFragment12.getDefaultViewModelCreationExtras();
                Scope scope12 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment12);
                KClass modelClass12 = Reflection.getOrCreateKotlinClass(RegisterViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass12, viewModelStore12, null, defaultViewModelCreationExtras12, null, scope12, null);
                break;
            case 12:
                Fragment buildSharedFragment13 = (RegisterStep4Fragment) this.fragment;
                // Calls the producer again on each invocation, so a producer returning a different
                // owner gives a different model instance.
                ViewModelStore viewModelStore13 = ((ViewModelStoreOwner) ((ViewModelOwnerProvider) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras13 = buildSharedFragment13.getDefaultViewModelCreationExtras();
                Scope scope13 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment13);
                KClass modelClass13 = Reflection.getOrCreateKotlinClass(SharedRegisterViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass13, viewModelStore13, null, defaultViewModelCreationExtras13, null, scope13, null);
                break;
            case 13:
                Fragment buildSharedFragment14 = (RegisterStep4Fragment) this.fragment;
                ViewModelStore viewModelStore14 = ((ViewModelOwnerProvider) this.factoryOwner).owner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras14 = buildSharedFragment14.getDefaultViewModelCreationExtras();
                Scope scope14 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment14);
                KClass modelClass14 = Reflection.getOrCreateKotlinClass(RegisterViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass14, viewModelStore14, null, defaultViewModelCreationExtras14, null, scope14, null);
                break;
            case 14:
                Fragment buildSharedFragment15 = (RegisterStep5Fragment) this.fragment;
                // Last of the shared register kinds. Its instance matches steps one to four only
                // if all their producers yield the same owner.
                ViewModelStore viewModelStore15 = ((ViewModelStoreOwner) ((ViewModelOwnerProvider) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras15 = buildSharedFragment15.getDefaultViewModelCreationExtras();
                Scope scope15 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment15);
                KClass modelClass15 = Reflection.getOrCreateKotlinClass(SharedRegisterViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass15, viewModelStore15, null, defaultViewModelCreationExtras15, null, scope15, null);
                break;
            case 15:
                Fragment buildSharedFragment16 = (ShortFragment) this.fragment;
                // The provider's owner is cast to the short fragment, so a different owner type
                // fails at this cast.
                ViewModelStore viewModelStore16 = ((ShortFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras16 = buildSharedFragment16.getDefaultViewModelCreationExtras();
                Scope scope16 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment16);
                KClass modelClass16 = Reflection.getOrCreateKotlinClass(ShortViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass16, viewModelStore16, null, defaultViewModelCreationExtras16, null, scope16, null);
                break;
            case 16:
                BindingCache this$0 = (BindingCache) this.fragment;
                FragmentIndexBinding it = (FragmentIndexBinding) this.factoryOwner;
                // Creates the cached value only while it is null. Later calls keep the first
                // value, and a create that returns null is retried on the next call.
                if (this$0.value == null) {
                    this$0.value = this$0.create(it);
                }
                invoke = Unit.INSTANCE;
                break;
            case 17:
                Fragment buildSharedFragment17 = (Fragment) this.fragment;
                // Reads the owner field as a plain Fragment, so any fragment owner works here.
                ViewModelStore viewModelStore17 = ((Fragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras17 = buildSharedFragment17.getDefaultViewModelCreationExtras();
                Scope scope17 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment17);
                KClass modelClass17 = Reflection.getOrCreateKotlinClass(TopikPilihanViewModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass17, viewModelStore17, null, defaultViewModelCreationExtras17, null, scope17, null);
                break;
            case 18:
                Fragment buildSharedFragment18 = (VideoIndexFragment) this.fragment;
                ViewModelStore viewModelStore18 = ((VideoIndexFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras18 = buildSharedFragment18.getDefaultViewModelCreationExtras();
                Scope scope18 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment18);
                KClass modelClass18 = Reflection.getOrCreateKotlinClass(PagedSearchModel.class);
                // Kinds 18 and 19 resolve the same model class from their own fragments' stores,
                // so they do not share an instance unless the owners coincide.
                invoke = GetViewModelKt.resolveViewModel(modelClass18, viewModelStore18, null, defaultViewModelCreationExtras18, null, scope18, null);
                break;
            case 19:
                Fragment buildSharedFragment19 = (VideoListFragment) this.fragment;
                ViewModelStore viewModelStore19 = ((VideoListFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras19 = buildSharedFragment19.getDefaultViewModelCreationExtras();
                Scope scope19 = AndroidKoinScopeExtKt.getKoinScope(buildSharedFragment19);
                KClass modelClass19 = Reflection.getOrCreateKotlinClass(PagedSearchModel.class);
                invoke = GetViewModelKt.resolveViewModel(modelClass19, viewModelStore19, null, defaultViewModelCreationExtras19, null, scope19, null);
                break;
            case 20:
                ((AbstractComposeView) this.fragment).removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this.factoryOwner);
                invoke = Unit.INSTANCE;
                break;
            default:
                ((Lifecycle) this.fragment).removeObserver((LifecycleObserver) this.factoryOwner);
                invoke = Unit.INSTANCE;
                break;
        }
        // View-model kinds return the resolved model, while kinds 16, 20 and the default return
        // Unit.
        return invoke;
    }
}
