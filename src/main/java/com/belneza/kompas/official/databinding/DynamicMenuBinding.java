/*
 * Pairs a LinearLayout root with the RecyclerView inside it, so one object can carry both once
 * they are found. Nothing here inflates or looks up views.
 */
package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.index_item_dynamic_menu, as the home list's adapter looks them up.
 */
public final class DynamicMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDynamicMenu;

  public DynamicMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDynamicMenu) {
    this.rootView = rootView;
    this.rvDynamicMenu = rvDynamicMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
