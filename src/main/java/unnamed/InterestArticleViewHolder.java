/*
 * Fills one article list row from a small-article item: channel name, blogger badge, title, date
 * and thumbnail. It also wires the overflow button and the whole row to click listeners. The
 * holder keeps the fragment, to get resources and a context for Glide, and the view binding for
 * the row's views. A single DateFormatter is created per holder and reused on every bind. Items
 * that are not SmallArticle leave the row unchanged, so whatever it showed before stays visible.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.foryou.InterestArticleListFragment;
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel;
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListViewHolder;
import com.belneza.kompas.official.util.DateFormatter;

import java.util.Locale;

public final class InterestArticleViewHolder extends ArticleListViewHolder {
    public final ArticleListItemBinding RemoteActionCompatParcelable;
    public final InterestArticleListFragment fragment;
    public final DateFormatter triggerId;

    public InterestArticleViewHolder(InterestArticleListFragment interestArticleListFragment, ArticleListItemBinding articleListItemBinding) {
        super(articleListItemBinding.root);
        // These getClass calls act as null checks: a null fragment or a null root view throws
        // NullPointerException before any field is stored.
        interestArticleListFragment.getClass();
        articleListItemBinding.root.getClass();
        this.fragment = interestArticleListFragment;
        this.RemoteActionCompatParcelable = articleListItemBinding;
        this.triggerId = new DateFormatter();
    }

    @Override
    public final void onBind(ArticleListItemUiModel articleListItemUiModel) {
        articleListItemUiModel.getClass();
        ArticleListItemUiModel.SmallArticle smallArticle = articleListItemUiModel instanceof ArticleListItemUiModel.SmallArticle ? (ArticleListItemUiModel.SmallArticle) articleListItemUiModel : null;
        if (smallArticle != null) {
            ArticleListItemBinding articleListItemBinding = this.RemoteActionCompatParcelable;
            articleListItemBinding.channelView.setText(ChannelNamesKt.formatChannelName(smallArticle.getChannel()));
            // The badge is set to VISIBLE (0) when equalsIgnoreLocaleCase matches the channel
            // against "katanetizen" under Locale.ROOT; otherwise it is GONE (8).
            articleListItemBinding.channelBloggerView.setVisibility(CommonUtils.equalsIgnoreLocaleCase(smallArticle.getChannel(), "katanetizen", Locale.ROOT) ? 0 : 8);
            articleListItemBinding.titleView.setText(TextFormats.formatTitle(smallArticle.getTitle()));
            TextView textView = articleListItemBinding.dateView;
            InterestArticleListFragment interestArticleListFragment = this.fragment;
            // The resources come from the fragment, and Fragment.getResources throws
            // IllegalStateException when the fragment is not attached, so binding needs an
            // attached fragment.
            Resources resources = interestArticleListFragment.getResources();
            resources.getClass();
            String date = smallArticle.getDate();
            this.triggerId.getClass();
            textView.setText(this.triggerId.format(resources, date));
            // The same listener class is built with 0 here and with 1 for the container below, so
            // that int is all that tells the two clicks apart.
            articleListItemBinding.overflowButton.setOnClickListener(new ArticleClickListener(articleListItemUiModel, this, 0));
            ImageView imageView = articleListItemBinding.thumbnailView;
            // Glide shows the big logo drawable until the thumbnail arrives; requireContext also
            // throws if the fragment is detached.
            Glide.with(interestArticleListFragment.requireContext()).load(smallArticle.getThumbnailUrl()).placeholder(R.drawable.big_logo_kompascom).into(imageView);
            articleListItemBinding.container.setOnClickListener(new ArticleClickListener(articleListItemUiModel, this, 1));
        }
    }
}
