/*
 * Wraps the short_video_detail_item layout, a FrameLayout holding a WebView and a ProgressBar, and
 * exposes both as final fields. Inflation adds the view to parent by hand after inflating so bind
 * sees the FrameLayout itself. bind checks the WebView first, then the progress bar, and throws
 * naming the first ID it cannot find.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class ShortVideoDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgressbar;

  private ShortVideoDetailItemBinding(@NonNull FrameLayout rootView, @NonNull WebView webview,
      @NonNull ProgressBar webviewProgressbar) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewProgressbar = webviewProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.short_video_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only on the failure path, right before each break, so it is always set
      // when the code after the block reads it; on success it is never read.
      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }

      // Searched only after the WebView is found, so a layout missing both views reports only
      // webview.
      ProgressBar webviewProgressbar = ViewBindings.findChildViewById(rootView, R.id.webview_progressbar);
      if (webviewProgressbar == null) {
        id = R.id.webview_progressbar;
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ShortVideoDetailItemBinding((FrameLayout) rootView, webview, webviewProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
