/*
 * Keeps the list of frame listeners and posts a Choreographer frame callback when the first
 * listener is added to an empty list. On API 33 and later it also reads the current animator
 * duration scale and registers, only once, a listener for changes to that scale. Listeners are
 * stored without duplicates.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationScheduler {
    public static final ThreadLocal threadInstance = new ThreadLocal();
    public DurationScaleObserver durationListener;
    public final KeyedMap pendingMap = new KeyedMap(0);
    public final ArrayList callbacks = new ArrayList();
    public final CompositeHolder frameHelper = new CompositeHolder(this);
    public final DeferredTask frameRunnable = new DeferredTask(this, 6);
    public boolean running = false;
    public float durationScale = 1.0f;
    public final CallbackHost host;

    public AnimationScheduler(CallbackHost host) {
        this.host = host;
    }

    /**
     * The frame callback and the scale setup run only on the step from zero listeners to one.
     * Adding further listeners while the list is non-empty posts nothing new.
     */
    public final void addCallback(FrameListener callback) {
        ArrayList list = this.callbacks;
        if (list.size() == 0) {
            ((Choreographer) this.host.handle).postFrameCallback(new FrameCallbackWrapper(this.frameRunnable));
            if (Build.VERSION.SDK_INT >= 33) {
                this.durationScale = ValueAnimator.getDurationScale();
                if (this.durationListener == null) {
                    DurationScaleObserver observer = new DurationScaleObserver();
                    observer.scheduler = this;
                    this.durationListener = observer;
                }
                DurationScaleObserver current = this.durationListener;
                // The scale listener is created and registered only when the observer has none
                // yet, so repeated first-adds don't register it a second time.
                if (((DurationScaleListener) current.listener) == null) {
                    DurationScaleListener listener = new DurationScaleListener(current);
                    current.listener = listener;
                    ValueAnimator.registerDurationScaleChangeListener(listener);
                }
            }
        }
        // A listener already in the list is not added again.
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }
}
