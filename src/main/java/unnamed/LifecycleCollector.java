/*
 * Ties a coroutine job to lifecycle events. On targetState it launches block in scope and stores
 * the job in jobHolder. On clearState it cancels that job and clears the holder. On ON_DESTROY it
 * resumes the waiting continuation with Unit. jobHolder is the state shared between these events.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleCollector implements LifecycleObserver {
    public final LifecycleEvent targetState;
    public final Ref jobHolder;
    public final CoroutineScope2 scope;
    public final LifecycleEvent clearState;
    public final CancellableContinuation continuation;
    public final CollectorMutex context;
    public final Function2 block;

    public LifecycleCollector(LifecycleEvent lifecycleEvent, Ref jobRef, CoroutineScope2 coroutineScope2, LifecycleEvent targetStateDefaultValue, CancellableContinuation continuation, CollectorMutex permissionInfo, Function2 function2) {
        this.targetState = lifecycleEvent;
        this.jobHolder = jobRef;
        this.scope = coroutineScope2;
        this.clearState = targetStateDefaultValue;
        this.continuation = continuation;
        this.context = permissionInfo;
        this.block = function2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        if (event == this.targetState) {
            Ref jobRef = this.jobHolder;
            CoroutineScope2 coroutineScope2 = this.scope;
            CollectorMutex permissionInfo = this.context;
            Function2 function2 = this.block;
            ScopedBlock scopedBlock = new ScopedBlock(permissionInfo, function2, null, 5);
            // The launched job is kept so that a later clearState event can cancel it.
            jobRef.value = CoroutineLauncher.launch(coroutineScope2, null, scopedBlock, 3);
            return;
        }
        // These checks are not chained with else. If clearState is ON_DESTROY, one event both
        // cancels the job and resumes the continuation.
        if (event == this.clearState) {
            SyncApi syncApi = (SyncApi) this.jobHolder.value;
            if (syncApi != null) {
                syncApi.cancel(null);
            }
            // Cleared even when no job was stored, so the holder is null after every clearState
            // event.
            this.jobHolder.value = null;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            this.continuation.resumeWith(Unit.a);
        }
    }
}
