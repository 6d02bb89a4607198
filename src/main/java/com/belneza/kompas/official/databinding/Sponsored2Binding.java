/*
 * Holds a sponsor banner's LinearLayout root together with its remark and type TextViews, all
 * found by the caller and handed to the constructor.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_sponsored_2, a sponsor banner with a type line and a remark.
 */
public final class Sponsored2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvType;

  /**
   * tvRemark comes before tvType and both are TextViews, so swapping the arguments still compiles
   * and puts each text in the other's view.
   */
  public Sponsored2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvRemark, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvRemark = tvRemark;
    this.tvType = tvType;
  }

  /**
   * Returns the LinearLayout passed first, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
