package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a living assistance card with an icon, a title and two values: the gold card (percentage,
 * price) and the weather card (location, temperature) share it.
 */
public final class GoldItemBinding {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView title;

    public GoldItemBinding(LinearLayout root, MaterialCardView card, ImageView icon, TextView firstValue,
                           TextView secondValue, TextView title) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.title = title;
    }
}
