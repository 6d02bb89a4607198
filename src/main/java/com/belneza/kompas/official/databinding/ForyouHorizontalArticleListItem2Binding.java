/*
 * Wraps the foryou_horizontal_article_list_item2 layout, exposing a title, a thumbnail image
 * inside a card, a guideline and the root, with no channel text. inflate builds the tree and
 * passes its root to bind. bind looks up each child by id and throws a NullPointerException naming
 * the first one missing. getRoot and articleListItemRoot return the same ConstraintLayout.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ForyouHorizontalArticleListItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout articleListItemRoot;

  @NonNull
  public final ImageView articleListItemThumbnail;

  @NonNull
  public final TextView articleListItemTitle;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final MaterialCardView thumbnailCardview;

  private ForyouHorizontalArticleListItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleListItemRoot,
      @NonNull ImageView articleListItemThumbnail, @NonNull TextView articleListItemTitle,
      @NonNull Guideline guideline25, @NonNull MaterialCardView thumbnailCardview) {
    this.rootView = rootView;
    this.articleListItemRoot = articleListItemRoot;
    this.articleListItemThumbnail = articleListItemThumbnail;
    this.articleListItemTitle = articleListItemTitle;
    this.guideline25 = guideline25;
    this.thumbnailCardview = thumbnailCardview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForyouHorizontalArticleListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForyouHorizontalArticleListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's root. addView attaches it when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.foryou_horizontal_article_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForyouHorizontalArticleListItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check. After this, each lookup stores its id
      // first. For example, a missing guideline25 leaves id at that guideline and skips the card
      // lookup.
      ConstraintLayout articleListItemRoot = (ConstraintLayout) rootView;

      id = R.id.article_list_item_thumbnail;
      ImageView articleListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (articleListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.article_list_item_title;
      TextView articleListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleListItemTitle == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.thumbnail_cardview;
      MaterialCardView thumbnailCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the same root instance fills both rootView
      // and articleListItemRoot.
      return new ForyouHorizontalArticleListItem2Binding((ConstraintLayout) rootView,
          articleListItemRoot, articleListItemThumbnail, articleListItemTitle, guideline25,
          thumbnailCardview);
    }
    // Runs only after a break and converts the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
