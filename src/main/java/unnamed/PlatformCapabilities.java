/*
 * Chooses the backend once, at construction, from the running API level: Api34Backend.INSTANCE on
 * 34 and above, LegacyBackend.DEFAULT below that.
 */
package unnamed;

import android.os.Build;

public final class PlatformCapabilities implements PlatformSource {

    public final BackendType backend;

    public PlatformCapabilities() {
        BackendType selected;
        if (Build.VERSION.SDK_INT < 34) {
            selected = LegacyBackend.DEFAULT;
        } else {
            selected = Api34Backend.INSTANCE;
        }
        backend = selected;

        CollectionsExt.of(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
