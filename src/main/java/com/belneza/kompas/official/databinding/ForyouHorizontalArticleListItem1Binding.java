/*
 * Wraps the foryou_horizontal_article_list_item1 layout, exposing channel and title texts, a
 * thumbnail image inside a card, a guideline and the root. inflate builds the tree and passes its
 * root to bind. bind looks up each child by id and throws a NullPointerException naming the first
 * one missing. getRoot and articleListItemRoot return the same ConstraintLayout.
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

public final class ForyouHorizontalArticleListItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleListItemChannel;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout articleListItemRoot;

  @NonNull
  public final ImageView articleListItemThumbnail;

  @NonNull
  public final TextView articleListItemTitle;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final MaterialCardView thumbnailCardview;

  private ForyouHorizontalArticleListItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleListItemChannel, @NonNull ConstraintLayout articleListItemRoot,
      @NonNull ImageView articleListItemThumbnail, @NonNull TextView articleListItemTitle,
      @NonNull Guideline guideline75, @NonNull MaterialCardView thumbnailCardview) {
    this.rootView = rootView;
    this.articleListItemChannel = articleListItemChannel;
    this.articleListItemRoot = articleListItemRoot;
    this.articleListItemThumbnail = articleListItemThumbnail;
    this.articleListItemTitle = articleListItemTitle;
    this.guideline75 = guideline75;
    this.thumbnailCardview = thumbnailCardview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForyouHorizontalArticleListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForyouHorizontalArticleListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView when requested, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.foryou_horizontal_article_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForyouHorizontalArticleListItem1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the missing view. Order is channel,
    // thumbnail, title, guideline, card; for example, a missing title skips the guideline and card
    // lookups and reports article_list_item_title.
    missingId: {
      id = R.id.article_list_item_channel;
      TextView articleListItemChannel = ViewBindings.findChildViewById(rootView, id);
      if (articleListItemChannel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only the root's
      // children. A root that is not a ConstraintLayout throws ClassCastException here, after the
      // channel lookup but before the others.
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

      id = R.id.guideline75;
      Guideline guideline75 = ViewBindings.findChildViewById(rootView, id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.thumbnail_cardview;
      MaterialCardView thumbnailCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardview == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the same root instance fills both rootView
      // and articleListItemRoot.
      return new ForyouHorizontalArticleListItem1Binding((ConstraintLayout) rootView,
          articleListItemChannel, articleListItemRoot, articleListItemThumbnail,
          articleListItemTitle, guideline75, thumbnailCardview);
    }
    // Runs only after a break and turns the stored id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
