package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belneza.kompas.official.R;

/**
 * Holds the views of one article row. They are looked up once here, so binding does no view
 * searches.
 */
public final class ForYouArticleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView channelView;
    public final TextView titleView;
    public final ImageView thumbnailView;
    public final TextView dateView;
    public final ImageButton overflowButton;

    public ForYouArticleViewHolder(View view) {
        super(view);
        view.getClass();
        View findViewById = view.findViewById(R.id.forYouArticleListItemChannel);
        // getClass() throws if the id is missing from the layout, so a wrong layout fails at
        // construction rather than at bind.
        findViewById.getClass();
        this.channelView = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.forYouArticleListItemTitle);
        findViewById2.getClass();
        this.titleView = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.forYouArticleListItemThumbnail);
        findViewById3.getClass();
        this.thumbnailView = (ImageView) findViewById3;

        View findViewById4 = view.findViewById(R.id.forYouArticleListItemDate);
        findViewById4.getClass();
        this.dateView = (TextView) findViewById4;

        View findViewById5 = view.findViewById(R.id.forYouArticleListItemOverflow);
        findViewById5.getClass();
        this.overflowButton = (ImageButton) findViewById5;
    }
}
