/*
 * Manages the lifetime of an ad widget tied to a weakly held context and host. createWidget builds
 * the widget only when the ad config, host and context are all available. removeWidget launches a
 * coroutine with the widget on the main scope and stamps the removal time; while retryCount stays
 * below config.b(), it also launches a background task on the IO scope. The controller observes
 * the app lifecycle from construction, so onStop resets the retry count and the timestamp, drops
 * the widget unless keepWidget is set, and cancels any pending job.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Date;

import tv.teads.sdk.internal.M;
import tv.teads.sdk.internal.Z;

public final class ExploreMoreWidgetController implements ProcessLifecycleObserver {
    public final WeakReference contextRef;
    public WeakReference hostRef;
    public Z adConfig;
    public tv.teads.sdk.internal.c config;
    public tv.teads.sdk.internal.b widget;
    public LaunchedJob job;
    public int retryCount;
    public boolean keepWidget;
    public Runnable pendingRunnable;
    public Date lastShownAt;
    
    public ExploreMoreWidgetController(final WeakReference contextRef) {
        this.contextRef = contextRef;
        // Registering in the constructor ties every instance to the shared app lifecycle, so
        // onStop runs when that lifecycle stops.
        AppLifecycleOwner.instance.registry.addObserver(this);
    }
    
    @Override
    public final void onStop(final LifecycleSource lifecycleSource) {
        this.retryCount = 0;
        this.lastShownAt = null;
        if (!this.keepWidget) {
            this.widget = null;
        }
        final CancellableJob job = this.job;
        if (job != null) {
            // The job is cancelled before the field is cleared, so a pending background task does
            // not outlive the stop.
            job.cancel(null);
        }
        this.job = null;
    }
    
    public final void createWidget() {
        final Z z = this.adConfig;
        if (z != null) {
            final WeakReference hostRef = this.hostRef;
            if (hostRef != null) {
                // Host and context are weak references; if either has been collected, creation
                // falls through to the not-created log.
                final M host = (M)hostRef.get();
                if (host != null) {
                    final Context context = (Context)this.contextRef.get();
                    if (context != null) {
                        this.widget = new tv.teads.sdk.internal.b(context, null, 0, z, new ActionCallback(19, host, this), 6, null);
                        final Date date = new Date();
                        Log.d("ExploreMoreContainer", "Explore More widget created");
                        return;
                    }
                }
            }
        }
        Log.d("ExploreMoreContainer", "Explore More widget not created - config not set");
    }
    
    public final void removeWidget() {
        final tv.teads.sdk.internal.b widget = this.widget;
        if (widget != null) {
            final TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
            final CoroutineScopeHandle mainScope = CoroutineLauncher.scopeOf(MainDispatcherHolder.dispatcher);
            // The coroutine receives the widget itself, so the field can be cleared at once
            // without waiting for it to finish.
            CoroutineLauncher.launch(mainScope, null, new ShareImageCoroutine(widget, null, 2), 3);
            this.widget = null;
            this.lastShownAt = new Date();
            final tv.teads.sdk.internal.c config = this.config;
            if (config != null) {
                final int retryCount = this.retryCount;
                // Example: if config.b() returns 3, removals with retryCount 0, 1 or 2 start a
                // task; retryCount itself is not changed here.
                if (retryCount < config.b()) {
                    final CoroutineScopeHandle ioScope = CoroutineLauncher.scopeOf(IoDispatcherHolder.dispatcher);
                    final MultiStepSuspendLambda retryTask = new MultiStepSuspendLambda(this, null, 9);
                    this.job = CoroutineLauncher.launch(ioScope, null, retryTask, 3);
                }
            }
            this.keepWidget = false;
            Log.d("ExploreMoreContainer", "Explore More removed from screen");
        }
    }
}
