/*
 * Binds the views of the fragment_dialog_app_theme layout, whose root is a LinearLayout, to typed
 * fields: one close TextView, three RadioButtons and their RadioGroup. Both inflate methods end in
 * bind, which looks up every required child by id and either returns a fully populated instance or
 * throws. Callers then reach the views through the public final fields and getRoot.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentDialogAppThemeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView themeDialogClose;

  @NonNull
  public final RadioButton themeRadio0;

  @NonNull
  public final RadioButton themeRadio1;

  @NonNull
  public final RadioButton themeRadio2;

  @NonNull
  public final RadioGroup themeRadioGroup;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; the
   * fields are final and never reassigned.
   */
  private FragmentDialogAppThemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView themeDialogClose, @NonNull RadioButton themeRadio0,
      @NonNull RadioButton themeRadio1, @NonNull RadioButton themeRadio2,
      @NonNull RadioGroup themeRadioGroup) {
    this.rootView = rootView;
    this.themeDialogClose = themeDialogClose;
    this.themeRadio0 = themeRadio0;
    this.themeRadio1 = themeRadio1;
    this.themeRadio2 = themeRadio2;
    this.themeRadioGroup = themeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAppThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAppThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and bind
    // must receive the layout's own root rather than the parent it would otherwise return.
    View root = inflater.inflate(R.layout.fragment_dialog_app_theme, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAppThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.theme_dialog_close;
      TextView themeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (themeDialogClose == null) {
        break missingId;
      }

      id = R.id.theme_radio_0;
      RadioButton themeRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (themeRadio0 == null) {
        break missingId;
      }

      id = R.id.theme_radio_1;
      RadioButton themeRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (themeRadio1 == null) {
        break missingId;
      }

      id = R.id.theme_radio_2;
      RadioButton themeRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (themeRadio2 == null) {
        break missingId;
      }

      id = R.id.theme_radio_group;
      RadioGroup themeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeRadioGroup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type would throw
      // ClassCastException here.
      return new FragmentDialogAppThemeBinding((LinearLayout) rootView, themeDialogClose,
          themeRadio0, themeRadio1, themeRadio2, themeRadioGroup);
    }
    // Reached only through a break, with id holding the first missing view in lookup order; if
    // theme_radio_1 and theme_radio_group are both absent, the message names theme_radio_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
