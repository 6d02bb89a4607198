/*
 * Runnable that performs one of five actions on a CallController, chosen by the kind code fixed at
 * construction. Kinds 0, 1 and 3 call request, finish and flush on the controller's delegate, and
 * kind 2 drains its pending work.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final CallController controller;

    public ActionRunnable2(CallController callController, int i) {
        this.kind = i;
        this.controller = callController;
    }

    @Override
    public void run() {
        CallController callController = this.controller;
        switch (this.kind) {
            case 0:
                callController.delegate.request();
                return;
            case 1:
                callController.delegate.finish();
                return;
            case 2:
                callController.drainPending();
                return;
            case 3:
                callController.delegate.flush();
                return;
            // Any kind outside 0 to 3 releases the delegate.
            default:
                callController.delegate.release();
                return;
        }
    }
}
