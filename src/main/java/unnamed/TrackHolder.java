/*
 * Bundles a SourceQueue, built from a controller and a shuffle flag, with a listener list, a lock
 * object, a reference count and a released flag. getLock returns that lock, and getTimeline reads
 * the queue's current timeline.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackHolder implements Holder {

  public final SourceQueue source;
  public final ArrayList listeners;
  public final Object lock;
  public  int refCount;
  public boolean released;

  public TrackHolder(final Controller controller,  final boolean shuffleOrder) {
	source = new SourceQueue(controller, shuffleOrder);
	listeners = new ArrayList();
	lock = new Object();
  }

  @Override
  public final Object getLock() {
	return this.lock;
  }

  @Override
  public final TimelineSnapshot2 getTimeline() {
	return this.source.timeline;
  }
}
