/*
 * A single shared instance that wraps a new Handler, bound to the given looper and dispatching to
 * the given callback, in a yb7.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory2 {
    public static final HandlerFactory2 INSTANCE = new HandlerFactory2();

    public final yb7 createScheduler(Looper looper, Handler.Callback callback) {
        return new yb7(new Handler(looper, callback));
    }
}
