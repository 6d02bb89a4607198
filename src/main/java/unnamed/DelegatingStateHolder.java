/*
 * Implements MapFunctionOwner by forwarding getOrCreate, contains, asMap and get, unchanged, to
 * the StateRegistry it wraps. The registry and a StateHolder are both fixed at construction.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DelegatingStateHolder implements MapFunctionOwner {
    public final StateRegistry delegate;
    public final StateHolder stateHolder;


    public DelegatingStateHolder(StateRegistry delegate, StateHolder stateHolder) {
        this.delegate = delegate;
        this.stateHolder = stateHolder;
    }

    @Override
    public final ObjectHolder getOrCreate(String str, Function0 function0) {
        // Lookup and creation by key happen entirely in the delegate.
        return delegate.getOrCreate(str, function0);
    }

    @Override
    public final boolean contains(Object obj) {
        return delegate.contains(obj);
    }

    @Override
    public final Map asMap() {
        return delegate.asMap();
    }

    @Override
    public final Object get(String str) {
        return delegate.get(str);
    }


}
