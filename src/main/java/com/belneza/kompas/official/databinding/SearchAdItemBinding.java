/*
 * Inflates the ad row and exposes only its LinearLayout root, since the binding looks up no child
 * of the layout.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_banner_ad, the row a prepared banner ad view is placed into.
 */
public final class SearchAdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public SearchAdItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Inflated unattached, with parent used only for layout params and allowed to be null;
    // attaching the root stays with the caller.
    return new SearchAdItemBinding((LinearLayout) inflater.inflate(R.layout.detail_item_banner_ad, parent, false));
  }
}
