/*
 * Binds a layout with a LinearLayout root and eight child views: a text view, a relative layout,
 * three image views, an edit text, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads
 * inflate that layout and pass the root to bind. bind looks up each child by id beneath the root,
 * in declaration order. If all are present it builds the holder; otherwise it throws a
 * NullPointerException carrying the first missing id's name. getRoot returns the root that bind
 * received.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchKeyword;

  @NonNull
  public final RecyclerView searchRootRecyclerView;

  @NonNull
  public final SwipeRefreshLayout searchRootSwipeRefreshLayout;

  /**
   * Private; bind is the only path in, and it passes only views it has already found.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage,
      @NonNull RelativeLayout messageLayout, @NonNull ImageView refresh,
      @NonNull ImageView searchCancel, @NonNull ImageView searchIcon,
      @NonNull EditText searchKeyword, @NonNull RecyclerView searchRootRecyclerView,
      @NonNull SwipeRefreshLayout searchRootSwipeRefreshLayout) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.messageLayout = messageLayout;
    this.refresh = refresh;
    this.searchCancel = searchCancel;
    this.searchIcon = searchIcon;
    this.searchKeyword = searchKeyword;
    this.searchRootRecyclerView = searchRootRecyclerView;
    this.searchRootSwipeRefreshLayout = searchRootSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attach stays false so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the message after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      ImageView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      EditText searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_root_recycler_view;
      RecyclerView searchRootRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRootRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_root_swipe_refresh_layout;
      // The lookup searches the whole subtree, so this view and the RecyclerView are found however
      // deeply they are nested under the root.
      SwipeRefreshLayout searchRootSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRootSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, errorMessage, messageLayout,
          refresh, searchCancel, searchIcon, searchKeyword, searchRootRecyclerView,
          searchRootSwipeRefreshLayout);
    }
    // For example, if error_message and message_layout exist but refresh is absent, the message
    // names refresh and no later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
