/*
 * Turns a tap on an article row into a navigation request. onClick copies fields of the row's
 * ArticleListItem into a Bundle and passes it, with an integer route code, to the
 * BannerNavigationCallback in the ClickContext's clickHandler. The two constructors differ only in
 * argument order, and that order alone fixes the kind. Kind 0 sends the full article details with
 * code 0. Kind 1 sends the guid and type, choosing the route from the context's flag.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.belneza.kompas.official.index.data.IndexItemUiModel;

public final class ArticleItemClickListener implements View.OnClickListener {
  /**
   * Picks the branch in onClick. The item-first constructor sets 0 and the listener-first one sets
   * 1; onClick treats any value other than 0 as 1.
   */
  public final int kind;
  public final ClickContext listener;
  public final IndexItemUiModel item;

  /**
   * Listener-first argument order gives kind 1, the guid/origin routes.
   */
  public ArticleItemClickListener(final ClickContext listener, final IndexItemUiModel item) {
    this.kind = 1;
    this.listener = listener;
    this.item = item;
  }

  /**
   * Item-first argument order gives kind 0, the full-details route.
   */
  public ArticleItemClickListener(final IndexItemUiModel item, final ClickContext listener) {
    this.kind = 0;
    this.item = item;
    this.listener = listener;
  }

  @Override
  public final void onClick(final View v) {
    switch (this.kind) {
      case 0:
        {
          final Bundle bundle1 = new Bundle();
          // The cast throws ClassCastException for any other IndexItemUiModel subtype.
          final IndexItemUiModel.ArticleListItem articleListItem = (IndexItemUiModel.ArticleListItem) this.item;
          bundle1.putString("guid", articleListItem.getGuid());
          bundle1.putString("channel", articleListItem.getChannel());
          bundle1.putString("title", articleListItem.getTitle());
          bundle1.putString("date", articleListItem.getDate());
          bundle1.putString("thumbnail", articleListItem.getThumbnailUrl());
          bundle1.putString("link", articleListItem.getUrl());

          // The handler is read at click time, so one set on the ClickContext after this listener
          // was built is still used. A null handler drops the click.
          BannerNavigationCallback callback = this.listener.clickHandler;
          if (callback != null) {
            callback.invoke(0, bundle1);
          }
          return;
        }
      default:
        {
          // With the flag clear, the guid goes under "guid" with code 1. With it set, the same
          // guid goes under "url" with code 2.
          if (!this.listener.flag) {
            final Bundle bundle2 = new Bundle();
            final IndexItemUiModel.ArticleListItem articleListItem = (IndexItemUiModel.ArticleListItem) this.item;
            bundle2.putString("guid", articleListItem.getGuid());
            bundle2.putString("origin", articleListItem.getType());
            BannerNavigationCallback callback = this.listener.clickHandler;
            if (callback != null) {
              callback.invoke(1, bundle2);
            }
          } else {
            final Bundle bundle3 = new Bundle();
            final IndexItemUiModel.ArticleListItem articleListItem = (IndexItemUiModel.ArticleListItem) this.item;
            bundle3.putString("url", articleListItem.getGuid());
            bundle3.putString("origin", articleListItem.getType());
            BannerNavigationCallback callback = this.listener.clickHandler;
            if (callback != null) {
              callback.invoke(2, bundle3);
            }
          }
        }
    }
  }
}
