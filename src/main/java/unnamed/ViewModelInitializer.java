package unnamed;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.devicemanagement.DeviceManagementViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelInitializer extends ComposeLambdaBase implements Function0 {
    public final int index;
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        BaseActivity owner = this.activity;
        ModelStore viewModelStore;
        ModelCreationExtras defaultViewModelCreationExtras;
        Object viewModel;
        switch (this.index) {
            case 0:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                ResolutionScope scope = ScopeUtils.getScope(owner);
                ClassReference reference = ClassReferenceFactory.of(TerpopulerStore.class);
                viewModelStore.getClass();
                viewModel = ThrowableKeys.createViewModel(reference, viewModelStore, defaultViewModelCreationExtras, null, scope, null);
                break;
            case 1:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                ResolutionScope scope2 = ScopeUtils.getScope(owner);
                ClassReference reference2 = ClassReferenceFactory.of(PlayerState.class);
                viewModelStore.getClass();
                viewModel = ThrowableKeys.createViewModel(reference2, viewModelStore, defaultViewModelCreationExtras, null, scope2, null);
                break;
            case 2:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                ResolutionScope scope3 = ScopeUtils.getScope(owner);
                ClassReference reference3 = ClassReferenceFactory.of(BookmarkViewModel.class);
                viewModelStore.getClass();
                viewModel = ThrowableKeys.createViewModel(reference3, viewModelStore, defaultViewModelCreationExtras, null, scope3, null);
                break;
            case 3:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                ResolutionScope scope4 = ScopeUtils.getScope(owner);
                ClassReference reference4 = ClassReferenceFactory.of(ProfileViewModel.class);
                viewModelStore.getClass();
                viewModel = ThrowableKeys.createViewModel(reference4, viewModelStore, defaultViewModelCreationExtras, null, scope4, null);
                break;
            case 4:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                ResolutionScope scope5 = ScopeUtils.getScope(owner);
                ClassReference reference5 = ClassReferenceFactory.of(DeviceManagementViewModel.class);
                viewModelStore.getClass();
                viewModel = ThrowableKeys.createViewModel(reference5, viewModelStore, defaultViewModelCreationExtras, null, scope5, null);
                break;
            default:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                ResolutionScope scope6 = ScopeUtils.getScope(owner);
                ClassReference reference6 = ClassReferenceFactory.of(PlaybackViewModel.class);
                viewModelStore.getClass();
                viewModel = ThrowableKeys.createViewModel(reference6, viewModelStore, defaultViewModelCreationExtras, null, scope6, null);
                break;
        }
        return viewModel;
    }

    public ViewModelInitializer(MainActivity mainActivity, int i) {
        super(0);
        this.index = i;
        this.activity = mainActivity;
    }
}
