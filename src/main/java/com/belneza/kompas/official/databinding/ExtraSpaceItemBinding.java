package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.extra_space_item, as the home list's adapter looks them up.
 */
public final class ExtraSpaceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ExtraSpaceItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
