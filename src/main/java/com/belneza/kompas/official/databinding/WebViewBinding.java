package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_webview, a WebView root used for video and embedded blocks.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  public WebViewBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }
}
