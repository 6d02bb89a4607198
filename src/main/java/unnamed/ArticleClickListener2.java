/*
 * Click listener that packs the bound article's fields into a Bundle and passes it to the view
 * holder's ItemClickHandler. The action code given at construction picks the payload: action 0
 * sends code 0 with guid, channel, title, date, thumbnail and link, and any other action sends
 * code 1 with only guid and the item type under "origin".
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.belneza.kompas.official.index.data.IndexItemUiModel;

public final class ArticleClickListener2 implements View.OnClickListener {
	public final int action;
	public final IndexItemUiModel model;
	public final IndexArticleViewHolder listener;
	public ArticleClickListener2(IndexItemUiModel articleItemUiModel, IndexArticleViewHolder listener, int action) {
		this.action = action;
		this.model = articleItemUiModel;
		this.listener = listener;
	}
	@Override
	public final void onClick(View view) {
		IndexArticleViewHolder indexArticleViewHolder = this.listener;
		IndexItemUiModel indexItemUiModel = this.model;
		switch (this.action) {
			case 0:
				Bundle bundle = new Bundle();
				// The model is cast to NumberedArticleItem, so a click on any other
				// IndexItemUiModel subtype throws ClassCastException.
				IndexItemUiModel.NumberedArticleItem numberedArticleItem = (IndexItemUiModel.NumberedArticleItem) indexItemUiModel;
				bundle.putString("guid", numberedArticleItem.getGuid());
				bundle.putString("channel", numberedArticleItem.getChannel());
				bundle.putString("title", numberedArticleItem.getTitle());
				bundle.putString("date", numberedArticleItem.getDate());
				bundle.putString("thumbnail", numberedArticleItem.getThumbnailUrl());
				bundle.putString("link", numberedArticleItem.getUrl());
				// The handler is read from the holder at click time, not at construction, so a
				// handler set later is used; a null handler makes the click do nothing.
				ItemClickHandler itemClickHandler = indexArticleViewHolder.listener;
				if (itemClickHandler != null) {
					itemClickHandler.invoke(0, bundle);
					return;
				}
				return;
			default:
				Bundle bundle2 = new Bundle();
				IndexItemUiModel.NumberedArticleItem numberedArticleItem2 = (IndexItemUiModel.NumberedArticleItem) indexItemUiModel;
				bundle2.putString("guid", numberedArticleItem2.getGuid());
				// The type is stored as its String.valueOf text rather than as a number.
				bundle2.putString("origin", String.valueOf(numberedArticleItem2.getType()));
				ItemClickHandler itemClickHandler2 = indexArticleViewHolder.listener;
				if (itemClickHandler2 != null) {
					itemClickHandler2.invoke(1, bundle2);
					return;
				}
				return;
		}
	}
}
