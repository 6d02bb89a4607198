/*
 * Binds a layout whose LinearLayout root contains a RecyclerView and a SwipeRefreshLayout, and
 * exposes both as typed fields. The inflate overloads load R.layout.fragment_interaction and pass
 * the root to bind. bind resolves the recycler view and then the refresh layout, and throws an
 * exception naming the first one missing.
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

public final class FragmentInteractionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView interactionRootRecyclerView;

  @NonNull
  public final SwipeRefreshLayout interactionRootSwipeRefreshLayout;

  /**
   * Private, so bind is the only path that builds an instance, and it does so only after both
   * lookups have succeeded.
   */
  private FragmentInteractionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView interactionRootRecyclerView,
      @NonNull SwipeRefreshLayout interactionRootSwipeRefreshLayout) {
    this.rootView = rootView;
    this.interactionRootRecyclerView = interactionRootRecyclerView;
    this.interactionRootSwipeRefreshLayout = interactionRootSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the inflated root itself; addView below
    // performs the attach when it is requested.
    View root = inflater.inflate(R.layout.fragment_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // If both views are absent, the message names interactionRootRecyclerView, because it is
      // checked first.
      id = R.id.interactionRootRecyclerView;
      RecyclerView interactionRootRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interactionRootRecyclerView == null) {
        break missingId;
      }

      id = R.id.interactionRootSwipeRefreshLayout;
      SwipeRefreshLayout interactionRootSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactionRootSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new FragmentInteractionBinding((LinearLayout) rootView, interactionRootRecyclerView,
          interactionRootSwipeRefreshLayout);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
