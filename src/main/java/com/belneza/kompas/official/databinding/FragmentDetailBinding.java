/*
 * Wraps fragment_detail so callers reach its list and refresh views without id lookups. inflate
 * builds the tree with fragment_detail and hands the root to bind, which checks
 * detailRootRecyclerView before detailRootSwipeRefreshLayout and throws NullPointerException
 * naming the first one absent.
 */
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
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

/**
 * Binding for fragment_detail: a required RecyclerView and SwipeRefreshLayout under a ConstraintLayout
 * root.
 */
public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailRootRecyclerView;

  @NonNull
  public final SwipeRefreshLayout detailRootSwipeRefreshLayout;

  /**
   * Public, so an instance can also be built directly from views the caller holds, skipping bind's
   * presence checks.
   */
  public FragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailRootRecyclerView,
      @NonNull SwipeRefreshLayout detailRootSwipeRefreshLayout) {
    this.rootView = rootView;
    this.detailRootRecyclerView = detailRootRecyclerView;
    this.detailRootSwipeRefreshLayout = detailRootSwipeRefreshLayout;
  }

  /**
   * Returns the stored root with its ConstraintLayout type, narrowing ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the layout's top view even
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the missing view, skipping any
    // later lookups.
    missingId: {
      id = R.id.detailRootRecyclerView;
      RecyclerView detailRootRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRootRecyclerView == null) {
        break missingId;
      }

      id = R.id.detailRootSwipeRefreshLayout;
      SwipeRefreshLayout detailRootSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailRootSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise ClassCastException.
      return new FragmentDetailBinding((ConstraintLayout) rootView, detailRootRecyclerView,
          detailRootSwipeRefreshLayout);
    }
    // The numeric id is resolved to its resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
