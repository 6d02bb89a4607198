package unnamed;

import androidx.fragment.app.Fragment;

import com.belneza.kompas.official.notificationcenter.NotificationCenterFragment;
import com.belneza.kompas.official.onboarding.login.ObLoginMainFragment;
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment;
import com.belneza.kompas.official.orderhistory.OrderHistoryFragment;
import com.belneza.kompas.official.profile.userprofile.ProfileFragment;
import com.belneza.kompas.official.register.step1.RegisterStep1Fragment;
import com.belneza.kompas.official.register.step2.RegisterStep2Fragment;
import com.belneza.kompas.official.register.step3.RegisterStep3Fragment;
import com.belneza.kompas.official.register.step4.RegisterStep4Fragment;
import com.belneza.kompas.official.register.step5.RegisterStep5Fragment;
import com.belneza.kompas.official.shorts.shortdetail.ShortFragment;
import com.belneza.kompas.official.topikpilihan.TopikPilihanFragment;
import com.belneza.kompas.official.video.index.VideoIndexFragment;
import com.belneza.kompas.official.video.list.VideoListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier keyed by kind. Most kinds resolve a view model and return it. Kinds 16, 20 and 21
 * perform a side effect and return Unit.
 */
public final class ViewModelFactory extends ComposeLambdaBase implements Function0 {
    public final int kind;
    public final Object factoryOwner;
    public final Object fragment;

    /**
     * Argument order differs from field order: the first object becomes fragment and the second
     * becomes factoryOwner.
     */
    public ViewModelFactory(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.fragment = obj;
        this.factoryOwner = obj2;
    }

