/*
 * Suspend lambda, taking a scope and a continuation, that runs one fixed action on a Collector
 * picked by an integer kind. Kinds 1 and 4 cancel the owner's retry job if it is still active.
 * Kinds 0, 2 and 3, and every other value, call owner.run(). invoke builds a fresh instance
 * through create with the given continuation, then calls its invokeSuspend with Unit. The action
 * therefore runs once per invoke and finishes without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkerSuspendLambda extends SuspendLambdaBase implements Function2 {
    /**
     * Kept by create so the copy runs the same action. Any value other than 0 to 4 becomes 5,
     * which takes the same default branch.
     */
    public final int $kind;
    public final Collector owner;

    @Override
    public final ResumableCallback create(final Object o, final ResumableCallback s2) {
        switch (this.$kind) {
            default: {
                return new WorkerSuspendLambda(this.owner, s2, 5);
            }
            case 4: {
                return new WorkerSuspendLambda(this.owner, s2, 4);
            }
            case 3: {
                return new WorkerSuspendLambda(this.owner, s2, 3);
            }
            case 2: {
                return new WorkerSuspendLambda(this.owner, s2, 2);
            }
            case 1: {
                return new WorkerSuspendLambda(this.owner, s2, 1);
            }
            case 0: {
                return new WorkerSuspendLambda(this.owner, s2, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int $kind = this.$kind;
        final TaskScope scope = (TaskScope)o;
        final ResumableCallback callback = (ResumableCallback)o2;
        // Each call gets a new instance bound to the passed continuation. The scope argument is
        // not stored.
        final WorkerSuspendLambda workerSuspendLambda = (WorkerSuspendLambda)this.create(scope, callback);
        final Unit a = Unit.INSTANCE;
        // All branches do the same thing; the switch only mirrors the kind.
        switch ($kind) {
            default: {
                return workerSuspendLambda.invokeSuspend(a);
            }
            case 4: {
                return workerSuspendLambda.invokeSuspend(a);
            }
            case 3: {
                return workerSuspendLambda.invokeSuspend(a);
            }
            case 2: {
                return workerSuspendLambda.invokeSuspend(a);
            }
            case 1: {
                return workerSuspendLambda.invokeSuspend(a);
            }
            case 0: {
                return workerSuspendLambda.invokeSuspend(a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int $kind = this.$kind;
        final Collector owner = this.owner;
        switch ($kind) {
            default: {
                final CoroutineState coroutime_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED;
                // The incoming result goes to KotlinUtils.throwOnFailure before the action runs.
                KotlinUtils.throwOnFailure(o);
                owner.run();
                // Returns Unit at once; no branch ever suspends.
                return Unit.INSTANCE;
            }
            case 4: {
                final CoroutineState coroutime_SUSPENDED2 = CoroutineState.COROUTINE_SUSPENDED;
                KotlinUtils.throwOnFailure(o);
                final CancellableJob retryOnNetworkUpAndLoad = owner.retryJob;
                // Cancelling only while active leaves a finished or already cancelled retry job
                // alone. cancel is given a null cause.
                if (retryOnNetworkUpAndLoad.isActive()) {
                    retryOnNetworkUpAndLoad.cancel(null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final CoroutineState coroutime_SUSPENDED3 = CoroutineState.COROUTINE_SUSPENDED;
                KotlinUtils.throwOnFailure(o);
                owner.run();
                return Unit.INSTANCE;
            }
            case 2: {
                final CoroutineState coroutime_SUSPENDED4 = CoroutineState.COROUTINE_SUSPENDED;
                KotlinUtils.throwOnFailure(o);
                owner.run();
                return Unit.INSTANCE;
            }
            case 1: {
                final CoroutineState coroutime_SUSPENDED5 = CoroutineState.COROUTINE_SUSPENDED;
                KotlinUtils.throwOnFailure(o);
                final CancellableJob retryOnNetworkUpAndLoad2 = owner.retryJob;
                if (retryOnNetworkUpAndLoad2.isActive()) {
                    retryOnNetworkUpAndLoad2.cancel(null);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final CoroutineState coroutime_SUSPENDED6 = CoroutineState.COROUTINE_SUSPENDED;
                KotlinUtils.throwOnFailure(o);
                owner.run();
                return Unit.INSTANCE;
            }
        }
    }

    public WorkerSuspendLambda(final Collector owner, final ResumableCallback s2, final int $kind) {
        // 2 is the arity, matching the scope and the continuation that invoke takes.
        super(2, s2);
        this.$kind = $kind;
        this.owner = owner;
    }
}
