/*
 * Tracks display refresh timing through Choreographer vsync callbacks: each vsync records the
 * frame time and the gap between the first two expected presentation times, then posts a delayed
 * task on its own handler. Registering listens for display changes and requests the first vsync;
 * unregistering undoes both, drops pending handler work and resets both timings. A change on
 * display 0 requests another vsync callback.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class VsyncFrameCallback
extends DisplayVsyncTracker
implements Choreographer.VsyncCallback {
    public final Handler handler;

    public VsyncFrameCallback(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
        this.handler = ExoUtil.createHandler(null);
    }

    public static void scheduleVsync(VsyncFrameCallback vsyncFrameCallback) {
        vsyncFrameCallback.choreographer.postVsyncCallback(vsyncFrameCallback);
    }

    @Override
    public final void registerCallbacks() {
        Handler handler = ExoUtil.createHandler(null);
        this.displayManager.registerDisplayListener(this, handler);
        this.choreographer.postVsyncCallback(this);
    }

    @Override
    public final void unregisterCallbacks() {
        this.displayManager.unregisterDisplayListener(this);
        this.handler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        // Both timings are reset to the same sentinel that onVsync stores when no interval is
        // known.
        this.frameTimeNanos = -9223372036854775807L;
        this.vsyncDurationNanos = -9223372036854775807L;
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        if (displayId == 0) {
            this.choreographer.postVsyncCallback(this);
        }
    }

    public final void onVsync(Choreographer.FrameData frameData) {
        Choreographer.FrameTimeline[] frameTimelines;
        this.frameTimeNanos = frameData.getFrameTimeNanos();
        if ((frameTimelines = frameData.getFrameTimelines()).length >= 2) {
            // The interval is the gap between the next two expected presentation times, e.g. about
            // 16,666,667 ns at 60 Hz; a gap of zero, or fewer than two timelines, stores the
            // sentinel instead.
            long l = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
            if (l == 0L) {
                l = -9223372036854775807L;
            }
            this.vsyncDurationNanos = l;
        } else {
            this.vsyncDurationNanos = -9223372036854775807L;
        }
        // The task with tag 17 runs 500 ms later on this handler; unregisterCallbacks removes it
        // if it is still pending.
        DelayedTask task = new DelayedTask(this, 17);
        this.handler.postDelayed(task, 500L);
    }
}
