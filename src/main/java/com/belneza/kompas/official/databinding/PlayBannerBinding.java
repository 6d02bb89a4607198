package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_play_banner, the quiz campaign banner under the article.
 */
public final class PlayBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final ImageView ivCampaignImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  public PlayBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayIcon, @NonNull ConstraintLayout viewBackground, @NonNull ImageView ivCampaignImage, @NonNull TextView tvDate, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.viewBackground = viewBackground;
    this.ivCampaignImage = ivCampaignImage;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
