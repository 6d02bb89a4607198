/*
 * Opens an article from a list item when it is clicked, picking one of two navigation targets by
 * the kind given at construction. Kind 0 collects six fields of the item into a string map and
 * navigates to "bottom_sheet_dialog". Every other kind passes only the guid and navigates to
 * "detail".
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel;

import java.util.HashMap;

public final class ArticleClickListener implements View.OnClickListener {
    public final int kind;
    public final ArticleListItemUiModel model;
    public final InterestArticleViewHolder host;

    public ArticleClickListener(ArticleListItemUiModel model, InterestArticleViewHolder host, int kind) {
        this.kind = kind;
        this.model = model;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HashMap values = new HashMap();
                // Both branches cast the model to SmallArticle, so any other item type throws
                // ClassCastException when clicked.
                ArticleListItemUiModel.SmallArticle article = (ArticleListItemUiModel.SmallArticle) this.model;
                values.put("guid", article.getGuid());
                values.put("channel", article.getChannel());
                values.put("title", article.getTitle());
                // The date string is parsed, and the map holds the result of getTime() written as
                // decimal text rather than the raw date.
                values.put("date", String.valueOf(DateParsingKt.parseDate(article.getDate()).getTime()));
                values.put("thumbnail", article.getThumbnailUrl());
                values.put("link", article.getUrl());
                // The map goes to the host view holder's fragment, which does the navigation.
                this.host.fragment.navigateTo("bottom_sheet_dialog", values);
                break;
            default:
                values = new HashMap();
                values.put("guid", ((ArticleListItemUiModel.SmallArticle) this.model).getGuid());
                this.host.fragment.navigateTo("detail", values);
                break;
        }
    }
}
