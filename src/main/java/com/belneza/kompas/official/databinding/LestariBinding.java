package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_lestari: the sustainability pillar list and the partner logo.
 */
public final class LestariBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lestariRecyclerView;

  @NonNull
  public final View partnerLogoContainer;

  @NonNull
  public final ImageView partnerLogoImage;

  public LestariBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView lestariRecyclerView, @NonNull View partnerLogoContainer, @NonNull ImageView partnerLogoImage) {
    this.rootView = rootView;
    this.lestariRecyclerView = lestariRecyclerView;
    this.partnerLogoContainer = partnerLogoContainer;
    this.partnerLogoImage = partnerLogoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
