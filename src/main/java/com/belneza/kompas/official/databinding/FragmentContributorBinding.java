/*
 * Gives typed access to the fragment_contributor layout, a LinearLayout root holding a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree and passes it to bind, which
 * checks the two ids in order and throws NullPointerException naming the first one it cannot find.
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

public final class FragmentContributorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView authorRecyclerView;

  @NonNull
  public final SwipeRefreshLayout authorSwipeRefresh;

  /**
   * Public, so a caller may also build an instance from views it already holds; nothing here
   * checks them the way bind does.
   */
  public FragmentContributorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView authorRecyclerView,
      @NonNull SwipeRefreshLayout authorSwipeRefresh) {
    this.rootView = rootView;
    this.authorRecyclerView = authorRecyclerView;
    this.authorSwipeRefresh = authorSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If authorRecyclerView is missing, the break leaves id set to it and authorSwipeRefresh is
    // never searched.
    missingId: {
      id = R.id.authorRecyclerView;
      RecyclerView authorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (authorRecyclerView == null) {
        break missingId;
      }

      id = R.id.authorSwipeRefresh;
      SwipeRefreshLayout authorSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (authorSwipeRefresh == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentContributorBinding((LinearLayout) rootView, authorRecyclerView,
          authorSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
