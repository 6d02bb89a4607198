/*
 * Binds a horizontal item made of a ConstraintLayout root with an ImageView and a TextView inside
 * it. inflate builds the layout unattached and passes its root to bind, which finds the two
 * children by id. The root is then stored both as rootView and as detailLestariChannelParent. bind
 * either returns a complete instance or throws naming the first missing id.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

@SuppressWarnings("unused")
public final class DetailItemHorizontalLestariBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailLestariChannelBg;

  @NonNull
  public final TextView detailLestariChannelId;

  /**
   * This field is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout detailLestariChannelParent;

  private DetailItemHorizontalLestariBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detailLestariChannelBg, @NonNull TextView detailLestariChannelId,
      @NonNull ConstraintLayout detailLestariChannelParent) {
    this.rootView = rootView;
    this.detailLestariChannelBg = detailLestariChannelBg;
    this.detailLestariChannelId = detailLestariChannelId;
    this.detailLestariChannelParent = detailLestariChannelParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemHorizontalLestariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemHorizontalLestariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind always receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.detail_item_horizontal_lestari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemHorizontalLestariBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run image first, then text. The first null ends the block with id still set to that
    // view, so only one missing view is ever reported.
    missingId: {
      id = R.id.detail_lestari_channel_bg;
      ImageView detailLestariChannelBg = ViewBindings.findChildViewById(rootView, id);
      if (detailLestariChannelBg == null) {
        break missingId;
      }

      id = R.id.detail_lestari_channel_id;
      TextView detailLestariChannelId = ViewBindings.findChildViewById(rootView, id);
      if (detailLestariChannelId == null) {
        break missingId;
      }

      // The parent is taken from the root rather than looked up, so it can never be missing; the
      // cast throws if the root is not a ConstraintLayout.
      ConstraintLayout detailLestariChannelParent = (ConstraintLayout) rootView;

      // The root is passed twice, once for getRoot and once for the parent field.
      return new DetailItemHorizontalLestariBinding((ConstraintLayout) rootView,
          detailLestariChannelBg, detailLestariChannelId, detailLestariChannelParent);
    }
    // The id left in place by the break is turned into its full resource name, so the message
    // names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
