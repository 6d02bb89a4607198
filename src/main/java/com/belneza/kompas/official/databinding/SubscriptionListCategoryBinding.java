package com.belneza.kompas.official.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.subscription_list_category_item: the strip of package categories in its
 * container. SubscriptionAdapter looks the list up and passes both in.
 */
public final class SubscriptionListCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView list;

  public SubscriptionListCategoryBinding(@NonNull RelativeLayout container,
      @NonNull RecyclerView list) {
    this.container = container;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return container;
  }
}
