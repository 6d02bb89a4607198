/*
 * Deferred provider that resolves one of six view models for MainActivity through Koin, the class
 * being chosen by the index given at construction. On each call, invoke reads the activity's
 * ViewModelStore, its default creation extras and its Koin scope, then passes them with the chosen
 * class to resolveViewModel. Because it reads the activity's store, it should run only once the
 * activity is attached to its application, as ComponentActivity requires for getViewModelStore.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.devicemanagement.DeviceManagementViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * Chooses the class: 0 TerpopulerStore, 1 PlayerState, 2 BookmarkViewModel, 3
     * ProfileViewModel, 4 DeviceManagementViewModel. Any other value, such as 7, falls to the
     * default and gives PlaybackViewModel.
     */
    public final int index;
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        ComponentActivity owner = this.activity;
        ViewModelStore viewModelStore;
        CreationExtras defaultViewModelCreationExtras;
        Object viewModel;
        // The branches differ only in the class reference. With key, qualifier and parameters all
        // null, resolution is by class alone within the activity's store and scope.
        switch (this.index) {
            case 0:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass reference = Reflection.getOrCreateKotlinClass(TerpopulerStore.class);
                // A null store throws NullPointerException before resolution begins.
                viewModelStore.getClass();
                viewModel = GetViewModelKt.resolveViewModel(reference, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                break;
            case 1:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                Scope scope2 = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass reference2 = Reflection.getOrCreateKotlinClass(PlayerState.class);
                viewModelStore.getClass();
                viewModel = GetViewModelKt.resolveViewModel(reference2, viewModelStore, null, defaultViewModelCreationExtras, null, scope2, null);
                break;
            case 2:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                Scope scope3 = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass reference3 = Reflection.getOrCreateKotlinClass(BookmarkViewModel.class);
                viewModelStore.getClass();
                viewModel = GetViewModelKt.resolveViewModel(reference3, viewModelStore, null, defaultViewModelCreationExtras, null, scope3, null);
                break;
            case 3:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                Scope scope4 = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass reference4 = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
                viewModelStore.getClass();
                viewModel = GetViewModelKt.resolveViewModel(reference4, viewModelStore, null, defaultViewModelCreationExtras, null, scope4, null);
                break;
            case 4:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                Scope scope5 = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass reference5 = Reflection.getOrCreateKotlinClass(DeviceManagementViewModel.class);
                viewModelStore.getClass();
                viewModel = GetViewModelKt.resolveViewModel(reference5, viewModelStore, null, defaultViewModelCreationExtras, null, scope5, null);
                break;
            default:
                viewModelStore = owner.getViewModelStore();
                defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                Scope scope6 = AndroidKoinScopeExtKt.getKoinScope(owner);
                KClass reference6 = Reflection.getOrCreateKotlinClass(PlaybackViewModel.class);
                viewModelStore.getClass();
                viewModel = GetViewModelKt.resolveViewModel(reference6, viewModelStore, null, defaultViewModelCreationExtras, null, scope6, null);
                break;
        }
        // Returned untyped; the caller must cast it to the class that its index selects.
        return viewModel;
    }

    public ViewModelInitializer(MainActivity mainActivity, int index) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.index = index;
        this.activity = mainActivity;
    }
}
