/*
 * Keeps the views of a numbered article row: index number, title, channel, thumbnail, menu button
 * and an inner container. The caller hands in every view, and each is stored unchanged.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.index_item_numbered_article, as the home list's adapter looks them up.
 */
public final class IndexItemNumberedArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView indexView;

  @NonNull
  public final ImageButton menuButton;

  /**
   * An inner ConstraintLayout separate from rootView; this class does nothing to link the two.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Seven arguments in field order; the three TextViews share a type, so swapping channelView,
   * indexView and titleView compiles but puts text in the wrong place.
   */
  public IndexItemNumberedArticleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView channelView, @NonNull ImageView thumbnailView, @NonNull TextView indexView, @NonNull ImageButton menuButton, @NonNull ConstraintLayout itemContainer, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.channelView = channelView;
    this.thumbnailView = thumbnailView;
    this.indexView = indexView;
    this.menuButton = menuButton;
    this.itemContainer = itemContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
