/*
 * Holds fifteen views of the article head besides its LinearLayout root. They are three
 * ConstraintLayouts, four ImageViews, five TextViews, one more LinearLayout, a MaterialCardView
 * and an ImageButton. The caller finds every one and hands it to the constructor, which stores
 * each unchanged in a public final field.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds R.layout.detail_item_top_info, the article head: title, publish line, contributors and the header image.
 */
public final class TopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout channelLogoLayout;

  @NonNull
  public final ImageView imageZoomButton;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView contributorAvatar;

  @NonNull
  public final ConstraintLayout contributorLayout;

  @NonNull
  public final TextView contributorName;

  @NonNull
  public final TextView publishInfo;

  @NonNull
  public final MaterialCardView kataNetizenLabel;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView imageAuthor;

  @NonNull
  public final TextView imageDescription;

  /**
   * The binding's second LinearLayout; getRoot returns rootView, not this one.
   */
  @NonNull
  public final LinearLayout imageInfoLayout;

  /**
   * The only ImageButton here, while imageZoomButton is a plain ImageView, so code that casts or
   * styles them must follow these types.
   */
  @NonNull
  public final ImageButton imageInfoToggle;

  @NonNull
  public final TextView title;

  /**
   * Same-typed parameters can be swapped without a compile error, so callers must keep this exact
   * order: root, channelLogoLayout, imageZoomButton, imageLayout, channelLogo, contributorAvatar,
   * contributorLayout, contributorName, publishInfo, kataNetizenLabel, mainImage, imageAuthor,
   * imageDescription, imageInfoLayout, imageInfoToggle, title.
   */
  public TopInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout channelLogoLayout, @NonNull ImageView imageZoomButton, @NonNull ConstraintLayout imageLayout, @NonNull ImageView channelLogo, @NonNull ImageView contributorAvatar, @NonNull ConstraintLayout contributorLayout, @NonNull TextView contributorName, @NonNull TextView publishInfo, @NonNull MaterialCardView kataNetizenLabel, @NonNull ImageView mainImage, @NonNull TextView imageAuthor, @NonNull TextView imageDescription, @NonNull LinearLayout imageInfoLayout, @NonNull ImageButton imageInfoToggle, @NonNull TextView title) {
    this.rootView = rootView;
    this.channelLogoLayout = channelLogoLayout;
    this.imageZoomButton = imageZoomButton;
    this.imageLayout = imageLayout;
    this.channelLogo = channelLogo;
    this.contributorAvatar = contributorAvatar;
    this.contributorLayout = contributorLayout;
    this.contributorName = contributorName;
    this.publishInfo = publishInfo;
    this.kataNetizenLabel = kataNetizenLabel;
    this.mainImage = mainImage;
    this.imageAuthor = imageAuthor;
    this.imageDescription = imageDescription;
    this.imageInfoLayout = imageInfoLayout;
    this.imageInfoToggle = imageInfoToggle;
    this.title = title;
  }

  /**
   * Returns the first constructor argument, narrowed to LinearLayout from ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
