/*
 * Gives typed access to an article row's six child views. inflate builds the row unattached and
 * passes its root to bind. bind looks each child up by id in a fixed order and returns a binding
 * holding all six, or throws NullPointerException naming the first one absent. The binding only
 * keeps references; it sets no text or listeners.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_article_list_item, an article row with thumbnail, channel, title, time and overflow button.
 */
public final class ArticleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView channelView;

  @NonNull
  public final TextView channelBloggerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageButton overflowButton;

  public ArticleListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnailView, @NonNull TextView channelView, @NonNull TextView channelBloggerView, @NonNull TextView titleView, @NonNull TextView dateView, @NonNull ImageButton overflowButton) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.channelView = channelView;
    this.channelBloggerView = channelBloggerView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.overflowButton = overflowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // With attachToRoot false, parent serves only for layout params. It may be null, in which case
    // the row root's layout attributes from the XML produce no params.
    return bind(inflater.inflate(R.layout.detail_item_article_list_item, parent, false));
  }

  @NonNull
  public static ArticleListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null stops the rest. For example, if
    // articleItemTitle is absent, the thumbnail, channel and blogger views are found and id stays
    // at R.id.articleItemTitle. The message names that id even if date and overflow are missing
    // too.
    missingId: {
      id = R.id.articleItemThumbnail;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }
      id = R.id.articleItemChannel;
      TextView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }
      id = R.id.articleItemBlogger;
      TextView channelBloggerView = ViewBindings.findChildViewById(rootView, id);
      if (channelBloggerView == null) {
        break missingId;
      }
      id = R.id.articleItemTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.articleItemDate;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.articleItemOverflow;
      // findChildViewById is generic, so a view under this id that is not an ImageButton fails
      // with ClassCastException on assignment rather than yielding null.
      ImageButton overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout to match getRoot's return type; a root of another
      // type throws here.
      return new ArticleListItemBinding((ConstraintLayout) rootView, thumbnailView, channelView, channelBloggerView, titleView, dateView, overflowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
