package unnamed;

import android.view.View;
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
    /** Kind 7, the video index (fragment_video): its root, banner, category chips, refresh layout and list. */
    public View rootView, adContainer, chipGroup, refreshLayout, listView;

    public AqiItemBinding(LinearLayout root, MaterialCardView card, TextView tertiaryText, TextView secondaryText,
                          TextView primaryText, int kind) {
        this.root = root;
        this.card = card;
        this.tertiaryText = tertiaryText;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
        this.kind = kind;
    }

    public AqiItemBinding(LinearLayout root, View adContainer, View chipGroup, View refreshLayout, View listView, int kind) {
        this(root, (MaterialCardView) null, null, null, null, kind);
        this.rootView = root;
        this.adContainer = adContainer;
        this.chipGroup = chipGroup;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
    }
}
