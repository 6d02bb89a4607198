/*
 * Binds a layout whose LinearLayout root contains a RecyclerView and a SwipeRefreshLayout, and
 * exposes both as typed fields. The inflate overloads load R.layout.fragment_foryou and pass the
 * root to bind. bind resolves the recycler view and then the refresh layout, and throws an
 * exception naming the first id not found.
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

public final class FragmentForyouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView forYouRecyclerView;

  @NonNull
  public final SwipeRefreshLayout forYouSwipeRefreshLayout;

  /**
   * This constructor is public and performs no lookup or checks, so code that calls it directly
   * must supply non-null views itself; bind is the path that verifies them.
   */
  public FragmentForyouBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView forYouRecyclerView,
      @NonNull SwipeRefreshLayout forYouSwipeRefreshLayout) {
    this.rootView = rootView;
    this.forYouRecyclerView = forYouRecyclerView;
    this.forYouSwipeRefreshLayout = forYouSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflater returns the root itself, which is what bind
    // must search.
    View root = inflater.inflate(R.layout.fragment_foryou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForyouBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // If both views are absent, id is left as R.id.forYouRecyclerView and the message names that
      // view, because it is checked first.
      id = R.id.forYouRecyclerView;
      RecyclerView forYouRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (forYouRecyclerView == null) {
        break missingId;
      }

      id = R.id.forYouSwipeRefreshLayout;
      SwipeRefreshLayout forYouSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (forYouSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new FragmentForyouBinding((LinearLayout) rootView, forYouRecyclerView,
          forYouSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
