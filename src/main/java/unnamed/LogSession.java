/*
 * Tagged logging session that holds a LogSessionId holder on API 31 and above; preloadSession is
 * the shared instance tagged preload.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class LogSession {
    public static final LogSession preloadSession;
    public final String sessionTag;
    public final SessionIdHolder logSessionHolder;

    static {
        new LogSession("");
        preloadSession = new LogSession("preload");
    }

    public LogSession(String sessionTag) {
        this.sessionTag = sessionTag;
        SessionIdHolder holder = null;
        // Below API 31 the holder stays null, so getLogSessionId throws a NullPointerException at
        // its getClass check.
        if (Build.VERSION.SDK_INT >= 31) {
            holder = new SessionIdHolder(2);
        }
        this.logSessionHolder = holder;
    }

    public final synchronized LogSessionId getLogSessionId() {
        SessionIdHolder holder;
        holder = this.logSessionHolder;
        holder.getClass();
        return (LogSessionId) holder.value;
    }
}
