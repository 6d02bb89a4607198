/*
 * Abstract ContextWrapper base built with a null base context. Its static check reads a context's
 * resources and, unless they are WrappedResources, also reads a support level.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class AppContextWrapper extends ContextWrapper {
    public static final Object placeholder = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            int level = ResourceSupport.level;
        }
    }

    protected AppContextWrapper() {
        super(null);
    }
}
