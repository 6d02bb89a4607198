/*
 * Abstract base for row holders that bind one ItemUiModel to the view given at construction.
 */
package unnamed;

import android.view.View;

public abstract class BaseItemViewHolder extends androidx.recyclerview.widget.l {

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ItemUiModel item);
}
