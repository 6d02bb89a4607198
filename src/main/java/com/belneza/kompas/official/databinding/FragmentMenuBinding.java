/*
 * Wraps the fragment_menu layout: a RelativeLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. Instances come either from inflate, which inflates the layout and calls
 * bind, or from bind on an existing root, which finds both children by id and throws naming the
 * first one missing.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final SwipeRefreshLayout menuSwipeRefreshLayout;

  /**
   * Unlike the lookup path in bind, this constructor is public, so a caller holding the three
   * views can build the holder directly without any id checks.
   */
  public FragmentMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView menuRecyclerView,
      @NonNull SwipeRefreshLayout menuSwipeRefreshLayout) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
    this.menuSwipeRefreshLayout = menuSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind always gets the RelativeLayout root; a true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; the recycler view is
    // checked first and is reported even if both are missing.
    missingId: {
      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_swipe_refresh_layout;
      SwipeRefreshLayout menuSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuSwipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new FragmentMenuBinding((RelativeLayout) rootView, menuRecyclerView,
          menuSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
