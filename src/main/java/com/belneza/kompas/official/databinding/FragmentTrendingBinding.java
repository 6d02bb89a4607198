/*
 * Binds the views of the fragment_trending layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the tree and passes it to bind. bind looks up the recycler and then the
 * swipe-refresh layout among the root's descendants. The first one not found stops the lookup, and
 * its resource name goes into the thrown exception.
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

@SuppressWarnings("UnusedDeclaration")
public final class FragmentTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView trendingRecyclerView;

  @NonNull
  public final SwipeRefreshLayout trendingRootSwipeRefreshLayout;

  /**
   * Stores the views as given; unlike bind, it runs no id checks, so a caller can build a binding
   * from views that were never looked up.
   */
  public FragmentTrendingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView trendingRecyclerView,
      @NonNull SwipeRefreshLayout trendingRootSwipeRefreshLayout) {
    this.rootView = rootView;
    this.trendingRecyclerView = trendingRecyclerView;
    this.trendingRootSwipeRefreshLayout = trendingRootSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the inflated view is added to it
   * directly; otherwise it only lends layout parameters.
   */
  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.trendingRecyclerView;
      RecyclerView trendingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingRecyclerView == null) {
        break missingId;
      }

      id = R.id.trendingRootSwipeRefreshLayout;
      // This swipe-refresh layout is a descendant, not the root, so it is searched like any other
      // child. If both views are missing, the message names trendingRecyclerView, the first one
      // checked.
      SwipeRefreshLayout trendingRootSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendingRootSwipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentTrendingBinding((LinearLayout) rootView, trendingRecyclerView,
          trendingRootSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
