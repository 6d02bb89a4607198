/*
 * Holds the views of fragment_menu_list: a LinearLayout root with a RecyclerView and a
 * SwipeRefreshLayout. inflate inflates that layout and sends its root to bind, which resolves both
 * children by id. If either is absent, bind throws naming it; otherwise the returned holder keeps
 * final references to the root and both views.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuListRootRecyclerView;

  @NonNull
  public final SwipeRefreshLayout menuListRootSwipeRefreshLayout;

  private FragmentMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menuListRootRecyclerView,
      @NonNull SwipeRefreshLayout menuListRootSwipeRefreshLayout) {
    this.rootView = rootView;
    this.menuListRootRecyclerView = menuListRootRecyclerView;
    this.menuListRootSwipeRefreshLayout = menuListRootSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view so bind can cast it; parent only
    // lends layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Each lookup records its id first; if a lookup returns null, the break carries that id to the
    // error message after the block.
    missingId: {
      id = R.id.menu_list_root_recycler_view;
      RecyclerView menuListRootRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuListRootRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_list_root_swipe_refresh_layout;
      SwipeRefreshLayout menuListRootSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuListRootSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root class would throw
      // ClassCastException here.
      return new FragmentMenuListBinding((LinearLayout) rootView, menuListRootRecyclerView,
          menuListRootSwipeRefreshLayout);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