    /**
     * Every kind above 20 falls to the default branch, which expects a LifecycleHost and a
     * LifecycleWatcher.
     */
    @Override
    public final Object invoke() {
        Object invoke;
        switch (this.kind) {
            // In the resolve branches, the store comes from factoryOwner, while creation extras
            // and scope come from fragment. Qualifier and parameters are always null.
            case 0:
                Fragment buildSharedFragment = (NotificationCenterFragment) this.fragment;
                ViewModelStorage viewModelStore = ((NotificationCenterFragment) ((LazyOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras = buildSharedFragment.getDefaultViewModelCreationExtras();
                DependencyScope scope = ScopeLookup.scopeOf(buildSharedFragment);
                ClassReference modelClass = ClassReferenceFactory.classOf(NotificationCenterViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass, viewModelStore, defaultViewModelCreationExtras, null, scope, null);
                break;
            case 1:
                Fragment buildSharedFragment2 = (ObInterestFragment) this.fragment;
                ViewModelStorage viewModelStore2 = ((ObInterestFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras2 = buildSharedFragment2.getDefaultViewModelCreationExtras();
                DependencyScope scope2 = ScopeLookup.scopeOf(buildSharedFragment2);
                ClassReference modelClass2 = ClassReferenceFactory.classOf(ObInterestViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass2, viewModelStore2, defaultViewModelCreationExtras2, null, scope2, null);
                break;
            case 2:
                Fragment buildSharedFragment3 = (ObLoginMainFragment) this.fragment;
                // Kinds 2, 5, 6, 8, 10, 12 and 14 take the store from the producer's invoke()
                // result, not from its owner field, so the view model lives as long as that store.
                ViewModelStorage viewModelStore3 = ((ViewModelStoreSource) ((LoginOwnerProducer) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras3 = buildSharedFragment3.getDefaultViewModelCreationExtras();
                DependencyScope scope3 = ScopeLookup.scopeOf(buildSharedFragment3);
                // Kinds 2 and 5 both resolve ProfileViewModel. They share one instance only if
                // their producers return the same store.
                ClassReference modelClass3 = ClassReferenceFactory.classOf(ProfileViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass3, viewModelStore3, defaultViewModelCreationExtras3, null, scope3, null);
                break;
            case 3:
                Fragment buildSharedFragment4 = (ObLoginMainFragment) this.fragment;
                ViewModelStorage viewModelStore4 = ((LoginOwnerProducer) this.factoryOwner).owner.getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras4 = buildSharedFragment4.getDefaultViewModelCreationExtras();
                DependencyScope scope4 = ScopeLookup.scopeOf(buildSharedFragment4);
                ClassReference modelClass4 = ClassReferenceFactory.classOf(LoginViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass4, viewModelStore4, defaultViewModelCreationExtras4, null, scope4, null);
                break;
            case 4:
                Fragment buildSharedFragment5 = (OrderHistoryFragment) this.fragment;
                ViewModelStorage viewModelStore5 = ((OrderHistoryFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras5 = buildSharedFragment5.getDefaultViewModelCreationExtras();
                DependencyScope scope5 = ScopeLookup.scopeOf(buildSharedFragment5);
                ClassReference modelClass5 = ClassReferenceFactory.classOf(OrderHistoryViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass5, viewModelStore5, defaultViewModelCreationExtras5, null, scope5, null);
                break;
            case 5:
                Fragment buildSharedFragment6 = (ProfileFragment) this.fragment;
                ViewModelStorage viewModelStore6 = ((ViewModelStoreSource) ((ViewModelOwnerProvider) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras6 = buildSharedFragment6.getDefaultViewModelCreationExtras();
                DependencyScope scope6 = ScopeLookup.scopeOf(buildSharedFragment6);
                ClassReference modelClass6 = ClassReferenceFactory.classOf(ProfileViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass6, viewModelStore6, defaultViewModelCreationExtras6, null, scope6, null);
                break;
            case 6:
                Fragment buildSharedFragment7 = (RegisterStep1Fragment) this.fragment;
                ViewModelStorage viewModelStore7 = ((ViewModelStoreSource) ((RegisterStep1OwnerProducer) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras7 = buildSharedFragment7.getDefaultViewModelCreationExtras();
                DependencyScope scope7 = ScopeLookup.scopeOf(buildSharedFragment7);
                // Kinds 6, 8, 10, 12 and 14 all resolve RegisterResult from a producer's store.
                // The register steps share one result only when those stores coincide.
                ClassReference modelClass7 = ClassReferenceFactory.classOf(RegisterResult.class);
                invoke = ViewModelResolver.resolve(modelClass7, viewModelStore7, defaultViewModelCreationExtras7, null, scope7, null);
                break;
            case 7:
                Fragment buildSharedFragment8 = (RegisterStep1Fragment) this.fragment;
                // Kinds 7, 9, 11 and 13 read the owner's own store, so each step's view model is
                // scoped to that owner.
                ViewModelStorage viewModelStore8 = ((RegisterStep1OwnerProducer) this.factoryOwner).owner.getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras8 = buildSharedFragment8.getDefaultViewModelCreationExtras();
                DependencyScope scope8 = ScopeLookup.scopeOf(buildSharedFragment8);
                ClassReference modelClass8 = ClassReferenceFactory.classOf(RegisterStep1ViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass8, viewModelStore8, defaultViewModelCreationExtras8, null, scope8, null);
                break;
            case 8:
                Fragment buildSharedFragment9 = (RegisterStep2Fragment) this.fragment;
                ViewModelStorage viewModelStore9 = ((ViewModelStoreSource) ((RegisterStep2OwnerProducer) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras9 = buildSharedFragment9.getDefaultViewModelCreationExtras();
                DependencyScope scope9 = ScopeLookup.scopeOf(buildSharedFragment9);
                ClassReference modelClass9 = ClassReferenceFactory.classOf(RegisterResult.class);
                invoke = ViewModelResolver.resolve(modelClass9, viewModelStore9, defaultViewModelCreationExtras9, null, scope9, null);
                break;
            case 9:
                Fragment buildSharedFragment10 = (RegisterStep2Fragment) this.fragment;
                ViewModelStorage viewModelStore10 = ((RegisterStep2OwnerProducer) this.factoryOwner).owner.getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras10 = buildSharedFragment10.getDefaultViewModelCreationExtras();
                DependencyScope scope10 = ScopeLookup.scopeOf(buildSharedFragment10);
                ClassReference modelClass10 = ClassReferenceFactory.classOf(RegisterViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass10, viewModelStore10, defaultViewModelCreationExtras10, null, scope10, null);
                break;
            case 10:
                Fragment buildSharedFragment11 = (RegisterStep3Fragment) this.fragment;
                ViewModelStorage viewModelStore11 = ((ViewModelStoreSource) ((RegisterStep3OwnerProducer) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras11 = buildSharedFragment11.getDefaultViewModelCreationExtras();
                DependencyScope scope11 = ScopeLookup.scopeOf(buildSharedFragment11);
                ClassReference modelClass11 = ClassReferenceFactory.classOf(RegisterResult.class);
                invoke = ViewModelResolver.resolve(modelClass11, viewModelStore11, defaultViewModelCreationExtras11, null, scope11, null);
                break;
            case 11:
                Fragment buildSharedFragment12 = (RegisterStep3Fragment) this.fragment;
                ViewModelStorage viewModelStore12 = ((RegisterStep3OwnerProducer) this.factoryOwner).owner.getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras12 = buildSharedFragment12.getDefaultViewModelCreationExtras();
                DependencyScope scope12 = ScopeLookup.scopeOf(buildSharedFragment12);
                ClassReference modelClass12 = ClassReferenceFactory.classOf(RegisterStep3ViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass12, viewModelStore12, defaultViewModelCreationExtras12, null, scope12, null);
                break;
            case 12:
                Fragment buildSharedFragment13 = (RegisterStep4Fragment) this.fragment;
                ViewModelStorage viewModelStore13 = ((ViewModelStoreSource) ((ViewModelProviderFactory) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras13 = buildSharedFragment13.getDefaultViewModelCreationExtras();
                DependencyScope scope13 = ScopeLookup.scopeOf(buildSharedFragment13);
                ClassReference modelClass13 = ClassReferenceFactory.classOf(RegisterResult.class);
                invoke = ViewModelResolver.resolve(modelClass13, viewModelStore13, defaultViewModelCreationExtras13, null, scope13, null);
                break;
            case 13:
                Fragment buildSharedFragment14 = (RegisterStep4Fragment) this.fragment;
                ViewModelStorage viewModelStore14 = ((ViewModelProviderFactory) this.factoryOwner).owner.getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras14 = buildSharedFragment14.getDefaultViewModelCreationExtras();
                DependencyScope scope14 = ScopeLookup.scopeOf(buildSharedFragment14);
                ClassReference modelClass14 = ClassReferenceFactory.classOf(RegisterStep4ViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass14, viewModelStore14, defaultViewModelCreationExtras14, null, scope14, null);
                break;
            case 14:
                Fragment buildSharedFragment15 = (RegisterStep5Fragment) this.fragment;
                ViewModelStorage viewModelStore15 = ((ViewModelStoreSource) ((ViewModelOwnerProvider) this.factoryOwner).invoke()).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras15 = buildSharedFragment15.getDefaultViewModelCreationExtras();
                DependencyScope scope15 = ScopeLookup.scopeOf(buildSharedFragment15);
                ClassReference modelClass15 = ClassReferenceFactory.classOf(RegisterResult.class);
                invoke = ViewModelResolver.resolve(modelClass15, viewModelStore15, defaultViewModelCreationExtras15, null, scope15, null);
                break;
            case 15:
                Fragment buildSharedFragment16 = (ShortFragment) this.fragment;
                ViewModelStorage viewModelStore16 = ((ShortFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras16 = buildSharedFragment16.getDefaultViewModelCreationExtras();
                DependencyScope scope16 = ScopeLookup.scopeOf(buildSharedFragment16);
                ClassReference modelClass16 = ClassReferenceFactory.classOf(ShortViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass16, viewModelStore16, defaultViewModelCreationExtras16, null, scope16, null);
                break;
            case 16:
                // Creates the cached value only once. Later calls leave an existing value in
                // place.
                BindingCache this$0 = (BindingCache) this.fragment;
                FragmentIndexBinding it = (FragmentIndexBinding) this.factoryOwner;
                if (this$0.value == null) {
                    this$0.value = this$0.create(it);
                }
                invoke = Unit.INSTANCE;
                break;
            case 17:
                Fragment buildSharedFragment17 = (TopikPilihanFragment) this.fragment;
                ViewModelStorage viewModelStore17 = ((TopikPilihanFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras17 = buildSharedFragment17.getDefaultViewModelCreationExtras();
                DependencyScope scope17 = ScopeLookup.scopeOf(buildSharedFragment17);
                ClassReference modelClass17 = ClassReferenceFactory.classOf(TopikPilihanViewModel.class);
                invoke = ViewModelResolver.resolve(modelClass17, viewModelStore17, defaultViewModelCreationExtras17, null, scope17, null);
                break;
            case 18:
                Fragment buildSharedFragment18 = (VideoIndexFragment) this.fragment;
                ViewModelStorage viewModelStore18 = ((VideoIndexFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras18 = buildSharedFragment18.getDefaultViewModelCreationExtras();
                DependencyScope scope18 = ScopeLookup.scopeOf(buildSharedFragment18);
                // Kinds 18 and 19 resolve the same class, each from its own fragment's store, so
                // they get separate instances.
                ClassReference modelClass18 = ClassReferenceFactory.classOf(PagedSearchModel.class);
                invoke = ViewModelResolver.resolve(modelClass18, viewModelStore18, defaultViewModelCreationExtras18, null, scope18, null);
                break;
            case 19:
                Fragment buildSharedFragment19 = (VideoListFragment) this.fragment;
                ViewModelStorage viewModelStore19 = ((VideoListFragment) ((ViewModelOwnerProvider) this.factoryOwner).owner).getViewModelStore();
                CreationExtrasData defaultViewModelCreationExtras19 = buildSharedFragment19.getDefaultViewModelCreationExtras();
                DependencyScope scope19 = ScopeLookup.scopeOf(buildSharedFragment19);
                ClassReference modelClass19 = ClassReferenceFactory.classOf(PagedSearchModel.class);
                invoke = ViewModelResolver.resolve(modelClass19, viewModelStore19, defaultViewModelCreationExtras19, null, scope19, null);
                break;
            // Detaches the listener given at construction. Calling this again only repeats the
            // removal.
            case 20:
                ((ComposeHostView) this.fragment).removeOnAttachStateChangeListener((AttachListener) this.factoryOwner);
                invoke = Unit.INSTANCE;
                break;
            default:
                ((LifecycleHost) this.fragment).remove((LifecycleWatcher) this.factoryOwner);
                invoke = Unit.INSTANCE;
                break;
        }
        return invoke;
    }
}
