/*
 * Forwards update calls and state reads to one of two store types, chosen by a kind code. Kind 0
 * treats the target as a StateStore and every other kind treats it as a StateStoreDelegate. The
 * kind must match the target's type, or the first call fails with a ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateSource implements BaseSource, FlowCollector2 {
    public final int kind;
    public final Object target;

    public StateSource(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object update(String str, Function1 function1, SuspendContinuation continuation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
               return ((StateStore)target).update(str, function1, continuation);

            default:
               return ((StateStoreDelegate)target).update(str, function1, continuation);
        }
    }

    @Override
    public State getState() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                StateStore store = (StateStore) target;
                return store.state;
            default:
                StateStoreDelegate delegate = (StateStoreDelegate) target;
                return delegate.state;
        }
    }
}
