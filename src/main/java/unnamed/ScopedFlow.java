/*
 * Flow that forwards collection to its upstream through a WrappedCollector sharing a fresh Ref,
 * returning COROUTINE_SUSPENDED when the upstream suspends and Unit otherwise.
 */
package unnamed;

import kotlin.Unit;

public final class ScopedFlow implements Flow {
    public final Flow upstream;

    public ScopedFlow(final Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final ResumableCallback resumableCallback) {
        // A new Ref per collect, starting at NO_VALUE, keeps separate collections from sharing
        // state.
        final Ref ref = new Ref(0);
        ref.value = Sentinels.NO_VALUE;
        Object o;
        if (upstream.collect(new WrappedCollector(this, ref, flowCollector), resumableCallback) == CoroutineState.COROUTINE_SUSPENDED) {
            o = CoroutineState.COROUTINE_SUSPENDED;
        }
        else {
            o = Unit.INSTANCE;
        }
        return o;
    }
}
