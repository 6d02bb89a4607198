/*
 * Binds the big headline row of an index list. The constructor looks up the channel, title, image
 * and overflow views once from the binding root. bind then passes those views, with the click
 * listener, to ArticleRows.bind under the "headline" tag. listener is read on each bind, so a
 * handler assigned later reaches only rows bound after that.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.databinding.IndexItemHeadlineBigBinding;
import com.belneza.kompas.official.index.data.IndexItemUiModel;

public final class HeadlineBigViewHolder extends IndexItemViewHolder {
    public final TextView titleContainer;
    public final TextView titleRecipient;
    public final ImageView image;
    public final ImageButton overflowButton;
    public ItemClickHandler listener;

    public HeadlineBigViewHolder(IndexItemHeadlineBigBinding binding) {
        super(binding.getRoot());
        View view = binding.getRoot();
        // Each getClass() throws NullPointerException if the id is missing from the layout, before
        // the cast is tried.
        View channelView = view.findViewById(R.id.headlineBigChannel);
        channelView.getClass();
        // titleContainer holds the channel view and titleRecipient the title view.
        this.titleContainer = (TextView) channelView;
        View titleView = view.findViewById(R.id.headlineBigTitle);
        titleView.getClass();
        this.titleRecipient = (TextView) titleView;
        View imageView = view.findViewById(R.id.headlineBigImage);
        imageView.getClass();
        this.image = (ImageView) imageView;
        View overflowView = view.findViewById(R.id.headlineBigOverflow);
        overflowView.getClass();
        this.overflowButton = (ImageButton) overflowView;
    }

    /**
     * The top story: the row opens the article, the overflow button its menu.
     */
    @Override
    public final void bind(IndexItemUiModel model) {
        // Other model types leave the row's views as they were.
        if (!(model instanceof IndexItemUiModel.HeadlineBig)) {
            return;
        }
        IndexItemUiModel.ArticleListItem item = ((IndexItemUiModel.HeadlineBig) model).getItem();
        // null fills the slot between the title and image views, since this layout has no view for
        // it.
        ArticleRows.bind(this, item, "headline", titleContainer, titleRecipient, null, image, overflowButton, listener);
    }
}
