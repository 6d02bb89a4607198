package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.subscription_category_item, one package category card. Only the LinearLayout
 * root is held; SubscriptionCategoryViewHolder finds the children itself.
 */
public final class SubscriptionCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SubscriptionCategoryItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
