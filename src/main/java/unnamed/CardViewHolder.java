/*
 * Holds the prayer time card's views in public final fields set once by the constructor, so
 * callers fill the card by writing to these views directly; the holder itself reads and changes
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the prayer time card: icon, period, time, location and title.
 */
public final class CardViewHolder {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView period;
    public final TextView time;
    public final TextView location;
    public final TextView title;

    /**
     * The parameters follow the field order, and several share the TextView type, so swapping two
     * at a call site still compiles but puts text in the wrong view.
     */
    public CardViewHolder(LinearLayout root, MaterialCardView card, ImageView icon, TextView period, TextView time,
                          TextView location, TextView title) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.period = period;
        this.time = time;
        this.location = location;
        this.title = title;
    }
}
