/*
 * Runs one step for a lifecycle event. It offers owner.mapEvent(event) to the owner's output. For
 * any mode other than 0, it also pushes onto the owner's timeline either the event's value, when
 * its flags include 17, or PlaybackTimeline.EMPTY otherwise.
 */
package unnamed;

final public class DispatchRunnable2 implements Runnable {
  public final int mode;
  public final Host2 owner;
  public final LifecycleEvent event;

  public DispatchRunnable2(Host2 owner, LifecycleEvent event, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.event = event;
  }

  @Override
  public final void run() {
    Host2 owner = this.owner;
    LifecycleEvent event = this.event;
    switch (mode) {
      case 0: {
        owner.output.offer(owner.mapEvent(event));
      }
      break;

      default: {
        owner.output.offer(owner.mapEvent(event));
        owner.timeline.push(
            event.getFlags().hasFlag(17)
                ? event.value()
                : PlaybackTimeline.EMPTY
        );
      }
      break;
    }
  }
}
