/*
 * Wraps the detail_item_table layout, whose root view is itself a WebView, so no child lookups are
 * needed. inflate produces that root, adds it to a parent when asked, and calls bind. bind exposes
 * the same object through both getRoot and webviews.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.R;

public final class DetailItemTableBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webviews;

  public DetailItemTableBinding(@NonNull WebView rootView, @NonNull WebView webviews) {
    this.rootView = rootView;
    this.webviews = webviews;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemTableBinding bind(@NonNull View rootView) {
    // No child search can fail here, so this null check and the cast below are the only ways bind
    // can throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webviews and rootView refer to the same object, so settings applied through either reference
    // reach the single WebView. The cast throws ClassCastException if the root is not a WebView.
    WebView webviews = (WebView) rootView;

    return new DetailItemTableBinding((WebView) rootView, webviews);
  }
}
