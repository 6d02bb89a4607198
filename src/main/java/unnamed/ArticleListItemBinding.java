/*
 * Inflates the article list row layout and looks up each required child view by ID, passing the
 * found views to the constructor so callers reach them through final fields. The lookups run in a
 * fixed order inside a labeled block. The first lookup that returns null breaks out of the block,
 * and the ID recorded last becomes a resource name in the failure message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ArticleListItemBinding {

  public final TextView channelView;

  public final TextView channelBloggerView;

  public final TextView dateView;

  public final ImageButton overflowButton;

  public final LinearLayout container;

  public final LinearLayout root;

  public final ImageView thumbnailView;

  public final TextView titleView;

  /**
   * rootView is stored as root, and the last parameter, root, is stored as container; inflate
   * passes the same inflated view for both.
   */
  public ArticleListItemBinding(LinearLayout rootView, TextView channelView,
      TextView channelBloggerView, TextView dateView,
      ImageButton overflowButton, ImageView thumbnailView,
      TextView titleView, LinearLayout root) {
    this.root = rootView;
    this.channelView = channelView;
    this.channelBloggerView = channelBloggerView;
    this.dateView = dateView;
    this.overflowButton = overflowButton;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
    this.container = root;
  }

  /**
   * The view is inflated with attachToRoot set to false, so parent only supplies layout parameters
   * and the caller must attach the row itself.
   */
  public static ArticleListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.article_list_item_left, parent, false);
    // Holds the ID of the lookup in progress so the failure path can name the view that was
    // missing.
    int id;
    missingId:
    {
      // Presence checks only: the guideline here and the card view below must exist in the layout,
      // though the binding keeps no field for either.
      id = R.id.forYouArticleListItem30;
      Guideline forYouArticleListItem30 = (Guideline) ViewFinder.INSTANCE.findChildViewById(R.id.forYouArticleListItem30, view);
      if (forYouArticleListItem30 == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemChannel;
      TextView channelView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.forYouArticleListItemChannel, view);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemChannelBlogger;
      TextView channelBloggerView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.forYouArticleListItemChannelBlogger, view);
      if (channelBloggerView == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemDate;
      TextView dateView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.forYouArticleListItemDate, view);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemOverflow;
      ImageButton overflowButton = (ImageButton) ViewFinder.INSTANCE.findChildViewById(R.id.forYouArticleListItemOverflow, view);
      if (overflowButton == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemThumbnail;
      ImageView thumbnailView = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.forYouArticleListItemThumbnail, view);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemTitle;
      TextView titleView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.forYouArticleListItemTitle, view);
      if (titleView == null) {
        break missingId;
      }

      // The inflated root is cast to LinearLayout, so the layout's top element must be one, or a
      // ClassCastException is thrown.
      LinearLayout container = (LinearLayout) view;

      id = R.id.thumbnailCardview;
      MaterialCardView thumbnailCardview = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.thumbnailCardview, view);
      if (thumbnailCardview == null) {
        break missingId;
      }

      return new ArticleListItemBinding((LinearLayout) view, channelView, channelBloggerView,
          dateView, overflowButton, thumbnailView, titleView, container);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null; if
    // Errors.fail returns, inflate yields null.
    String name = view.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(name));
    return null;
  }
}
