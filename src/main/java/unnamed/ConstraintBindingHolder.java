/*
 * Holds the views of a form layout: a button, an anchor view and a text input. The root
 * ConstraintLayout is accepted by the constructor but not stored, so callers needing it must keep
 * their own reference.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ConstraintBindingHolder {
    public final MaterialButton button;

    public final View anchorView;

    public final TextInputEditText inputField;

    public ConstraintBindingHolder(ConstraintLayout constraintLayout,
                                   MaterialButton button,
                                   View anchorView,
                                   TextInputEditText inputField) {
        this.button = button;
        this.anchorView = anchorView;
        this.inputField = inputField;
    }
}
