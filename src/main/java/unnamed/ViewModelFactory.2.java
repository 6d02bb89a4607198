/*
 * Creates view models by delegating to factory. The constructor checks once whether the first
 * public constructor of modelClass has a parameter whose simple type name is SavedStateHandle.
 * When it does, create builds a saved state from the creation extras and wraps the argument
 * provider with it, or uses the saved state alone, before calling factory.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements ModelFactory {
    public final Function0 argsProvider;
    public final ViewModelCreator factory;
    public final FactoryExtras extras;
    public final boolean hasSavedStateHandle;
    public final ModelType modelClass;

    public ViewModelFactory(ModelType modelClass, FactoryExtras extras, ViewModelCreator factory, Function0 argsProvider) {
        factory.getClass();
        this.modelClass = modelClass;
        this.factory = factory;
        this.extras = extras;
        this.argsProvider = argsProvider;
        // getConstructors()[0] throws when the class has no public constructor, and reflection
        // guarantees no order, so only the first constructor returned is inspected.
        Constructor constructor = ModelTypes.toJavaClass(modelClass).getConstructors()[0];
        constructor.getParameterTypes().getClass();
        boolean found = false;
        for (Class type : constructor.getParameterTypes()) {
            if (type.getSimpleName().equals("SavedStateHandle")) {
                found = true;
                break;
            }
        }
        hasSavedStateHandle = found;
    }

    @Override
    public BaseViewModel create(Class cls, ViewModelExtras creationExtras) {
        Function0 function0 = argsProvider;
        if (hasSavedStateHandle) {
            SavedStateMap savedState = SavedStates.createHandle(creationExtras);
            if (argsProvider != null) {
                // With a provider, the provider and the saved state are combined; without one, the
                // saved state alone is wrapped.
                function0 = new DispatchFunction0(22, argsProvider, savedState);
            } else {
                function0 = new LazyOwnerProvider(savedState, 23);
            }
        }
        return (BaseViewModel) factory.create(modelClass, extras, function0);
    }
}
