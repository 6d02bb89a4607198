/*
 * Runs in one of two modes over a single playback host. Mode 1 refreshes the host. Mode 0 is built
 * with a timeline that the task does not keep; it checks the host's source and, unless the host is
 * released, posts a mode-1 task to the host's handler, so the refresh runs on that handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

public final class ScheduledTask implements Runnable
{
    public final int mode;
    public final PlaybackHost host;
    
    public ScheduledTask(final PlaybackHost host, final TimelineSnapshot timeline) {
        this.mode = 0;
        this.host = host;
    }
    
    public ScheduledTask(final PlaybackHost host) {
        this.mode = 1;
        this.host = host;
    }
    
    @Override
    public final void run() {
        final int mode = this.mode;
        final PlaybackHost host = this.host;
        switch (mode) {
            default: {
                host.refresh();
                return;
            }
            case 0: {
                // The getClass calls throw NullPointerException when source or handler is null.
                host.source.getClass();
                if (!host.released) {
                    final Handler handler = host.handler;
                    handler.getClass();
                    handler.post(new ScheduledTask(host));
                }
                return;
            }
        }
    }
}
