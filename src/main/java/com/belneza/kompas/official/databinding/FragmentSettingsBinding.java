/*
 * Gives direct, typed references to the settings screen's views so callers need no repeated
 * lookups. Either inflate overload builds the fragment_settings layout and hands its root to bind.
 * bind looks up twenty-nine child views by ID in a fixed order and passes them, with the root cast
 * to NestedScrollView, to the private constructor. Every field is final and set once, so a binding
 * always reflects the single view tree it was built from. If the layout loses or renames one of
 * these IDs, bind fails with a NullPointerException naming the resource, so the error shows up
 * when the screen is bound rather than at a later use.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root out from under
   * the child references.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout helper that positions siblings and is not drawn itself; it is still held
   * here because bind requires it to exist.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView settingFontSize;

  @NonNull
  public final TextView settingsAboutUs;

  /**
   * Typed as LinearLayout, so layout-specific calls such as orientation changes work on it without
   * a cast.
   */
  @NonNull
  public final LinearLayout settingsAccount;

  @NonNull
  public final TextView settingsBookmark;

  @NonNull
  public final TextView settingsCurrentAppTheme;

  @NonNull
  public final TextView settingsDevicesList;

  @NonNull
  public final ImageView settingsEditProfile;

  @NonNull
  public final TextView settingsEmailToUs;

  @NonNull
  public final ImageView settingsIcActive;

  @NonNull
  public final TextView settingsLike;

  @NonNull
  public final TextView settingsLoginButton;

  @NonNull
  public final TextView settingsMakeAccount;

  @NonNull
  public final TextView settingsNotification;

  /**
   * A container rather than a text view, so callers act on the whole row, for example by setting a
   * click listener or visibility on it.
   */
  @NonNull
  public final LinearLayout settingsSetAppTheme;

  @NonNull
  public final TextView settingsSetInterest;

  @NonNull
  public final ImageView settingsSubsWarningClose;

  @NonNull
  public final ImageView settingsSubsWarningIcDot;

  @NonNull
  public final TextView settingsSubscriptionHistory;

  @NonNull
  public final TextView settingsSubscriptionPackage;

  @NonNull
  public final LinearLayout settingsUpdateBox;

  /**
   * One of two ConstraintLayout groups; settingsWarningBox is the other. Hiding either group also
   * hides everything laid out inside it.
   */
  @NonNull
  public final ConstraintLayout settingsUserBox;

  @NonNull
  public final TextView settingsUserEmail;

  @NonNull
  public final ImageView settingsUserImage;

  @NonNull
  public final TextView settingsUsername;

  @NonNull
  public final TextView settingsWarning;

  @NonNull
  public final ConstraintLayout settingsWarningBox;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewCreateaccount;

  @NonNull
  public final View viewSubscription;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull Guideline guideline,
      @NonNull TextView settingFontSize, @NonNull TextView settingsAboutUs,
      @NonNull LinearLayout settingsAccount, @NonNull TextView settingsBookmark,
      @NonNull TextView settingsCurrentAppTheme, @NonNull TextView settingsDevicesList,
      @NonNull ImageView settingsEditProfile, @NonNull TextView settingsEmailToUs,
      @NonNull ImageView settingsIcActive, @NonNull TextView settingsLike,
      @NonNull TextView settingsLoginButton, @NonNull TextView settingsMakeAccount,
      @NonNull TextView settingsNotification, @NonNull LinearLayout settingsSetAppTheme,
      @NonNull TextView settingsSetInterest, @NonNull ImageView settingsSubsWarningClose,
      @NonNull ImageView settingsSubsWarningIcDot,
      @NonNull TextView settingsSubscriptionHistory,
      @NonNull TextView settingsSubscriptionPackage, @NonNull LinearLayout settingsUpdateBox,
      @NonNull ConstraintLayout settingsUserBox, @NonNull TextView settingsUserEmail,
      @NonNull ImageView settingsUserImage, @NonNull TextView settingsUsername,
      @NonNull TextView settingsWarning, @NonNull ConstraintLayout settingsWarningBox,
      @NonNull View viewCreateaccount, @NonNull View viewSubscription) {
    // The field assignments are independent of each other, so their order carries no meaning.
    this.rootView = rootView;
    this.guideline = guideline;
    this.settingFontSize = settingFontSize;
    this.settingsAboutUs = settingsAboutUs;
    this.settingsAccount = settingsAccount;
    this.settingsBookmark = settingsBookmark;
    this.settingsCurrentAppTheme = settingsCurrentAppTheme;
    this.settingsDevicesList = settingsDevicesList;
    this.settingsEditProfile = settingsEditProfile;
    this.settingsEmailToUs = settingsEmailToUs;
    this.settingsIcActive = settingsIcActive;
    this.settingsLike = settingsLike;
    this.settingsLoginButton = settingsLoginButton;
    this.settingsMakeAccount = settingsMakeAccount;
    this.settingsNotification = settingsNotification;
    this.settingsSetAppTheme = settingsSetAppTheme;
    this.settingsSetInterest = settingsSetInterest;
    this.settingsSubsWarningClose = settingsSubsWarningClose;
    this.settingsSubsWarningIcDot = settingsSubsWarningIcDot;
    this.settingsSubscriptionHistory = settingsSubscriptionHistory;
    this.settingsSubscriptionPackage = settingsSubscriptionPackage;
    this.settingsUpdateBox = settingsUpdateBox;
    this.settingsUserBox = settingsUserBox;
    this.settingsUserEmail = settingsUserEmail;
    this.settingsUserImage = settingsUserImage;
    this.settingsUsername = settingsUsername;
    this.settingsWarning = settingsWarning;
    this.settingsWarningBox = settingsWarningBox;
    this.viewCreateaccount = viewCreateaccount;
    this.viewSubscription = viewSubscription;
  }

  /**
   * The covariant return type narrows ViewBinding's View to NestedScrollView, so callers can use
   * scroll methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build LayoutParams for the root. Whoever
   * later adds the root to a container decides its layout parameters.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies the LayoutParams type. The
    // return value is the layout's own root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // With attachToParent true and a null parent, this throws a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only one from inflate. The caller must
   * pass the layout's root, because the final cast to NestedScrollView throws ClassCastException
   * for any other root type.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the throw below.
    int id;
    // Each break leaves this labeled block with id still holding the ID that failed, which the
    // code after the block reports. Reaching the return means every lookup succeeded, so the throw
    // is skipped.
    missingId: {
      id = R.id.guideline;
      // findChildViewById is generic, so the declared local type decides the cast. A view with the
      // right ID but a different class fails with ClassCastException here instead of returning
      // null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.setting_font_size;
      TextView settingFontSize = ViewBindings.findChildViewById(rootView, id);
      if (settingFontSize == null) {
        break missingId;
      }

      id = R.id.settings_about_us;
      TextView settingsAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutUs == null) {
        break missingId;
      }

      id = R.id.settings_account;
      LinearLayout settingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccount == null) {
        break missingId;
      }

      id = R.id.settings_bookmark;
      TextView settingsBookmark = ViewBindings.findChildViewById(rootView, id);
      if (settingsBookmark == null) {
        break missingId;
      }

      id = R.id.settings_current_app_theme;
      TextView settingsCurrentAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentAppTheme == null) {
        break missingId;
      }

      id = R.id.settings_devices_list;
      TextView settingsDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (settingsDevicesList == null) {
        break missingId;
      }

      id = R.id.settings_edit_profile;
      ImageView settingsEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsEditProfile == null) {
        break missingId;
      }

      id = R.id.settings_email_to_us;
      TextView settingsEmailToUs = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailToUs == null) {
        break missingId;
      }

      // Example: if only settings_ic_active is absent, the nine lookups before it succeed, then id
      // holds R.id.settings_ic_active, the break fires, and the exception names that ID. The IDs
      // after it are never checked.
      id = R.id.settings_ic_active;
      ImageView settingsIcActive = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcActive == null) {
        break missingId;
      }

      id = R.id.settings_like;
      TextView settingsLike = ViewBindings.findChildViewById(rootView, id);
      if (settingsLike == null) {
        break missingId;
      }

      id = R.id.settings_login_button;
      TextView settingsLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoginButton == null) {
        break missingId;
      }

      id = R.id.settings_make_account;
      TextView settingsMakeAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsMakeAccount == null) {
        break missingId;
      }

      id = R.id.settings_notification;
      TextView settingsNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotification == null) {
        break missingId;
      }

      id = R.id.settings_set_app_theme;
      LinearLayout settingsSetAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingsSetAppTheme == null) {
        break missingId;
      }

      id = R.id.settings_set_interest;
      TextView settingsSetInterest = ViewBindings.findChildViewById(rootView, id);
      if (settingsSetInterest == null) {
        break missingId;
      }

      id = R.id.settings_subs_warning_close;
      ImageView settingsSubsWarningClose = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubsWarningClose == null) {
        break missingId;
      }

      id = R.id.settings_subs_warning_ic_dot;
      ImageView settingsSubsWarningIcDot = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubsWarningIcDot == null) {
        break missingId;
      }

      id = R.id.settings_subscription_history;
      TextView settingsSubscriptionHistory = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubscriptionHistory == null) {
        break missingId;
      }

      id = R.id.settings_subscription_package;
      TextView settingsSubscriptionPackage = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubscriptionPackage == null) {
        break missingId;
      }

      id = R.id.settings_update_box;
      LinearLayout settingsUpdateBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateBox == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout, so the layout must declare this ID on that class or a
      // subclass of it.
      id = R.id.settings_user_box;
      ConstraintLayout settingsUserBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserBox == null) {
        break missingId;
      }

      id = R.id.settings_user_email;
      TextView settingsUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserEmail == null) {
        break missingId;
      }

      id = R.id.settings_user_image;
      ImageView settingsUserImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserImage == null) {
        break missingId;
      }

      id = R.id.settings_username;
      TextView settingsUsername = ViewBindings.findChildViewById(rootView, id);
      if (settingsUsername == null) {
        break missingId;
      }

      id = R.id.settings_warning;
      TextView settingsWarning = ViewBindings.findChildViewById(rootView, id);
      if (settingsWarning == null) {
        break missingId;
      }

      id = R.id.settings_warning_box;
      ConstraintLayout settingsWarningBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsWarningBox == null) {
        break missingId;
      }

      // Requested as plain View, so any widget class carrying this ID is accepted.
      id = R.id.view_createaccount;
      View viewCreateaccount = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateaccount == null) {
        break missingId;
      }

      id = R.id.view_subscription;
      View viewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscription == null) {
        break missingId;
      }

      // Many arguments share the TextView or ImageView type, so swapping two of them still
      // compiles but binds the wrong widget. Keep this order in step with the constructor's
      // parameter list.
      return new FragmentSettingsBinding((NestedScrollView) rootView, guideline, settingFontSize,
          settingsAboutUs, settingsAccount, settingsBookmark, settingsCurrentAppTheme,
          settingsDevicesList, settingsEditProfile, settingsEmailToUs, settingsIcActive, settingsLike,
          settingsLoginButton, settingsMakeAccount, settingsNotification, settingsSetAppTheme,
          settingsSetInterest, settingsSubsWarningClose, settingsSubsWarningIcDot,
          settingsSubscriptionHistory, settingsSubscriptionPackage, settingsUpdateBox,
          settingsUserBox, settingsUserEmail, settingsUserImage, settingsUsername, settingsWarning,
          settingsWarningBox, viewCreateaccount, viewSubscription);
    }
    // getResourceName turns the numeric ID into its package:type/entry text, so the message names
    // the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull promise to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
