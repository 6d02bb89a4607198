/*
 * Holds the ten views at the top of an event detail beside a ConstraintLayout root. It is filled
 * only through its constructor and does no inflation or lookup of its own.
 */
package com.belneza.kompas.official.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.ticket_top_info_item (the event detail's top): back, date, location, order button, price, share, thumbnail, blurred background, time and title, in the order EventDetailAdapter passes them.
 */
public final class EventDetailTopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack and btnShare are both ImageButtons, so only their constructor positions, second and
   * seventh, tell them apart.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvLocation;

  /**
   * The only plain Button among the fields; the others are ImageButtons, TextViews and ImageViews.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageButton btnShare;

  /**
   * ivThumbnail and ivBackground are both ImageViews and sit next to each other in the
   * constructor, so swapping them compiles and shows each image in the other's place.
   */
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Date and time come as separate TextViews, tvEventDate third and tvEventTime tenth, so code
   * that shows a schedule must fill both.
   */
  public EventDetailTopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack, @NonNull TextView tvEventDate, @NonNull TextView tvLocation, @NonNull Button btnAction, @NonNull TextView tvPrice, @NonNull ImageButton btnShare, @NonNull ImageView ivThumbnail, @NonNull ImageView ivBackground, @NonNull TextView tvEventTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvEventDate = tvEventDate;
    this.tvLocation = tvLocation;
    this.btnAction = btnAction;
    this.tvPrice = tvPrice;
    this.btnShare = btnShare;
    this.ivThumbnail = ivThumbnail;
    this.ivBackground = ivBackground;
    this.tvEventTime = tvEventTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
