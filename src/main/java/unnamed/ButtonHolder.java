/*
 * Holds the material button that a list row shows for loading more items.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class ButtonHolder {
    public final MaterialButton loadMoreButton;

    public ButtonHolder(MaterialButton button) {
        loadMoreButton = button;
    }
}
