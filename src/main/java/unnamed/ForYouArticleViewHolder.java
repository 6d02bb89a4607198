/*
 * RecyclerView view holder for a For You article list row. It looks up the channel, title,
 * thumbnail, date and overflow-button views once at construction and keeps them in fields, so
 * binding code doesn't search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belneza.kompas.official.R;

public final class ForYouArticleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView channelView;
    public final TextView titleView;
    public final ImageView thumbnailView;
    public final TextView dateView;
    public final ImageButton overflowButton;

    public ForYouArticleViewHolder(View view) {
        super(view);
        // Each getClass call after a lookup throws a NullPointerException if that view or id is
        // missing, instead of storing a null field.
        view.getClass();
        View channel = view.findViewById(R.id.forYouArticleListItemChannel);
        channel.getClass();
        this.channelView = (TextView) channel;

        View title = view.findViewById(R.id.forYouArticleListItemTitle);
        title.getClass();
        this.titleView = (TextView) title;

        View thumbnail = view.findViewById(R.id.forYouArticleListItemThumbnail);
        thumbnail.getClass();
        this.thumbnailView = (ImageView) thumbnail;

        View date = view.findViewById(R.id.forYouArticleListItemDate);
        date.getClass();
        this.dateView = (TextView) date;

        View overflow = view.findViewById(R.id.forYouArticleListItemOverflow);
        overflow.getClass();
        this.overflowButton = (ImageButton) overflow;
    }
}
