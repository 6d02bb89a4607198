/*
 * Inflates a scroll-rooted layout and holds typed references to its twelve child views: three text
 * inputs and a drop-down text view, each with a surrounding input layout, plus a relative layout,
 * a button and two text views. Both inflate overloads end in bind. bind looks up every view
 * beneath the root in a fixed order, then either builds the holder through the private constructor
 * or throws, naming the first id it could not find. The fields are final and set once, so one
 * instance describes exactly one inflated tree.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterOneBinding implements ViewBinding {
  /**
   * The container that getRoot returns; bind casts the root it is given to this type only after
   * all twelve lookups succeed, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText fullnameEdittext;

  @NonNull
  public final TextInputLayout fullnameLayout;

  @NonNull
  public final AutoCompleteTextView genderAutocompleteview;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final RelativeLayout loadLayout;

  @NonNull
  public final Button nextReg1;

  @NonNull
  public final TextView policyReg1;

  @NonNull
  public final TextView responseErrorMessageReg1;

  @NonNull
  public final TextInputEditText userbirthEdittext;

  @NonNull
  public final TextInputLayout userbirthLayout;

  @NonNull
  public final TextInputEditText userphoneEdittext;

  @NonNull
  public final TextInputLayout userphoneLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument it
   * passes is non-null.
   */
  private FragmentRegisterOneBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText fullnameEdittext, @NonNull TextInputLayout fullnameLayout,
      @NonNull AutoCompleteTextView genderAutocompleteview,
      @NonNull TextInputLayout genderLayout, @NonNull RelativeLayout loadLayout,
      @NonNull Button nextReg1, @NonNull TextView policyReg1,
      @NonNull TextView responseErrorMessageReg1, @NonNull TextInputEditText userbirthEdittext,
      @NonNull TextInputLayout userbirthLayout, @NonNull TextInputEditText userphoneEdittext,
      @NonNull TextInputLayout userphoneLayout) {
    this.rootView = rootView;
    this.fullnameEdittext = fullnameEdittext;
    this.fullnameLayout = fullnameLayout;
    this.genderAutocompleteview = genderAutocompleteview;
    this.genderLayout = genderLayout;
    this.loadLayout = loadLayout;
    this.nextReg1 = nextReg1;
    this.policyReg1 = policyReg1;
    this.responseErrorMessageReg1 = responseErrorMessageReg1;
    this.userbirthEdittext = userbirthEdittext;
    this.userbirthLayout = userbirthLayout;
    this.userphoneEdittext = userphoneEdittext;
    this.userphoneLayout = userphoneLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given: the parent only supplies layout params here.
    // Inflating with true would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_register_one, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws
      // NullPointerException despite the @Nullable parameter.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterOneBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the break leaves it on that id,
    // and the message below turns it into a name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both fullname_layout and
      // gender_layout were absent, only fullname_layout would be reported.
      id = R.id.fullname_edittext;
      TextInputEditText fullnameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (fullnameEdittext == null) {
        break missingId;
      }

      id = R.id.fullname_layout;
      TextInputLayout fullnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnameLayout == null) {
        break missingId;
      }

      id = R.id.gender_autocompleteview;
      AutoCompleteTextView genderAutocompleteview = ViewBindings.findChildViewById(rootView, id);
      if (genderAutocompleteview == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.load_layout;
      RelativeLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.nextReg1;
      Button nextReg1 = ViewBindings.findChildViewById(rootView, id);
      if (nextReg1 == null) {
        break missingId;
      }

      id = R.id.policyReg1;
      TextView policyReg1 = ViewBindings.findChildViewById(rootView, id);
      if (policyReg1 == null) {
        break missingId;
      }

      id = R.id.responseErrorMessageReg1;
      TextView responseErrorMessageReg1 = ViewBindings.findChildViewById(rootView, id);
      if (responseErrorMessageReg1 == null) {
        break missingId;
      }

      id = R.id.userbirth_edittext;
      TextInputEditText userbirthEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userbirthEdittext == null) {
        break missingId;
      }

      id = R.id.userbirth_layout;
      TextInputLayout userbirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (userbirthLayout == null) {
        break missingId;
      }

      id = R.id.userphone_edittext;
      TextInputEditText userphoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userphoneEdittext == null) {
        break missingId;
      }

      id = R.id.userphone_layout;
      TextInputLayout userphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (userphoneLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new FragmentRegisterOneBinding((NestedScrollView) rootView, fullnameEdittext,
          fullnameLayout, genderAutocompleteview, genderLayout, loadLayout, nextReg1, policyReg1,
          responseErrorMessageReg1, userbirthEdittext, userbirthLayout, userphoneEdittext,
          userphoneLayout);
    }
    // getResourceName gives the id's full package:type/name form, so a missing userphone_layout is
    // reported by that name rather than by an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
