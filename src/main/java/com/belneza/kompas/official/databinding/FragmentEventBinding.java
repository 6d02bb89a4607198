/*
 * Inflates the event list screen, whose root is a SwipeRefreshLayout, and keeps a RecyclerView and
 * a SwipeRefreshLayout found under it. The holder attaches no refresh listener or adapter, so
 * wiring them is left to the caller.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.fragment_event, the event list screen: the list inside its pull-to-refresh.
 */
public final class FragmentEventBinding implements ViewBinding {
  /**
   * Typed SwipeRefreshLayout, the same type as eventSwipeRefresh, so getRoot already returns a
   * refresh layout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final SwipeRefreshLayout eventSwipeRefresh;

  public FragmentEventBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView eventRecyclerView, @NonNull SwipeRefreshLayout eventSwipeRefresh) {
    this.rootView = rootView;
    this.eventRecyclerView = eventRecyclerView;
    this.eventSwipeRefresh = eventSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to the inflater. A root that is not a SwipeRefreshLayout throws
    // ClassCastException here.
    SwipeRefreshLayout root = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_event, parent, attachToParent);
    // View.findViewById also matches the view it is called on. If the root itself carries
    // R.id.eventSwipeRefresh, the root and eventSwipeRefresh are the same object.
    return new FragmentEventBinding(root, (RecyclerView) root.findViewById(R.id.eventRecyclerView), (SwipeRefreshLayout) root.findViewById(R.id.eventSwipeRefresh));
  }
}
