/*
 * Wraps the short-list layout, whose RelativeLayout root holds a RecyclerView and a
 * SwipeRefreshLayout. Inflate builds fragment_short_list and passes its root to bind. bind looks
 * up the recycler first and then the refresh layout, stopping at the first one that is missing.
 * When both are found, it casts the root and returns a binding with all three views fixed for its
 * lifetime.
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

public final class FragmentShortListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView shortListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout shortListSwipeRefreshLayout;

  /**
   * Private, so only bind creates instances, with both children already known to be non-null.
   */
  private FragmentShortListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView shortListRecyclerView,
      @NonNull SwipeRefreshLayout shortListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.shortListRecyclerView = shortListRecyclerView;
    this.shortListSwipeRefreshLayout = shortListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches manually only when asked. A true flag requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_short_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the throw below.
    int id;
    // A break leaves this labeled block carrying the failed ID in id. Example: if the layout has
    // the recycler but lacks the refresh layout, id holds R.id.short_list_swipeRefreshLayout when
    // the exception is built.
    missingId: {
      id = R.id.short_list_recyclerView;
      RecyclerView shortListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shortListRecyclerView == null) {
        break missingId;
      }

      id = R.id.short_list_swipeRefreshLayout;
      // The found view's class must match SwipeRefreshLayout, or the assignment throws
      // ClassCastException.
      SwipeRefreshLayout shortListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortListSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentShortListBinding((RelativeLayout) rootView, shortListRecyclerView,
          shortListSwipeRefreshLayout);
    }
    // Converts the numeric ID into its package:type/entry text so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
