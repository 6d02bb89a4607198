/*
 * Holds typed references to the views of the fragment_kolom_list layout: a LinearLayout root
 * containing an ads RelativeLayout, a RecyclerView and a SwipeRefreshLayout. The inflate overloads
 * inflate the layout and hand its root to bind, and callers with an already inflated root can call
 * bind directly. bind finds each required child by id and either builds the holder or throws,
 * naming the first id it could not find.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentKolomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsViewKolomMenu;

  @NonNull
  public final RecyclerView kolomListRootRecyclerView;

  @NonNull
  public final SwipeRefreshLayout kolomListRootSwipeRefreshLayout;

  private FragmentKolomListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adsViewKolomMenu, @NonNull RecyclerView kolomListRootRecyclerView,
      @NonNull SwipeRefreshLayout kolomListRootSwipeRefreshLayout) {
    this.rootView = rootView;
    this.adsViewKolomMenu = adsViewKolomMenu;
    this.kolomListRootRecyclerView = kolomListRootRecyclerView;
    this.kolomListRootSwipeRefreshLayout = kolomListRootSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKolomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKolomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root rather than
    // parent; parent only supplies layout parameters here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_kolom_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKolomListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in a fixed order, so if several views are missing only the first is
    // reported, starting with the ads view.
    missingId: {
      id = R.id.ads_view_kolom_menu;
      RelativeLayout adsViewKolomMenu = ViewBindings.findChildViewById(rootView, id);
      if (adsViewKolomMenu == null) {
        break missingId;
      }

      id = R.id.kolom_list_root_recycler_view;
      RecyclerView kolomListRootRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kolomListRootRecyclerView == null) {
        break missingId;
      }

      id = R.id.kolom_list_root_swipe_refresh_layout;
      SwipeRefreshLayout kolomListRootSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (kolomListRootSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new FragmentKolomListBinding((LinearLayout) rootView, adsViewKolomMenu,
          kolomListRootRecyclerView, kolomListRootSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
