/*
 * Binds a layout with a SwipeRefreshLayout, a RecyclerView and a ProgressBar under a FrameLayout
 * root. Both inflate overloads build the views unattached and delegate to bind. bind looks up the
 * three children by id and either returns the binding or throws naming the first one missing.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.article_tag, an article list that can be pulled to refresh, with its loading view.
 */
public final class ArticleTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loadingView;

  public ArticleTagBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // This overload never attaches to parent; the three-argument overload adds the root in the
    // same call.
    return bind(inflater.inflate(R.layout.article_tag, parent, false));
  }

  @NonNull
  public static ArticleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation stays unattached even when attaching. That way the parent's layout params are
    // applied and bind receives the layout's own root, not parent, which inflate would return with
    // attachToRoot true.
    View root = inflater.inflate(R.layout.article_tag, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTagBinding bind(@NonNull View rootView) {
    int id;
    // The order is swipeRefresh, recyclerView, loadingView. A break leaves id on the first view
    // that was not found, and that id is named in the exception.
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new ArticleTagBinding((FrameLayout) rootView, swipeRefresh, recyclerView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
