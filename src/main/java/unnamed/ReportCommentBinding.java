package unnamed;

import android.view.View;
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
    /** Kind 3, the watch page (activity_video_detail): its player, toolbar, list and refresh layout. */
    public View playerView, toolbar, recyclerView, swipeRefresh;
    /** Kind 12, the activity feed (fragment_user_act): its error text and layout, retry button and list. */
    public View errorText, errorLayout, actionButton, listView;

    public ReportCommentBinding(LinearLayout root, MaterialCardView card, ImageView icon, TextView title, int kind) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.kind = kind;
    }

    public ReportCommentBinding(View root, View playerView, View toolbar, View recyclerView, View swipeRefresh, int kind) {
        this(root instanceof LinearLayout ? (LinearLayout) root : null, null, null, null, kind);
        this.playerView = playerView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        if (kind == 12) {
            errorText = playerView;
            errorLayout = toolbar;
            actionButton = recyclerView;
            listView = swipeRefresh;
        }
    }
}
