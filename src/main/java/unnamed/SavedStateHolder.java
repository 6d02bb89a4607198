/*
 * Adapts a SaveableRegistry to the MapFunctionOwner and StateRegistryOwner roles. The four
 * map-style methods pass straight through to owner. A lifecycle tracker and a saved-state
 * controller are created on first use. The constructor restores the controller from a Bundle
 * stored under the saved-state registry key, when one exists, and then registers a
 * StateHolderCallback under that key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SavedStateHolder implements MapFunctionOwner, StateRegistryOwner {
    public final SaveableRegistry owner;
    public LifecycleTracker lifecycleRegistry;
    public StateRegistryController savedStateController;

    @Override
    public final RegistryEntry registerProvider(String key, Function0 provider) {
        return owner.a(key, provider);
    }

    @Override
    public final boolean hasKey(Object key) {
        return owner.c(key);
    }

    @Override
    public final Map getAllValues() {
        return owner.d();
    }

    @Override
    public final Object getStoredValue(String key) {
        return owner.e(key);
    }

    @Override
    public final Lifecycle getLifecycle() {
        // Built on the first call and the same instance is returned afterwards.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleTracker(this, false);
        }
        return lifecycleRegistry;
    }

    @Override
    public final StateRegistry getSavedStateRegistry() {
        // When the constructor found no Bundle, the controller is built here on first use, calling
        // a(null) instead of passing a Bundle.
        if (savedStateController == null) {
            StateRegistryImpl lifecycle = new StateRegistryImpl(this, new StateHolderCallback(this, 3));
            savedStateController = new StateRegistryController(lifecycle);
            savedStateController.a(null);
        }
        StateRegistryController saveRestoreStateController = savedStateController;
        return saveRestoreStateController.b;
    }

    public SavedStateHolder(SaveableRegistry owner) {
        this.owner = owner;
        Object obj = owner.e("androidx.savedstate.SavedStateRegistry");
        Bundle bundle;
        // Any value that is not a Bundle, including null, leaves bundle null. Controller creation
        // then waits for getSavedStateRegistry.
        if (obj instanceof Bundle) {
            bundle = (Bundle) obj;
        } else {
            bundle = null;
        }
        if (bundle != null) {
            if (savedStateController == null) {
                StateRegistryImpl lifecycle = new StateRegistryImpl(this, new StateHolderCallback(this, 3));
                savedStateController = new StateRegistryController(lifecycle);
                savedStateController.a(bundle);
            }
        }
        // Registration comes after the stored value under the same key has been read for
        // restoring.
        owner.a("androidx.savedstate.SavedStateRegistry", new StateHolderCallback(this, 1));
    }
}
