/*
 * Holds a cancel flag and one cancel listener. Setting a listener first waits until no cancel
 * callback is in progress, and runs the new listener at once if the signal is already canceled.
 */
package unnamed;

public final class CancellationSignal2 {
    public boolean isCanceled;
    public CancelListener cancelListener;
    public boolean inProgress;

    public final void setOnCancelListener(CancelListener cancelListener) {
        synchronized (this) {
            while (this.inProgress) {
                try {
                    wait();
                } catch (InterruptedException i) {

                    // дождаться окончания onCancel
                    // при вызове извне
                }
            }

            CancelListener oldValue = this.cancelListener;
            this.cancelListener = cancelListener;

            if (!this.isCanceled || oldValue == cancelListener || cancelListener == null) {
                return;
            }
        }

        // Runs after the monitor is released, so onCancel never holds this object's lock. It is
        // reached only for a new non-null listener on a canceled signal.
        cancelListener.onCancel();
    }
}
