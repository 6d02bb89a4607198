/*
 * Wraps the chosen-topics layout, whose root is itself a SwipeRefreshLayout containing a
 * LinearLayout. Inflate builds fragment_topikpilihan and passes its root to bind. bind performs
 * one ID lookup, for the inner LinearLayout, and gets the refresh layout by casting the root. As a
 * result, rootView and topilRootSwipeRefreshLayout always refer to the same object.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentTopikpilihanBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout topilLinearRoot;

  @NonNull
  public final SwipeRefreshLayout topilRootSwipeRefreshLayout;

  /**
   * Private, so only bind creates instances. It receives the root twice: once as rootView and once
   * as topilRootSwipeRefreshLayout.
   */
  private FragmentTopikpilihanBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout topilLinearRoot, @NonNull SwipeRefreshLayout topilRootSwipeRefreshLayout) {
    this.rootView = rootView;
    this.topilLinearRoot = topilLinearRoot;
    this.topilRootSwipeRefreshLayout = topilRootSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopikpilihanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopikpilihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches by hand only on request. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_topikpilihan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopikpilihanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in the throw below.
    int id;
    // A break exits this labeled block with id holding the failed ID. Only the LinearLayout lookup
    // can break out.
    missingId: {
      id = R.id.topil_linearRoot;
      LinearLayout topilLinearRoot = ViewBindings.findChildViewById(rootView, id);
      if (topilLinearRoot == null) {
        break missingId;
      }

      // No lookup is made here, because the refresh layout is the root itself. It therefore can
      // never be reported missing, but a root of another class throws ClassCastException.
      SwipeRefreshLayout topilRootSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Both the first and third arguments are the same root view, so the binding exposes it under
      // two names.
      return new FragmentTopikpilihanBinding((SwipeRefreshLayout) rootView, topilLinearRoot,
          topilRootSwipeRefreshLayout);
    }
    // getResourceName turns the ID into its package:type/entry text, so the message names the
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
