package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a card with an icon and a title; kind tells which card they came from (4: living
 * assistance shortcut).
 */
public final class ReportCommentBinding {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView title;
    public final int kind;

    public ReportCommentBinding(LinearLayout root, MaterialCardView card, ImageView icon, TextView title, int kind) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.kind = kind;
    }
}
