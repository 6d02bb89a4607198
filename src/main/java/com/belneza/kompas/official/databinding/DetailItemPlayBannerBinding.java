/*
 * Gives typed, final references to the seven required views of the detail_item_play_banner layout
 * under its LinearLayout root. Both inflate overloads end in bind, which resolves the children one
 * by one in the order the fields are declared. bind stops at the first absent ID and reports it by
 * resource name in a NullPointerException. The constructor is private, so bind is the only way to
 * build an instance, and every field is non-null once an instance exists.
 */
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class DetailItemPlayBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline playBanner30;

  @NonNull
  public final ImageView playBannerIcon;

  @NonNull
  public final ConstraintLayout playBannerLayout;

  @NonNull
  public final ImageView playBannerThumbnail;

  @NonNull
  public final TextView playBannerTime;

  @NonNull
  public final TextView playBannerTitle;

  @NonNull
  public final MaterialCardView thumbnailCardview;

  /**
   * Private so that every instance passes through the lookups in bind first.
   */
  private DetailItemPlayBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline playBanner30, @NonNull ImageView playBannerIcon,
      @NonNull ConstraintLayout playBannerLayout, @NonNull ImageView playBannerThumbnail,
      @NonNull TextView playBannerTime, @NonNull TextView playBannerTitle,
      @NonNull MaterialCardView thumbnailCardview) {
    this.rootView = rootView;
    this.playBanner30 = playBanner30;
    this.playBannerIcon = playBannerIcon;
    this.playBannerLayout = playBannerLayout;
    this.playBannerThumbnail = playBannerThumbnail;
    this.playBannerTime = playBannerTime;
    this.playBannerTitle = playBannerTitle;
    this.thumbnailCardview = thumbnailCardview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemPlayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemPlayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters here, and the add below is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.detail_item_play_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DetailItemPlayBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.playBanner30;
      Guideline playBanner30 = ViewBindings.findChildViewById(rootView, id);
      if (playBanner30 == null) {
        break missingId;
      }

      id = R.id.playBannerIcon;
      ImageView playBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (playBannerIcon == null) {
        break missingId;
      }

      id = R.id.playBannerLayout;
      ConstraintLayout playBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playBannerLayout == null) {
        break missingId;
      }

      id = R.id.playBannerThumbnail;
      ImageView playBannerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (playBannerThumbnail == null) {
        break missingId;
      }

      id = R.id.playBannerTime;
      TextView playBannerTime = ViewBindings.findChildViewById(rootView, id);
      if (playBannerTime == null) {
        break missingId;
      }

      id = R.id.playBannerTitle;
      TextView playBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (playBannerTitle == null) {
        break missingId;
      }

      // Checked last. If both playBannerTime and thumbnailCardview are missing, the break happens
      // at playBannerTime and the error names that ID instead.
      id = R.id.thumbnailCardview;
      MaterialCardView thumbnailCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise this line throws
      // ClassCastException.
      return new DetailItemPlayBannerBinding((LinearLayout) rootView, playBanner30, playBannerIcon,
          playBannerLayout, playBannerThumbnail, playBannerTime, playBannerTitle,
          thumbnailCardview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
