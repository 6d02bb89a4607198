/*
 * Wraps the views of the fragment_topikpilihan_sublist layout so callers reach them through typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up the one child by id and reuses the root itself as the swipe-refresh
 * field. If the child is absent, it throws a NullPointerException naming it.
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

@SuppressWarnings("UnusedDeclaration")
public final class FragmentTopikpilihanSublistBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout topilSubListLinearRoot;

  /**
   * Holds the same object as rootView; the root is exposed a second time under its own layout id.
   */
  @NonNull
  public final SwipeRefreshLayout topilSubListRootSwipeRefresh;

  private FragmentTopikpilihanSublistBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout topilSubListLinearRoot,
      @NonNull SwipeRefreshLayout topilSubListRootSwipeRefresh) {
    this.rootView = rootView;
    this.topilSubListLinearRoot = topilSubListLinearRoot;
    this.topilSubListRootSwipeRefresh = topilSubListRootSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopikpilihanSublistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view by hand. Passing attachToParent true with a null parent fails in addView.
   */
  @NonNull
  public static FragmentTopikpilihanSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topikpilihan_sublist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopikpilihanSublistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.topilSubListLinearRoot;
      LinearLayout topilSubListLinearRoot = ViewBindings.findChildViewById(rootView, id);
      if (topilSubListLinearRoot == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id would never match;
      // the root is cast and reused instead.
      SwipeRefreshLayout topilSubListRootSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentTopikpilihanSublistBinding((SwipeRefreshLayout) rootView,
          topilSubListLinearRoot, topilSubListRootSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
