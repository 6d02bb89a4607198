/*
 * Holds the views of one card: the MaterialCardView container, a title text, an icon image and a
 * subtitle text. All four are final, so they are set once in the constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder2 {
    public final MaterialCardView card;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public CardViewHolder2(MaterialCardView card, TextView titleView, ImageView iconView, TextView subtitleView) {
        this.card = card;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
