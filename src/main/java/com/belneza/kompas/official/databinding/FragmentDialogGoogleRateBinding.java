/*
 * Binds the fragment_dialog_google_rate layout, whose root is a ConstraintLayout, to typed fields
 * for two Guidelines, a title and a description TextView, an ImageView, two MaterialButtons and a
 * MaterialCardView. inflate builds the hierarchy and passes its root to bind, which finds all
 * eight children by id. bind returns a populated instance, or throws naming the first child it
 * could not find. getRoot returns the ConstraintLayout type, so callers need no cast.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDialogGoogleRateBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot, which declares the narrower ConstraintLayout return
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other view: a layout lacking either one makes bind throw,
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline backgroundGuideline;

  @NonNull
  public final TextView dialogGoogleRateDescription;

  @NonNull
  public final TextView dialogGoogleRateTitle;

  @NonNull
  public final ImageView imageGoogleRate;

  @NonNull
  public final MaterialButton laterButtons;

  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final MaterialButton rateAppsButton;

  @NonNull
  public final MaterialCardView rateGoogleGroup;

  /**
   * Private; instances are created only inside bind once all eight views have been located.
   */
  private FragmentDialogGoogleRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline backgroundGuideline, @NonNull TextView dialogGoogleRateDescription,
      @NonNull TextView dialogGoogleRateTitle, @NonNull ImageView imageGoogleRate,
      @NonNull MaterialButton laterButtons, @NonNull Guideline midGuideline,
      @NonNull MaterialButton rateAppsButton, @NonNull MaterialCardView rateGoogleGroup) {
    this.rootView = rootView;
    this.backgroundGuideline = backgroundGuideline;
    this.dialogGoogleRateDescription = dialogGoogleRateDescription;
    this.dialogGoogleRateTitle = dialogGoogleRateTitle;
    this.imageGoogleRate = imageGoogleRate;
    this.laterButtons = laterButtons;
    this.midGuideline = midGuideline;
    this.rateAppsButton = rateAppsButton;
    this.rateGoogleGroup = rateGoogleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGoogleRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGoogleRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is always the layout's own
    // ConstraintLayout; parent, if non-null, only provides its layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_google_rate, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGoogleRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first miss: if later_buttons is absent, the first four succeed, id is
    // left at R.id.later_buttons, and the last three are never attempted.
    missingId: {
      id = R.id.background_guideline;
      Guideline backgroundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGuideline == null) {
        break missingId;
      }

      id = R.id.dialog_google_rate_description;
      TextView dialogGoogleRateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoogleRateDescription == null) {
        break missingId;
      }

      id = R.id.dialog_google_rate_title;
      TextView dialogGoogleRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoogleRateTitle == null) {
        break missingId;
      }

      id = R.id.image_google_rate;
      ImageView imageGoogleRate = ViewBindings.findChildViewById(rootView, id);
      if (imageGoogleRate == null) {
        break missingId;
      }

      id = R.id.later_buttons;
      MaterialButton laterButtons = ViewBindings.findChildViewById(rootView, id);
      if (laterButtons == null) {
        break missingId;
      }

      id = R.id.mid_guideline;
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.rate_apps_button;
      MaterialButton rateAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (rateAppsButton == null) {
        break missingId;
      }

      id = R.id.rate_google_group;
      MaterialCardView rateGoogleGroup = ViewBindings.findChildViewById(rootView, id);
      if (rateGoogleGroup == null) {
        break missingId;
      }

      // This cast depends on the layout's root element being a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentDialogGoogleRateBinding((ConstraintLayout) rootView, backgroundGuideline,
          dialogGoogleRateDescription, dialogGoogleRateTitle, imageGoogleRate, laterButtons,
          midGuideline, rateAppsButton, rateGoogleGroup);
    }
    // Converts the recorded id to its full resource name so the exception message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
