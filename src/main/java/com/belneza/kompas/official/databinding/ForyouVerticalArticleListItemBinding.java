/*
 * Binds the foryou_vertical_article_list_item layout to typed fields: a LinearLayout row with a
 * guideline, channel, blogger, date and title texts, an overflow button, and a thumbnail inside a
 * card. inflate builds the views from the layout and passes the root to bind. bind looks up each
 * child in turn and either returns a fully populated binding or throws a NullPointerException
 * naming the first view it could not find. The root is exposed twice, through getRoot and through
 * rootForYouArticle.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ForyouVerticalArticleListItemBinding implements ViewBinding {
  /**
   * Same object as rootForYouArticle, since bind passes the one cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline forYouArticleListItem60;

  @NonNull
  public final TextView forYouArticleListItemChannel;

  @NonNull
  public final TextView forYouArticleListItemChannelBlogger;

  @NonNull
  public final TextView forYouArticleListItemDate;

  @NonNull
  public final ImageButton forYouArticleListItemOverflow;

  @NonNull
  public final ImageView forYouArticleListItemThumbnail;

  @NonNull
  public final TextView forYouArticleListItemTitle;

  /**
   * The root LinearLayout itself rather than a child, which is why bind casts it instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout rootForYouArticle;

  @NonNull
  public final MaterialCardView thumbnailCardview;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ForyouVerticalArticleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline forYouArticleListItem60, @NonNull TextView forYouArticleListItemChannel,
      @NonNull TextView forYouArticleListItemChannelBlogger,
      @NonNull TextView forYouArticleListItemDate,
      @NonNull ImageButton forYouArticleListItemOverflow,
      @NonNull ImageView forYouArticleListItemThumbnail,
      @NonNull TextView forYouArticleListItemTitle, @NonNull LinearLayout rootForYouArticle,
      @NonNull MaterialCardView thumbnailCardview) {
    this.rootView = rootView;
    this.forYouArticleListItem60 = forYouArticleListItem60;
    this.forYouArticleListItemChannel = forYouArticleListItemChannel;
    this.forYouArticleListItemChannelBlogger = forYouArticleListItemChannelBlogger;
    this.forYouArticleListItemDate = forYouArticleListItemDate;
    this.forYouArticleListItemOverflow = forYouArticleListItemOverflow;
    this.forYouArticleListItemThumbnail = forYouArticleListItemThumbnail;
    this.forYouArticleListItemTitle = forYouArticleListItemTitle;
    this.rootForYouArticle = rootForYouArticle;
    this.thumbnailCardview = thumbnailCardview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForyouVerticalArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForyouVerticalArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater only uses the parent to
    // build layout parameters; the addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.foryou_vertical_article_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForyouVerticalArticleListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the error code, with id still holding the
    // ID of the missing view; the lookups run in field order, so when several views are absent the
    // first in this order is reported.
    missingId: {
      id = R.id.forYouArticleListItem60;
      Guideline forYouArticleListItem60 = ViewBindings.findChildViewById(rootView, id);
      if (forYouArticleListItem60 == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemChannel;
      TextView forYouArticleListItemChannel = ViewBindings.findChildViewById(rootView, id);
      if (forYouArticleListItemChannel == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemChannelBlogger;
      TextView forYouArticleListItemChannelBlogger = ViewBindings.findChildViewById(rootView, id);
      if (forYouArticleListItemChannelBlogger == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemDate;
      TextView forYouArticleListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (forYouArticleListItemDate == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemOverflow;
      ImageButton forYouArticleListItemOverflow = ViewBindings.findChildViewById(rootView, id);
      if (forYouArticleListItemOverflow == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemThumbnail;
      ImageView forYouArticleListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (forYouArticleListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.forYouArticleListItemTitle;
      TextView forYouArticleListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (forYouArticleListItemTitle == null) {
        break missingId;
      }

      // No lookup is needed because this is the view bind was given; the cast throws
      // ClassCastException if that view is not a LinearLayout.
      LinearLayout rootForYouArticle = (LinearLayout) rootView;

      id = R.id.thumbnailCardview;
      MaterialCardView thumbnailCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardview == null) {
        break missingId;
      }

      return new ForyouVerticalArticleListItemBinding((LinearLayout) rootView,
          forYouArticleListItem60, forYouArticleListItemChannel, forYouArticleListItemChannelBlogger,
          forYouArticleListItemDate, forYouArticleListItemOverflow, forYouArticleListItemThumbnail,
          forYouArticleListItemTitle, rootForYouArticle, thumbnailCardview);
    }
    // getResourceName converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
