/*
 * Holds DEFAULT_VALUE, set to 0 in the static initializer when the class loads.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ScreenConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        float density = Resources.getSystem().getDisplayMetrics().density;
    }
}
