/*
 * Wraps one inflated recommendation card by its root alone; it exposes no child views, so callers
 * find any children through getRoot themselves.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_horizontal_article, one card of the horizontal recommendation grid.
 */
public final class HorizontalArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public HorizontalArticleItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Inflates without attaching, with parent giving only layout params, and casts the layout's
    // root to ConstraintLayout; the returned view is not yet inside parent.
    return new HorizontalArticleItemBinding((ConstraintLayout) inflater.inflate(R.layout.detail_item_horizontal_article, parent, false));
  }
}
