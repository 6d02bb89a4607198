/*
 * Holds a ConstraintLayout root with a RecyclerView and a SwipeRefreshLayout, all handed in by
 * whoever builds it; getRoot returns that root.
 */
package com.belneza.kompas.official.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.fragment_appreciation as AppreciationFragment looks them up: the plan list
 * inside its pull-to-refresh layout.
 */
public final class AppreciationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appreciationRV;

  @NonNull
  public final SwipeRefreshLayout appreciationSRL;

  /**
   * Stores the three views as given, without searching rootView for them or checking that they sit
   * under it.
   */
  public AppreciationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appreciationRV, @NonNull SwipeRefreshLayout appreciationSRL) {
    this.rootView = rootView;
    this.appreciationRV = appreciationRV;
    this.appreciationSRL = appreciationSRL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
