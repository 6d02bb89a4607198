/*
 * Ties a cancellable task to a lifecycle. A start event creates a fresh task from the factory, and
 * a stop event cancels the current one. A destroy event or an explicit cancel detaches from both
 * the lifecycle and the registry.
 */
package unnamed;

public final class LifecycleCancellable implements LifecycleObserver, Cancellable {
  public final CancellableTaskFactory factory;
  public final Lifecycle lifecycle;
  public final CancellableRegistry owner;
  public CancellableTask currentCancellable;

  public LifecycleCancellable(CancellableTaskFactory factory, Lifecycle lifecycle, CancellableRegistry owner) {
    this.factory = factory;
    this.lifecycle = lifecycle;
    this.owner = owner;
    // Observation begins in the constructor, so events can arrive as soon as the object exists.
    lifecycle.addObserver(this);
  }

  @Override
  public final void cancel() {
    lifecycle.removeObserver(this);
    owner.removeCancellable(this);
    CancellableTask c = currentCancellable;
    if (c != null) {
      c.cancel();
    }

    // Cleared so that a later cancel finds null and does not cancel the same task again.
    currentCancellable = null;
  }

  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
    if (event == LifecycleEvent.ON_START) {
      currentCancellable = factory.createTask(owner);
    } else {
      CancellableTask c;
      if (event == LifecycleEvent.ON_STOP) {
        // After a stop, the cancelled task stays in currentCancellable until the next start or
        // cancel replaces or clears it.
        c = currentCancellable;
        if (c != null) {
          c.cancel();
        }
      } else if (event == LifecycleEvent.ON_DESTROY) {
        cancel();
      }

    }
  }
}
