/*
 * Holds one LinearLayout, fixed at construction.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LinearLayoutHolder {
    public final LinearLayout layout;

    public LinearLayoutHolder(LinearLayout layout) {
        this.layout = layout;
    }
}
