/*
 * Wraps the profile-editing layout, whose root is a NestedScrollView, and holds a direct reference
 * to each of its twenty-six required child views, so callers read fields instead of searching the
 * view tree. Callers get an instance from either inflate overload, which inflates
 * R.layout.fragment_edit_profile and hands the root to bind, or from bind on a view that is
 * already inflated. bind resolves every id in a fixed order. It then either builds the object with
 * all the views found, or throws an exception naming the first id it could not find. Every field
 * is final, so an instance keeps the same view objects for its whole life.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is non-null by construction: the only constructor is private, and bind calls
 * it only after each lookup has succeeded.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type so callers
   * need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields ending in Input hold TextInputEditText boxes, and fields ending in Layout hold
   * TextInputLayout containers. Each one is bound by its own id, so both members of every pair
   * must exist in the layout or bind throws.
   */
  @NonNull
  public final TextInputEditText editProfileAddressInput;

  @NonNull
  public final TextInputLayout editProfileAddressLayout;

  @NonNull
  public final TextInputEditText editProfileBirthDateInput;

  @NonNull
  public final TextInputLayout editProfileBirthDateLayout;

  /**
   * No click listener is attached here, so the owning screen has to wire its own save action to
   * this button.
   */
  @NonNull
  public final Button editProfileButtonSave;

  @NonNull
  public final TextInputEditText editProfileCityInput;

  @NonNull
  public final TextInputLayout editProfileCityLayout;

  @NonNull
  public final TextInputEditText editProfileEducationInput;

  @NonNull
  public final TextInputLayout editProfileEducationLayout;

  @NonNull
  public final TextInputEditText editProfileFullNameInput;

  @NonNull
  public final TextInputLayout editProfileFullNameLayout;

  @NonNull
  public final TextInputEditText editProfileGenderInput;

  @NonNull
  public final TextInputLayout editProfileGenderLayout;

  @NonNull
  public final TextInputEditText editProfileHpInput;

  @NonNull
  public final TextInputLayout editProfileHpLayout;

  @NonNull
  public final TextInputEditText editProfileJobInput;

  @NonNull
  public final TextInputLayout editProfileJobLayout;

  @NonNull
  public final TextInputEditText editProfileMaritalInput;

  @NonNull
  public final TextInputLayout editProfileMaritalLayout;

  /**
   * Declared as a plain TextView, and unlike most entries here it has no matching TextInputLayout
   * field.
   */
  @NonNull
  public final TextView editProfilePP;

  @NonNull
  public final TextInputEditText editProfilePosCodeInput;

  @NonNull
  public final TextInputLayout editProfilePosCodeLayout;

  @NonNull
  public final TextInputEditText editProfileProvinceInput;

  @NonNull
  public final TextInputLayout editProfileProvinceLayout;

  @NonNull
  public final TextView editProfileUserEmail;

  /**
   * Bound like any other view even though a Guideline only positions its siblings, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  /**
   * Many parameters share the same type. The order here must therefore match the order bind passes
   * them exactly, because swapping two of them would still compile and would silently cross-wire
   * the fields.
   */
  private FragmentEditProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText editProfileAddressInput,
      @NonNull TextInputLayout editProfileAddressLayout,
      @NonNull TextInputEditText editProfileBirthDateInput,
      @NonNull TextInputLayout editProfileBirthDateLayout, @NonNull Button editProfileButtonSave,
      @NonNull TextInputEditText editProfileCityInput,
      @NonNull TextInputLayout editProfileCityLayout,
      @NonNull TextInputEditText editProfileEducationInput,
      @NonNull TextInputLayout editProfileEducationLayout,
      @NonNull TextInputEditText editProfileFullNameInput,
      @NonNull TextInputLayout editProfileFullNameLayout,
      @NonNull TextInputEditText editProfileGenderInput,
      @NonNull TextInputLayout editProfileGenderLayout,
      @NonNull TextInputEditText editProfileHpInput, @NonNull TextInputLayout editProfileHpLayout,
      @NonNull TextInputEditText editProfileJobInput,
      @NonNull TextInputLayout editProfileJobLayout,
      @NonNull TextInputEditText editProfileMaritalInput,
      @NonNull TextInputLayout editProfileMaritalLayout, @NonNull TextView editProfilePP,
      @NonNull TextInputEditText editProfilePosCodeInput,
      @NonNull TextInputLayout editProfilePosCodeLayout,
      @NonNull TextInputEditText editProfileProvinceInput,
      @NonNull TextInputLayout editProfileProvinceLayout, @NonNull TextView editProfileUserEmail,
      @NonNull Guideline guidelineMiddle) {
    this.rootView = rootView;
    this.editProfileAddressInput = editProfileAddressInput;
    this.editProfileAddressLayout = editProfileAddressLayout;
    this.editProfileBirthDateInput = editProfileBirthDateInput;
    this.editProfileBirthDateLayout = editProfileBirthDateLayout;
    this.editProfileButtonSave = editProfileButtonSave;
    this.editProfileCityInput = editProfileCityInput;
    this.editProfileCityLayout = editProfileCityLayout;
    this.editProfileEducationInput = editProfileEducationInput;
    this.editProfileEducationLayout = editProfileEducationLayout;
    this.editProfileFullNameInput = editProfileFullNameInput;
    this.editProfileFullNameLayout = editProfileFullNameLayout;
    this.editProfileGenderInput = editProfileGenderInput;
    this.editProfileGenderLayout = editProfileGenderLayout;
    this.editProfileHpInput = editProfileHpInput;
    this.editProfileHpLayout = editProfileHpLayout;
    this.editProfileJobInput = editProfileJobInput;
    this.editProfileJobLayout = editProfileJobLayout;
    this.editProfileMaritalInput = editProfileMaritalInput;
    this.editProfileMaritalLayout = editProfileMaritalLayout;
    this.editProfilePP = editProfilePP;
    this.editProfilePosCodeInput = editProfilePosCodeInput;
    this.editProfilePosCodeLayout = editProfilePosCodeLayout;
    this.editProfileProvinceInput = editProfileProvinceInput;
    this.editProfileProvinceLayout = editProfileProvinceLayout;
    this.editProfileUserEmail = editProfileUserEmail;
    this.guidelineMiddle = guidelineMiddle;
  }

  /**
   * Returns the same view object that was passed to bind, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root element's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by
   * addView after inflation.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the inflated root itself rather
    // than the parent; bind then searches the correct subtree.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the listed ids. The view passed in must itself be a
   * NestedScrollView, or the cast at construction throws ClassCastException even after every
   * lookup succeeds.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means all twenty-six views were found.
    missingId: {
      id = R.id.edit_profile_address_input;
      // The lookup's generic result is cast at this assignment, so a view with the right id but a
      // different class throws ClassCastException here instead of producing null.
      TextInputEditText editProfileAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAddressInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_address_layout;
      TextInputLayout editProfileAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAddressLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_birth_date_input;
      TextInputEditText editProfileBirthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBirthDateInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_birth_date_layout;
      TextInputLayout editProfileBirthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBirthDateLayout == null) {
        break missingId;
      }

      // Because lookups run in this fixed order, the message names the earliest missing view. For
      // example, if both the save button and the city input were absent, it would name
      // edit_profile_button_save, since that view is checked first.
      id = R.id.edit_profile_button_save;
      Button editProfileButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButtonSave == null) {
        break missingId;
      }

      id = R.id.edit_profile_city_input;
      TextInputEditText editProfileCityInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCityInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_city_layout;
      TextInputLayout editProfileCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCityLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_education_input;
      TextInputEditText editProfileEducationInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEducationInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_education_layout;
      TextInputLayout editProfileEducationLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEducationLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_full_name_input;
      TextInputEditText editProfileFullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFullNameInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_full_name_layout;
      TextInputLayout editProfileFullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFullNameLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_gender_input;
      TextInputEditText editProfileGenderInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileGenderInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_gender_layout;
      TextInputLayout editProfileGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileGenderLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_hp_input;
      TextInputEditText editProfileHpInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileHpInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_hp_layout;
      TextInputLayout editProfileHpLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileHpLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_job_input;
      TextInputEditText editProfileJobInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileJobInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_job_layout;
      TextInputLayout editProfileJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileJobLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_marital_input;
      TextInputEditText editProfileMaritalInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMaritalInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_marital_layout;
      TextInputLayout editProfileMaritalLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMaritalLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_PP;
      TextView editProfilePP = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePP == null) {
        break missingId;
      }

      id = R.id.edit_profile_pos_code_input;
      TextInputEditText editProfilePosCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePosCodeInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_pos_code_layout;
      TextInputLayout editProfilePosCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePosCodeLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_province_input;
      TextInputEditText editProfileProvinceInput = ViewBindings.findChildViewById(rootView, id);
      if (editProfileProvinceInput == null) {
        break missingId;
      }

      id = R.id.edit_profile_province_layout;
      TextInputLayout editProfileProvinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileProvinceLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_user_email;
      TextView editProfileUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (editProfileUserEmail == null) {
        break missingId;
      }

      // The guideline is checked last, so its absence is reported only when every earlier view is
      // present.
      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root is narrowed to
      // NestedScrollView here.
      return new FragmentEditProfileBinding((NestedScrollView) rootView, editProfileAddressInput,
          editProfileAddressLayout, editProfileBirthDateInput, editProfileBirthDateLayout,
          editProfileButtonSave, editProfileCityInput, editProfileCityLayout,
          editProfileEducationInput, editProfileEducationLayout, editProfileFullNameInput,
          editProfileFullNameLayout, editProfileGenderInput, editProfileGenderLayout,
          editProfileHpInput, editProfileHpLayout, editProfileJobInput, editProfileJobLayout,
          editProfileMaritalInput, editProfileMaritalLayout, editProfilePP, editProfilePosCodeInput,
          editProfilePosCodeLayout, editProfileProvinceInput, editProfileProvinceLayout,
          editProfileUserEmail, guidelineMiddle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // error readable. It throws Resources.NotFoundException if rootView's resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract that callers of bind
    // rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
