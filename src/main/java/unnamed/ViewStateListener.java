/*
 * Forwards show and hide events to one target view, with kind deciding how the target is cast and
 * what it is told.
 */
package unnamed;

public final class ViewStateListener extends EventQueue {
    public final int kind;
    public final ObservedView target;

    public ViewStateListener(ObservedView target, int i) {
        super(0);
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onHidden() {
        int i = this.kind;
        ObservedView target = this.target;
        switch (i) {
            // Kind 0 reports the nested view's new visibility to the visibilityTracker of its host
            // screen's controller; a target of another type throws ClassCastException.
            case 0:
                NestedObservedView nested = (NestedObservedView) target;
                ((HostScreen) nested.owner.host).controller.visibilityTracker.onVisibilityChanged(nested, false);
                return;

            case 1:
                ManagedView managed = (ManagedView) target;
                // Kind 1 skips stop when the stopped flag is already set.
                if (!managed.stopped.get()) {
                    managed.stop();
                    return;
                }
                return;

            // Any other kind sets the TrackedView's visibility flag.
            default:
                ((TrackedView) target).visibility.setVisible(false);
                return;
        }
    }

    @Override
    public final void onShown() {
        int i = this.kind;
        ObservedView target = this.target;
        switch (i) {
            case 0:
                NestedObservedView nested = (NestedObservedView) target;
                ((HostScreen) nested.owner.host).controller.visibilityTracker.onVisibilityChanged(nested, true);
                return;

            // Showing starts a ManagedView with no stopped check, unlike hiding.
            case 1:
                ((ManagedView) target).start();
                return;

            default:
                ((TrackedView) target).visibility.setVisible(true);
                return;
        }
    }
}
