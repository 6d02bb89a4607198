package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_melsadex_ad_rectangle: the in-read ad root and the container the ad goes into.
 */
public final class MelsadexAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout adRoot;

  public MelsadexAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView, @NonNull LinearLayout adRoot) {
    this.rootView = rootView;
    this.adView = adView;
    this.adRoot = adRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
