/*
 * Hands a LogUtils object to a Handler by posting an EventPosterTask built from this poster, the
 * object and kind 1.
 */
package unnamed;

import android.os.Handler;

public final class EventPoster
{
    public final Handler handler;
    public final EventCallback callback;

    public EventPoster(Handler handler, EventCallback callback)
    {
        this.handler = handler;
        this.callback = callback;
    }

    public void post(final LogUtils toPost)
    {
        // synchronizes with earlier writers of the posted object
        synchronized (toPost) {
        }
        final Handler handler = this.handler;
        // With no handler the object is dropped silently.
        if (handler != null) {
            handler.post(new EventPosterTask(this, toPost, 1));
        }
    }
}
