/*
 * Binds a layout whose LinearLayout root contains an extended floating action button, a
 * RecyclerView and a SwipeRefreshLayout, and exposes each one as a typed field. The inflate
 * overloads load R.layout.fragment_index and hand the root to bind. bind checks the button, then
 * the list, then the refresh layout. It returns a fully populated instance or throws an exception
 * naming the first missing id.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No click handling is set up here, so the caller attaches its own listener to the button.
   */
  @NonNull
  public final ExtendedFloatingActionButton indexRefreshFAB;

  @NonNull
  public final RecyclerView indexRootRecyclerView;

  @NonNull
  public final SwipeRefreshLayout indexRootSwipeRefreshLayout;

  private FragmentIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton indexRefreshFAB,
      @NonNull RecyclerView indexRootRecyclerView,
      @NonNull SwipeRefreshLayout indexRootSwipeRefreshLayout) {
    this.rootView = rootView;
    this.indexRefreshFAB = indexRefreshFAB;
    this.indexRootRecyclerView = indexRootRecyclerView;
    this.indexRootSwipeRefreshLayout = indexRootSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens afterwards, so the
    // returned view is the inflated root.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, if the button is present but the
      // recycler view is absent, id ends as R.id.indexRootRecyclerView and the message names that
      // view.
      id = R.id.indexRefreshFAB;
      // A view with this id but a different class fails with ClassCastException at this assignment
      // instead of yielding null.
      ExtendedFloatingActionButton indexRefreshFAB = ViewBindings.findChildViewById(rootView, id);
      if (indexRefreshFAB == null) {
        break missingId;
      }

      id = R.id.indexRootRecyclerView;
      RecyclerView indexRootRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (indexRootRecyclerView == null) {
        break missingId;
      }

      id = R.id.indexRootSwipeRefreshLayout;
      SwipeRefreshLayout indexRootSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexRootSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new FragmentIndexBinding((LinearLayout) rootView, indexRefreshFAB,
          indexRootRecyclerView, indexRootSwipeRefreshLayout);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
