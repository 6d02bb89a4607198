/*
 * Inflates or binds the full screen web view layout, finding its progress bar and WebView and
 * throwing at once if either is missing. bind is the only caller of the private constructor.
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

/**
 * Binds R.layout.full_screen_webview: the page and its loading bar.
 */
public final class FullScreenWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FullScreenWebviewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Never attaches to parent; parent only supplies layout params, and the caller adds the root
    // itself where needed.
    return bind(inflater.inflate(R.layout.full_screen_webview, parent, false));
  }

  @NonNull
  public static FullScreenWebviewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception names whichever view was not found:
    // progressBar if the first lookup fails, or webView if only the second does.
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar != null) {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
        return new FullScreenWebviewBinding((FrameLayout) rootView, progressBar, webView);
      }
    }
    // Reached when either lookup returned null; getResourceName gives the id's name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
