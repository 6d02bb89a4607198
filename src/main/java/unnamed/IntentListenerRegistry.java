/*
 * A listener registry that only forwards its config, intent filter and context to
 * AppUpdateListenerRegistry and adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class IntentListenerRegistry extends AppUpdateListenerRegistry {
    public IntentListenerRegistry(RegistryConfig config, IntentFilter intentFilter, Context context) {
        super(config, intentFilter, context);
    }
}
