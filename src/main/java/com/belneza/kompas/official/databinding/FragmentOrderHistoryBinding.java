/*
 * Wraps the order history layout: a chip group for filtering above a list held in a
 * pull-to-refresh. Callers either build it from views they found themselves or call inflate, which
 * creates the layout and looks the three views up.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of R.layout.fragment_order_history: the service chips, and the transactions inside their pull-to-refresh.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup filterOrderHistoryGroup;

  @NonNull
  public final SwipeRefreshLayout orderHistorySRL;

  @NonNull
  public final RecyclerView orderHistoryRV;

  public FragmentOrderHistoryBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup filterOrderHistoryGroup, @NonNull SwipeRefreshLayout orderHistorySRL, @NonNull RecyclerView orderHistoryRV) {
    this.rootView = rootView;
    this.filterOrderHistoryGroup = filterOrderHistoryGroup;
    this.orderHistorySRL = orderHistorySRL;
    this.orderHistoryRV = orderHistoryRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself and uses parent only for
    // layout params, so the cast to LinearLayout applies to the layout's top view.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_order_history, parent, false);
    // Attaching needs both the flag and a parent; with a null parent the flag is ignored and the
    // root stays detached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Each child is found with findViewById on the new root and cast to its field's type.
    return new FragmentOrderHistoryBinding(root, (ChipGroup) root.findViewById(R.id.filterOrderHistoryGroup), (SwipeRefreshLayout) root.findViewById(R.id.orderHistorySRL), (RecyclerView) root.findViewById(R.id.orderHistoryRV));
  }
}
