/*
 * Builds the section header binding either by inflating the layout or by wrapping an existing
 * view, and requires all five children to exist. inflate delegates to bind, which looks each id up
 * in turn and throws naming the first missing one; otherwise it casts the root to LinearLayout and
 * returns the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_section, a section header with optional leading icon, premium badge and actions.
 */
public final class SectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leadingView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView premiumBadgeView;

  @NonNull
  public final TextView secondaryActionView;

  @NonNull
  public final TextView actionView;

  /**
   * Stores the five children as given and checks nothing itself, so bind is the path that
   * guarantees the fields are non-null.
   */
  public SectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingView, @NonNull TextView titleView, @NonNull TextView premiumBadgeView, @NonNull TextView secondaryActionView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.leadingView = leadingView;
    this.titleView = titleView;
    this.premiumBadgeView = premiumBadgeView;
    this.secondaryActionView = secondaryActionView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // parent supplies layout params only; the new view is not attached, and bind then validates
    // its children.
    return bind(inflater.inflate(R.layout.detail_item_section, parent, false));
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    // id holds the id currently being checked, so when a lookup fails it names exactly the view
    // that was missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below; a run where
    // every child is found returns from inside the block and never reaches it.
    missingId: {
      id = R.id.sectionLeading;
      ImageView leadingView = ViewBindings.findChildViewById(rootView, id);
      if (leadingView == null) {
        break missingId;
      }
      id = R.id.sectionTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.sectionPremiumBadge;
      TextView premiumBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeView == null) {
        break missingId;
      }
      id = R.id.sectionSecondaryAction;
      TextView secondaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionView == null) {
        break missingId;
      }
      id = R.id.sectionAction;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new SectionBinding((LinearLayout) rootView, leadingView, titleView, premiumBadgeView, secondaryActionView, actionView);
    }
    // getResourceName returns the full package:type/entry form, so a missing title yields a
    // message ending in id/sectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
