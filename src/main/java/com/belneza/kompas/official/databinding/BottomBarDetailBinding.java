/*
 * Binds the detail screen's bottom app bar. inflate builds it from its layout, and bind requires
 * the bookmark, dislike, like and share buttons and both toggle groups, throwing with the first
 * missing id. The submit button is handled differently: the constructor looks it up itself and
 * bind never checks it, so it stays null when the inflated bar lacks it. getRoot returns the
 * BottomAppBar, and the public fields expose its buttons and groups.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class BottomBarDetailBinding implements ViewBinding {
  @NonNull
  private final BottomAppBar rootView;

  @NonNull
  public final Button detailBottomBarBookmark;

  @NonNull
  public final Button detailBottomBarDislike;

  @NonNull
  public final Button detailBottomBarLike;

  @NonNull
  public final Button detailBottomBarShare;

  @NonNull
  public final MaterialButtonToggleGroup detailBottomBarToggleGroup1;

  @NonNull
  public final MaterialButtonToggleGroup detailBottomBarToggleGroup2;

  /** The appreciation screen's submit button; only that screen enables it. */
  @Nullable
  public final Button submitButton;

  private BottomBarDetailBinding(@NonNull BottomAppBar rootView,
      @NonNull Button detailBottomBarBookmark, @NonNull Button detailBottomBarDislike,
      @NonNull Button detailBottomBarLike, @NonNull Button detailBottomBarShare,
      @NonNull MaterialButtonToggleGroup detailBottomBarToggleGroup1,
      @NonNull MaterialButtonToggleGroup detailBottomBarToggleGroup2) {
    this.rootView = rootView;
    this.detailBottomBarBookmark = detailBottomBarBookmark;
    this.detailBottomBarDislike = detailBottomBarDislike;
    this.detailBottomBarLike = detailBottomBarLike;
    this.detailBottomBarShare = detailBottomBarShare;
    this.detailBottomBarToggleGroup1 = detailBottomBarToggleGroup1;
    this.detailBottomBarToggleGroup2 = detailBottomBarToggleGroup2;
    // findViewById checks the root itself and then its whole subtree, and its result may be null.
    // That is why this field alone is nullable, and every use of it must null-check.
    this.submitButton = rootView.findViewById(R.id.submitButton);
  }

  @Override
  @NonNull
  public BottomAppBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the bar. Attaching is done below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_bar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order bookmark, dislike, like, share, toggle group 1, toggle group 2, and
    // the first null breaks out with id naming it. For example, if both toggle groups are missing,
    // the message names detail_bottom_bar_toggle_group_1.
    missingId: {
      id = R.id.detail_bottom_bar_bookmark;
      Button detailBottomBarBookmark = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomBarBookmark == null) {
        break missingId;
      }

      id = R.id.detail_bottom_bar_dislike;
      Button detailBottomBarDislike = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomBarDislike == null) {
        break missingId;
      }

      id = R.id.detail_bottom_bar_like;
      Button detailBottomBarLike = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomBarLike == null) {
        break missingId;
      }

      id = R.id.detail_bottom_bar_share;
      Button detailBottomBarShare = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomBarShare == null) {
        break missingId;
      }

      id = R.id.detail_bottom_bar_toggle_group_1;
      MaterialButtonToggleGroup detailBottomBarToggleGroup1 =
          ViewBindings.findChildViewById(rootView, id);
      if (detailBottomBarToggleGroup1 == null) {
        break missingId;
      }

      id = R.id.detail_bottom_bar_toggle_group_2;
      MaterialButtonToggleGroup detailBottomBarToggleGroup2 =
          ViewBindings.findChildViewById(rootView, id);
      if (detailBottomBarToggleGroup2 == null) {
        break missingId;
      }

      // The root must be a BottomAppBar, or this cast throws ClassCastException.
      return new BottomBarDetailBinding((BottomAppBar) rootView, detailBottomBarBookmark,
          detailBottomBarDislike, detailBottomBarLike, detailBottomBarShare,
          detailBottomBarToggleGroup1, detailBottomBarToggleGroup2);
    }
    // Reached only through a break. id is the failed lookup, and getResourceName renders it as its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
