package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.fragment_detail, the article screen: its list of article rows inside the pull-to-refresh layout.
 */
public final class DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailRootRecyclerView;

  @NonNull
  public final SwipeRefreshLayout detailRootSwipeRefreshLayout;

  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView detailRootRecyclerView, @NonNull SwipeRefreshLayout detailRootSwipeRefreshLayout) {
    this.rootView = rootView;
    this.detailRootRecyclerView = detailRootRecyclerView;
    this.detailRootSwipeRefreshLayout = detailRootSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
