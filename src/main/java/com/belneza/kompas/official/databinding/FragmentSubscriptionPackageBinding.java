/*
 * Wraps the subscription-package layout, whose RelativeLayout root holds a RecyclerView and a
 * SwipeRefreshLayout. Inflate builds fragment_subscription_package and hands its root to bind.
 * bind checks the two children in order and stops at the first one that is missing. When both are
 * found, it casts the root and passes all three views to the private constructor. The final fields
 * then tie the binding to that one view tree.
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

public final class FragmentSubscriptionPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView subscriptionPackageRecyclerView;

  @NonNull
  public final SwipeRefreshLayout subscriptionPackageSwipeRefreshLayout;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private FragmentSubscriptionPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView subscriptionPackageRecyclerView,
      @NonNull SwipeRefreshLayout subscriptionPackageSwipeRefreshLayout) {
    this.rootView = rootView;
    this.subscriptionPackageRecyclerView = subscriptionPackageRecyclerView;
    this.subscriptionPackageSwipeRefreshLayout = subscriptionPackageSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and the optional attach below is done manually.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_subscription_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view error leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionPackageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the throw below.
    int id;
    // A break exits this labeled block with id holding the ID that failed. Success returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.subscription_package_recyclerView;
      // The view with this ID must be a RecyclerView or a subclass of it, or the assignment throws
      // ClassCastException.
      RecyclerView subscriptionPackageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackageRecyclerView == null) {
        break missingId;
      }

      id = R.id.subscription_package_swipeRefreshLayout;
      SwipeRefreshLayout subscriptionPackageSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackageSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentSubscriptionPackageBinding((RelativeLayout) rootView,
          subscriptionPackageRecyclerView, subscriptionPackageSwipeRefreshLayout);
    }
    // Gives the message the package:type/entry name of the failing ID instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
