/*
 * Observer that resumes a cancellable continuation with Unit when its lifecycle owner starts. Both
 * variants resume it the same way.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeListener implements LifecycleObserver {
    public final int variant;
    public final CancellableContinuation continuation;

    public ResumeListener(CancellableContinuation cancellableContinuation, int variant) {
        this.variant = variant;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        CancellableContinuation cancellableContinuation;
        Unit unit;
        switch (this.variant) {
            case 0:
                cancellableContinuation = this.continuation;
                CoroutineContextHolder state = CoroutineSingletons.companion;
                unit = Unit.INSTANCE;
                break;
            default:
                // Only this variant touches owner, so a null owner throws NullPointerException
                // here before the resume happens.
                owner.getClass();
                cancellableContinuation = this.continuation;
                unit = Unit.INSTANCE;
                CoroutineContextHolder resultState = CoroutineSingletons.companion;
                break;
        }
        // Runs on every onStart call, not just the first.
        cancellableContinuation.resumeWith(unit);
    }
}
