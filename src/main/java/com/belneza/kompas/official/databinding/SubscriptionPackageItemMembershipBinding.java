/*
 * Binds the subscription_package_item_membership layout: a ConstraintLayout holding a Guideline, a
 * header TextView, and paired title and value TextViews for email, name, order ID, package,
 * payment method, subscription date and end date, plus a settings title with no value partner.
 * Both inflate overloads create the view unattached and pass it to bind. bind looks up all
 * seventeen children in a fixed order and stops at the first one missing. A returned binding
 * therefore has every field set; on failure nothing is built and a NullPointerException names the
 * missing ID.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class SubscriptionPackageItemMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is required like the text views even though it shows no text; removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Looked up second, right after the guideline and before any title or value view.
   */
  @NonNull
  public final TextView informationMembershipHeader;

  @NonNull
  public final TextView titleMembershipEmail;

  @NonNull
  public final TextView titleMembershipName;

  @NonNull
  public final TextView titleMembershipOrderId;

  @NonNull
  public final TextView titleMembershipPackage;

  @NonNull
  public final TextView titleMembershipPaymentMethod;

  /**
   * The only title field without a matching value field in this binding.
   */
  @NonNull
  public final TextView titleMembershipSettings;

  @NonNull
  public final TextView titleMembershipSubscriptionDate;

  @NonNull
  public final TextView titleMembershipSubscriptionEndDate;

  /**
   * Each value field pairs with the title field of the same suffix; bind looks up the values only
   * after all titles.
   */
  @NonNull
  public final TextView valueMembershipEmail;

  @NonNull
  public final TextView valueMembershipName;

  @NonNull
  public final TextView valueMembershipOrderId;

  @NonNull
  public final TextView valueMembershipPackage;

  @NonNull
  public final TextView valueMembershipPaymentMethod;

  @NonNull
  public final TextView valueMembershipSubscriptionDate;

  @NonNull
  public final TextView valueMembershipSubscriptionEndDate;

  /**
   * The parameter order must match the argument order in bind exactly; every parameter after
   * guideline is a TextView, so a swap would still compile but would assign views to the wrong
   * fields.
   */
  private SubscriptionPackageItemMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView informationMembershipHeader,
      @NonNull TextView titleMembershipEmail, @NonNull TextView titleMembershipName,
      @NonNull TextView titleMembershipOrderId, @NonNull TextView titleMembershipPackage,
      @NonNull TextView titleMembershipPaymentMethod, @NonNull TextView titleMembershipSettings,
      @NonNull TextView titleMembershipSubscriptionDate,
      @NonNull TextView titleMembershipSubscriptionEndDate,
      @NonNull TextView valueMembershipEmail, @NonNull TextView valueMembershipName,
      @NonNull TextView valueMembershipOrderId, @NonNull TextView valueMembershipPackage,
      @NonNull TextView valueMembershipPaymentMethod,
      @NonNull TextView valueMembershipSubscriptionDate,
      @NonNull TextView valueMembershipSubscriptionEndDate) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.informationMembershipHeader = informationMembershipHeader;
    this.titleMembershipEmail = titleMembershipEmail;
    this.titleMembershipName = titleMembershipName;
    this.titleMembershipOrderId = titleMembershipOrderId;
    this.titleMembershipPackage = titleMembershipPackage;
    this.titleMembershipPaymentMethod = titleMembershipPaymentMethod;
    this.titleMembershipSettings = titleMembershipSettings;
    this.titleMembershipSubscriptionDate = titleMembershipSubscriptionDate;
    this.titleMembershipSubscriptionEndDate = titleMembershipSubscriptionEndDate;
    this.valueMembershipEmail = valueMembershipEmail;
    this.valueMembershipName = valueMembershipName;
    this.valueMembershipOrderId = valueMembershipOrderId;
    this.valueMembershipPackage = valueMembershipPackage;
    this.valueMembershipPaymentMethod = valueMembershipPaymentMethod;
    this.valueMembershipSubscriptionDate = valueMembershipSubscriptionDate;
    this.valueMembershipSubscriptionEndDate = valueMembershipSubscriptionEndDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPackageItemMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPackageItemMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps root as the ConstraintLayout rather than
    // parent; with attachToParent true, a null parent throws in addView.
    View root = inflater.inflate(R.layout.subscription_package_item_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPackageItemMembershipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run guideline, header, the eight titles, then the seven values; the first null
      // ends the search, so views missing later in that order go unreported until the earlier ones
      // exist.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        // id is written only on the failure path before each break, so when it is read after the
        // block it always holds the ID of the view that was not found.
        id = R.id.guideline;
        break missingId;
      }

      TextView informationMembershipHeader = ViewBindings.findChildViewById(rootView, R.id.information_membership_header);
      if (informationMembershipHeader == null) {
        id = R.id.information_membership_header;
        break missingId;
      }

      TextView titleMembershipEmail = ViewBindings.findChildViewById(rootView, R.id.title_membership_email);
      if (titleMembershipEmail == null) {
        id = R.id.title_membership_email;
        break missingId;
      }

      TextView titleMembershipName = ViewBindings.findChildViewById(rootView, R.id.title_membership_name);
      if (titleMembershipName == null) {
        id = R.id.title_membership_name;
        break missingId;
      }

      // The entry names title_membership_orderId and value_membership_orderId use mixed case,
      // unlike the other IDs; renaming them in the layout means renaming them here too.
      TextView titleMembershipOrderId = ViewBindings.findChildViewById(rootView, R.id.title_membership_orderId);
      if (titleMembershipOrderId == null) {
        id = R.id.title_membership_orderId;
        break missingId;
      }

      TextView titleMembershipPackage = ViewBindings.findChildViewById(rootView, R.id.title_membership_package);
      if (titleMembershipPackage == null) {
        id = R.id.title_membership_package;
        break missingId;
      }

      TextView titleMembershipPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.title_membership_payment_method);
      if (titleMembershipPaymentMethod == null) {
        id = R.id.title_membership_payment_method;
        break missingId;
      }

      // The settings title is searched among the other titles, and its presence is required even
      // though no value view pairs with it.
      TextView titleMembershipSettings = ViewBindings.findChildViewById(rootView, R.id.title_membership_settings);
      if (titleMembershipSettings == null) {
        id = R.id.title_membership_settings;
        break missingId;
      }

      TextView titleMembershipSubscriptionDate = ViewBindings.findChildViewById(rootView, R.id.title_membership_subscription_date);
      if (titleMembershipSubscriptionDate == null) {
        id = R.id.title_membership_subscription_date;
        break missingId;
      }

      TextView titleMembershipSubscriptionEndDate = ViewBindings.findChildViewById(rootView, R.id.title_membership_subscription_end_date);
      if (titleMembershipSubscriptionEndDate == null) {
        id = R.id.title_membership_subscription_end_date;
        break missingId;
      }

      // Value lookups start only once all eight titles have been found.
      TextView valueMembershipEmail = ViewBindings.findChildViewById(rootView, R.id.value_membership_email);
      if (valueMembershipEmail == null) {
        id = R.id.value_membership_email;
        break missingId;
      }

      TextView valueMembershipName = ViewBindings.findChildViewById(rootView, R.id.value_membership_name);
      if (valueMembershipName == null) {
        id = R.id.value_membership_name;
        break missingId;
      }

      TextView valueMembershipOrderId = ViewBindings.findChildViewById(rootView, R.id.value_membership_orderId);
      if (valueMembershipOrderId == null) {
        id = R.id.value_membership_orderId;
        break missingId;
      }

      TextView valueMembershipPackage = ViewBindings.findChildViewById(rootView, R.id.value_membership_package);
      if (valueMembershipPackage == null) {
        id = R.id.value_membership_package;
        break missingId;
      }

      TextView valueMembershipPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.value_membership_payment_method);
      if (valueMembershipPaymentMethod == null) {
        id = R.id.value_membership_payment_method;
        break missingId;
      }

      TextView valueMembershipSubscriptionDate = ViewBindings.findChildViewById(rootView, R.id.value_membership_subscription_date);
      if (valueMembershipSubscriptionDate == null) {
        id = R.id.value_membership_subscription_date;
        break missingId;
      }

      // Last lookup; reaching the return below means all seventeen views were found.
      TextView valueMembershipSubscriptionEndDate = ViewBindings.findChildViewById(rootView, R.id.value_membership_subscription_end_date);
      if (valueMembershipSubscriptionEndDate == null) {
        id = R.id.value_membership_subscription_end_date;
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires a ConstraintLayout
      // root or throws ClassCastException.
      return new SubscriptionPackageItemMembershipBinding((ConstraintLayout) rootView, guideline,
          informationMembershipHeader, titleMembershipEmail, titleMembershipName,
          titleMembershipOrderId, titleMembershipPackage, titleMembershipPaymentMethod,
          titleMembershipSettings, titleMembershipSubscriptionDate,
          titleMembershipSubscriptionEndDate, valueMembershipEmail, valueMembershipName,
          valueMembershipOrderId, valueMembershipPackage, valueMembershipPaymentMethod,
          valueMembershipSubscriptionDate, valueMembershipSubscriptionEndDate);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
