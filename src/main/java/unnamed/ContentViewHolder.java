/*
 * Copies the article row binding's views into public final fields once, so the interaction list's
 * adapter reads them without keeping the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.databinding.ArticleListItemBinding;

/**
 * An article row of the interaction list, with the views its binding holds.
 */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView thumbnailView;
    public final TextView channelView;
    public final TextView channelBloggerView;
    public final TextView titleView;
    public final TextView dateView;
    public final ImageButton overflowButton;

    public ContentViewHolder(ArticleListItemBinding binding) {
        // The binding's root becomes itemView, and container holds that same root, so both refer
        // to one view and the row's click or background can be set through either.
        super(binding.getRoot());
        this.container = binding.getRoot();
        this.thumbnailView = binding.thumbnailView;
        this.channelView = binding.channelView;
        this.channelBloggerView = binding.channelBloggerView;
        this.titleView = binding.titleView;
        this.dateView = binding.dateView;
        this.overflowButton = binding.overflowButton;
    }
}
