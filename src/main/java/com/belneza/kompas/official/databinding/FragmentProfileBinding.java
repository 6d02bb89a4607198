/*
 * Holds typed references to the views of R.layout.fragment_profile, so callers reach each view
 * through a field instead of repeated id lookups. Both inflate overloads read that layout and pass
 * its root to bind. bind looks up every required child by id and either builds the object or
 * throws, naming the first id it could not find. The references are fixed once the constructor
 * runs, and all of them sit under the one NestedScrollView that getRoot returns. The class keeps
 * no other state, so an instance belongs to the single view tree it was built from.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, whose return type narrows
   * the ViewBinding contract to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public final field gives direct access to one child found by bind. The non-null
   * annotation holds because bind refuses to build the object when any lookup returns null.
   */
  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView profileAddressCityValue;

  @NonNull
  public final TextView profileAddressComplete;

  @NonNull
  public final TextView profileAddressPosCodeValue;

  @NonNull
  public final TextView profileAddressProvinceValue;

  @NonNull
  public final TextView profileAddressValue;

  /**
   * Mirrors the id profile_addressb_title letter for letter; the layout must keep that exact id or
   * bind stops at this lookup.
   */
  @NonNull
  public final TextView profileAddressbTitle;

  @NonNull
  public final TextView profileBirthDateComplete;

  @NonNull
  public final TextView profileBirthDateTitle;

  @NonNull
  public final TextView profileBirthDateValue;

  @NonNull
  public final TextView profileDelete;

  @NonNull
  public final TextView profileEducationComplete;

  @NonNull
  public final TextView profileEducationTitle;

  @NonNull
  public final TextView profileEducationValue;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileGenderComplete;

  @NonNull
  public final TextView profileGenderTitle;

  @NonNull
  public final TextView profileGenderValue;

  @NonNull
  public final TextView profileHpComplete;

  @NonNull
  public final TextView profileHpTitle;

  @NonNull
  public final TextView profileHpValue;

  @NonNull
  public final TextView profileJobComplete;

  @NonNull
  public final TextView profileJobTitle;

  @NonNull
  public final TextView profileJobValue;

  @NonNull
  public final TextView profileLogout;

  @NonNull
  public final TextView profileMaritalComplete;

  @NonNull
  public final TextView profileMaritalTitle;

  @NonNull
  public final TextView profileMaritalValue;

  /**
   * The only view here bound as an ImageView rather than a TextView, so the layout must declare
   * profile_user_image on an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView profileUserImage;

  @NonNull
  public final TextView profileUserName;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check first. Parameters follow the alphabetical order of the ids, as do the fields and the
   * call in bind; a new view must go in at the same position in all three.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView editProfile,
      @NonNull TextView profileAddressCityValue, @NonNull TextView profileAddressComplete,
      @NonNull TextView profileAddressPosCodeValue, @NonNull TextView profileAddressProvinceValue,
      @NonNull TextView profileAddressValue, @NonNull TextView profileAddressbTitle,
      @NonNull TextView profileBirthDateComplete, @NonNull TextView profileBirthDateTitle,
      @NonNull TextView profileBirthDateValue, @NonNull TextView profileDelete,
      @NonNull TextView profileEducationComplete, @NonNull TextView profileEducationTitle,
      @NonNull TextView profileEducationValue, @NonNull TextView profileEmail,
      @NonNull TextView profileGenderComplete, @NonNull TextView profileGenderTitle,
      @NonNull TextView profileGenderValue, @NonNull TextView profileHpComplete,
      @NonNull TextView profileHpTitle, @NonNull TextView profileHpValue,
      @NonNull TextView profileJobComplete, @NonNull TextView profileJobTitle,
      @NonNull TextView profileJobValue, @NonNull TextView profileLogout,
      @NonNull TextView profileMaritalComplete, @NonNull TextView profileMaritalTitle,
      @NonNull TextView profileMaritalValue, @NonNull ImageView profileUserImage,
      @NonNull TextView profileUserName) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.editProfile = editProfile;
    this.profileAddressCityValue = profileAddressCityValue;
    this.profileAddressComplete = profileAddressComplete;
    this.profileAddressPosCodeValue = profileAddressPosCodeValue;
    this.profileAddressProvinceValue = profileAddressProvinceValue;
    this.profileAddressValue = profileAddressValue;
    this.profileAddressbTitle = profileAddressbTitle;
    this.profileBirthDateComplete = profileBirthDateComplete;
    this.profileBirthDateTitle = profileBirthDateTitle;
    this.profileBirthDateValue = profileBirthDateValue;
    this.profileDelete = profileDelete;
    this.profileEducationComplete = profileEducationComplete;
    this.profileEducationTitle = profileEducationTitle;
    this.profileEducationValue = profileEducationValue;
    this.profileEmail = profileEmail;
    this.profileGenderComplete = profileGenderComplete;
    this.profileGenderTitle = profileGenderTitle;
    this.profileGenderValue = profileGenderValue;
    this.profileHpComplete = profileHpComplete;
    this.profileHpTitle = profileHpTitle;
    this.profileHpValue = profileHpValue;
    this.profileJobComplete = profileJobComplete;
    this.profileJobTitle = profileJobTitle;
    this.profileJobValue = profileJobValue;
    this.profileLogout = profileLogout;
    this.profileMaritalComplete = profileMaritalComplete;
    this.profileMaritalTitle = profileMaritalTitle;
    this.profileMaritalValue = profileMaritalValue;
    this.profileUserImage = profileUserImage;
    this.profileUserName = profileUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView handed to the constructor, which is the view a fragment
    // would use as its content.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout root rather than
    // parent, and bind receives the view it casts. A given parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from a tree that is already inflated, for example a view a fragment
   * inflated by other means and wants to wrap.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of the labeled block, skipping the constructor call while id
    // still holds the id that failed. Reaching the return means every lookup succeeded. Lookups
    // run in field order, so if both profile_email and profile_logout are absent, the error names
    // profile_email because it is checked first.
    missingId: {
      id = R.id.edit_profile;
      // The generic lookup casts its result at this assignment, so a view with this id but a
      // different class fails with ClassCastException rather than a null.
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.profile_address_city_value;
      TextView profileAddressCityValue = ViewBindings.findChildViewById(rootView, id);
      if (profileAddressCityValue == null) {
        break missingId;
      }

      id = R.id.profile_address_complete;
      TextView profileAddressComplete = ViewBindings.findChildViewById(rootView, id);
      if (profileAddressComplete == null) {
        break missingId;
      }

      id = R.id.profile_address_pos_code_value;
      TextView profileAddressPosCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (profileAddressPosCodeValue == null) {
        break missingId;
      }

      id = R.id.profile_address_province_value;
      TextView profileAddressProvinceValue = ViewBindings.findChildViewById(rootView, id);
      if (profileAddressProvinceValue == null) {
        break missingId;
      }

      id = R.id.profile_address_value;
      TextView profileAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (profileAddressValue == null) {
        break missingId;
      }

      id = R.id.profile_addressb_title;
      TextView profileAddressbTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAddressbTitle == null) {
        break missingId;
      }

      id = R.id.profile_birth_date_complete;
      TextView profileBirthDateComplete = ViewBindings.findChildViewById(rootView, id);
      if (profileBirthDateComplete == null) {
        break missingId;
      }

      id = R.id.profile_birth_date_title;
      TextView profileBirthDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileBirthDateTitle == null) {
        break missingId;
      }

      id = R.id.profile_birth_date_value;
      TextView profileBirthDateValue = ViewBindings.findChildViewById(rootView, id);
      if (profileBirthDateValue == null) {
        break missingId;
      }

      id = R.id.profile_delete;
      TextView profileDelete = ViewBindings.findChildViewById(rootView, id);
      if (profileDelete == null) {
        break missingId;
      }

      id = R.id.profile_education_complete;
      TextView profileEducationComplete = ViewBindings.findChildViewById(rootView, id);
      if (profileEducationComplete == null) {
        break missingId;
      }

      id = R.id.profile_education_title;
      TextView profileEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEducationTitle == null) {
        break missingId;
      }

      id = R.id.profile_education_value;
      TextView profileEducationValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEducationValue == null) {
        break missingId;
      }

      id = R.id.profile_email;
      TextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_gender_complete;
      TextView profileGenderComplete = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderComplete == null) {
        break missingId;
      }

      id = R.id.profile_gender_title;
      TextView profileGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderTitle == null) {
        break missingId;
      }

      id = R.id.profile_gender_value;
      TextView profileGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderValue == null) {
        break missingId;
      }

      id = R.id.profile_hp_complete;
      TextView profileHpComplete = ViewBindings.findChildViewById(rootView, id);
      if (profileHpComplete == null) {
        break missingId;
      }

      id = R.id.profile_hp_title;
      TextView profileHpTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileHpTitle == null) {
        break missingId;
      }

      id = R.id.profile_hp_value;
      TextView profileHpValue = ViewBindings.findChildViewById(rootView, id);
      if (profileHpValue == null) {
        break missingId;
      }

      id = R.id.profile_job_complete;
      TextView profileJobComplete = ViewBindings.findChildViewById(rootView, id);
      if (profileJobComplete == null) {
        break missingId;
      }

      id = R.id.profile_job_title;
      TextView profileJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileJobTitle == null) {
        break missingId;
      }

      id = R.id.profile_job_value;
      TextView profileJobValue = ViewBindings.findChildViewById(rootView, id);
      if (profileJobValue == null) {
        break missingId;
      }

      id = R.id.profile_logout;
      TextView profileLogout = ViewBindings.findChildViewById(rootView, id);
      if (profileLogout == null) {
        break missingId;
      }

      id = R.id.profile_marital_complete;
      TextView profileMaritalComplete = ViewBindings.findChildViewById(rootView, id);
      if (profileMaritalComplete == null) {
        break missingId;
      }

      id = R.id.profile_marital_title;
      TextView profileMaritalTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMaritalTitle == null) {
        break missingId;
      }

      id = R.id.profile_marital_value;
      TextView profileMaritalValue = ViewBindings.findChildViewById(rootView, id);
      if (profileMaritalValue == null) {
        break missingId;
      }

      id = R.id.profile_user_image;
      ImageView profileUserImage = ViewBindings.findChildViewById(rootView, id);
      if (profileUserImage == null) {
        break missingId;
      }

      id = R.id.profile_user_name;
      TextView profileUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a NestedScrollView; any other root type
      // throws ClassCastException here even when every child was found.
      return new FragmentProfileBinding((NestedScrollView) rootView, editProfile,
          profileAddressCityValue, profileAddressComplete, profileAddressPosCodeValue,
          profileAddressProvinceValue, profileAddressValue, profileAddressbTitle,
          profileBirthDateComplete, profileBirthDateTitle, profileBirthDateValue, profileDelete,
          profileEducationComplete, profileEducationTitle, profileEducationValue, profileEmail,
          profileGenderComplete, profileGenderTitle, profileGenderValue, profileHpComplete,
          profileHpTitle, profileHpValue, profileJobComplete, profileJobTitle, profileJobValue,
          profileLogout, profileMaritalComplete, profileMaritalTitle, profileMaritalValue,
          profileUserImage, profileUserName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:id/profile_email, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null ensures callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
