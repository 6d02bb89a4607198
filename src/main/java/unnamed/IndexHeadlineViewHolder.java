/*
 * Binds a medium headline item into a row. It tags the root by whether the item's position is even
 * or odd, fills the channel and title text, attaches click listeners to the action button and the
 * whole row, and loads the thumbnail into the image view. Items of any other type are ignored, so
 * the views keep whatever they showed before.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.index.data.IndexItemUiModel;

public final class IndexHeadlineViewHolder extends IndexItemViewHolder {
    public final AqiItemBinding binding;
    public ItemClickHandler listener;

    public IndexHeadlineViewHolder(AqiItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

    @Override
    public final void bind(IndexItemUiModel item) {
        if (item instanceof IndexItemUiModel.HeadlineMedium) {
            IndexItemUiModel.HeadlineMedium headlineItem = (IndexItemUiModel.HeadlineMedium) item;

            AqiItemBinding binding = this.binding;
            ConstraintLayout root = (ConstraintLayout) binding.root;
            // This tag is replaced by the next statements, so the root always ends up tagged L or
            // R.
            root.setTag(headlineItem.getItem().getPosition());
            // For example, position 4 gives L and 7 gives R; a negative odd position has remainder
            // -1 and also gives R.
            if (headlineItem.getItem().getPosition() % 2 == 0) {
                root.setTag("L");
            } else {
                root.setTag("R");
            }
            ((TextView) binding.channelText).setText(CommonUtils.formatLabel(headlineItem.getItem().getChannel()));
            ((TextView) binding.titleText).setText(headlineItem.getItem().getTitle());
            ((ImageButton) binding.actionButton).setOnClickListener(
                    new HeadlineClickListener(headlineItem,this,0)
            );

            // The request loads the thumbnail URL, passes the logo drawable through m, and is then
            // given to configureRequest with true before loading into the image view.
            ImageRequestBuilder request = (ImageRequestBuilder) AnalyticsLogger.configureRequest(
                    (ImageRequestBuilder) Glide.with(root.getContext())
                            .load(headlineItem.getItem().getThumbnailUrl())
                            .m(R.drawable.big_logo_kompascom),
                    true);
            request.into((ImageView) binding.image);
            // Mode 1 marks a click on the row, and mode 0 a click on the button, within the same
            // listener class.
            root.setOnClickListener(new HeadlineClickListener(headlineItem,this,1));
        }
    }
}
