/*
 * Fills one card of the daily top stories list from an ArticleListItem: channel, display-formatted
 * title, formatted date, description, and a center-cropped, rounded image loaded with Glide. Taps
 * on the whole card and taps on the action text both go to ArticleActionListener, and its last
 * argument tells the two apart.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.dailytopstories.DailyTopStoriesFragment;

public final class DailyTopStoryViewHolder extends BaseItemViewHolder {
    public final CardViewHolder binding;
    public final DailyTopStoriesFragment fragment;
    public final AppUtils helper;

    public DailyTopStoryViewHolder(DailyTopStoriesFragment dailyTopStoriesFragment,
                                   CardViewHolder cardViewHolder) {
        super((ConstraintLayout) cardViewHolder.root);
        this.fragment = dailyTopStoriesFragment;
        this.binding = cardViewHolder;
        this.helper = new AppUtils();
    }

    @Override
    public final void bind(ListEntry listItem) {
        // Entries of any other type are skipped, so the card's views and click listeners keep
        // whatever they held before.
        ArticleListItem article = listItem instanceof ArticleListItem ? (ArticleListItem) listItem : null;
        if (article != null) {
            TextView tvChannel = (TextView) binding.tvChannel;
            tvChannel.setText(article.channel);
            ((TextView) binding.tvTitle).setText(TextFormatter.toDisplayText(article.title));
            TextView postDate = (TextView) binding.tvPostDate;
            Resources resources = this.fragment.getResources();
            // The date is formatted by the static AppUtils.formatDate, using the fragment's
            // Resources rather than the card view's context.
            postDate.setText(AppUtils.formatDate(resources, article.date));
            ((TextView) binding.tvDescription).setText(article.description);
            ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.with(((ConstraintLayout) binding.root).getContext()).load(article.image)
                    .placeholder(R.drawable.big_logo_kompascom)).transform(new CenterCropTransform(), new RoundedCornersTransform(10)))
                    .into((ImageView) binding.ivArticle);
            // The whole card uses action 0 and the tvAction text uses action 1. Both listeners
            // keep this holder and the entry bound here.
            itemView.setOnClickListener(new ArticleActionListener(this, listItem, 0));
            ((TextView) binding.tvAction).setOnClickListener(new ArticleActionListener(this, listItem, 1));
        }
    }
}
