/*
 * Continuation that lets its result through at most once, coordinating with suspension through an
 * atomic decision field; resume just forwards to handleResume.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public final class ResumeOnce extends ResumableContinuation {
    private volatile int _decision$volatile;
    /**
     * Updates the volatile decision field atomically without a separate AtomicInteger per
     * instance.
     */
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER;

    @Override
    public final void resume(final Object o) {
        this.handleResume(o);
    }

    // Decision 0 is undecided and moves to 2 here; 1 means the caller has
    // already suspended, so the result is dispatched to the intercepted continuation.
    @Override
    public final void handleResume(final Object o) {
        AtomicIntegerFieldUpdater updater;
        do {
            updater = ResumeOnce.DECISION_UPDATER;
            final int value = updater.get(this);
            if (value != 0) {
                if (value == 1) {
                    // The result passes through ThrowableKeys.recoverResult before resuming the
                    // intercepted continuation.
                    RxPlugins.resumeCancellable(ContinuationUtils.intercepted(this.continuation), ThrowableKeys.recoverResult(o));
                    return;
                }
                // Any value other than 0 or 1 means a second resume, reported as an illegal state.
                Errors.illegalState("Already resumed");
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }

    static {
        DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_decision$volatile");
    }

    public ResumeOnce(final ResumableCallback resumableCallback, final CoroutineContext coroutineContext) {
        super(resumableCallback, coroutineContext);
    }
}
