/*
 * Turns a click on a horizontal article item into a call to the adapter's onItemClick callback,
 * passing an action code and a Bundle built from the item. The mode fixed at construction picks
 * the payload. Mode 0 sends code 0 with the article's guid, channel, title, date, thumbnail and
 * link. Any other mode sends code 1 with only the guid and the origin "sorotan".
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.belneza.kompas.official.index.data.IndexItemUiModel;

import kotlin.jvm.functions.Function2;

public final class ArticleClickListener3 implements View.OnClickListener {
    public final IndexItemUiModel.ArticleListHorizontal.HorizontalArticleItem item;
    public final HorizontalArticleAdapter listener;
    public final int mode;

    public ArticleClickListener3(IndexItemUiModel.ArticleListHorizontal.HorizontalArticleItem item, HorizontalArticleAdapter adapter, int i) {
        this.mode = i;
        this.item = item;
        this.listener = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other mode value (1, 5, -1, …) takes the default
        // branch.
        switch (this.mode) {
            case 0:
                // The callback is read from the adapter at click time, so one set or cleared after
                // this listener was created is honored. When it is null the click does nothing.
                Function2 clickListener = this.listener.onItemClick;
                if (clickListener != null) {
                    Bundle args = new Bundle();
                    args.putString("guid", this.item.getGuid());
                    args.putString("channel", this.item.getChannel());
                    args.putString("title", this.item.getTitle());
                    args.putString("date", this.item.getDate());
                    args.putString("thumbnail", this.item.getThumbnailUrl());
                    args.putString("link", this.item.getUrl());
                    // Code 0 tells the receiver that the bundle carries the full article fields
                    // rather than just the guid.
                    clickListener.invoke(0, args);
                    return;
                }
                return;
            default:
                Function2 clickListener2 = this.listener.onItemClick;
                if (clickListener2 != null) {
                    Bundle args2 = new Bundle();
                    args2.putString("guid", this.item.getGuid());
                    args2.putString("origin", "sorotan");
                    // Code 1 pairs with the shorter bundle of guid plus origin.
                    clickListener2.invoke(1, args2);
                    return;
                }
                return;
        }
    }
}
