package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the air quality card: the title, the index value in its coloured badge and the level's
 * description. kind tells which card the views came from (0: air quality).
 */
public final class AqiItemBinding {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final TextView tertiaryText;
    public final TextView secondaryText;
    public final TextView primaryText;
    public final int kind;

    public AqiItemBinding(LinearLayout root, MaterialCardView card, TextView tertiaryText, TextView secondaryText,
                          TextView primaryText, int kind) {
        this.root = root;
        this.card = card;
        this.tertiaryText = tertiaryText;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
        this.kind = kind;
    }
}
