/*
 * Binds the video list item layout: a ConstraintLayout root with one required WebView exposed as
 * webViewIndex. Inflation routes through bind, which returns the binding or throws naming
 * webViewIndex when the web view is missing.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class IndexItemVideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewIndex;

  private IndexItemVideoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewIndex) {
    this.rootView = rootView;
    this.webViewIndex = webViewIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params; the addView below attaches when
    // requested.
    View root = inflater.inflate(R.layout.index_item_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemVideoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only webViewIndex is required, so any break reports that id.
    missingId: {
      id = R.id.webViewIndex;
      WebView webViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (webViewIndex == null) {
        break missingId;
      }

      // ClassCastException here unless the root is a ConstraintLayout, even though the web view
      // was found.
      return new IndexItemVideoListItemBinding((ConstraintLayout) rootView, webViewIndex);
    }
    // The stored id becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
