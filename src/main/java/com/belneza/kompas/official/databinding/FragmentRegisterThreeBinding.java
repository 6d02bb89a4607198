/*
 * Binds a scroll-rooted layout with eight child views: two text inputs with their input layouts, a
 * relative layout, a button and two text views. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each view beneath that root in declaration order and returns an
 * instance only when every one is found. The first missing id ends the search and becomes the
 * exception message. getRoot hands back the root, so the caller can show the tree the fields point
 * into.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentRegisterThreeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText konfirmasipassword;

  @NonNull
  public final TextInputLayout konfirmasipasswordLayout;

  @NonNull
  public final RelativeLayout loadLayout;

  @NonNull
  public final Button nextReg3;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView policyReg3;

  @NonNull
  public final TextView responseErrorMessageReg3;

  /**
   * Stores the views from bind without checking them; bind is the only caller, so each reference
   * is already known to be non-null.
   */
  private FragmentRegisterThreeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText konfirmasipassword,
      @NonNull TextInputLayout konfirmasipasswordLayout, @NonNull RelativeLayout loadLayout,
      @NonNull Button nextReg3, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView policyReg3,
      @NonNull TextView responseErrorMessageReg3) {
    this.rootView = rootView;
    this.konfirmasipassword = konfirmasipassword;
    this.konfirmasipasswordLayout = konfirmasipasswordLayout;
    this.loadLayout = loadLayout;
    this.nextReg3 = nextReg3;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.policyReg3 = policyReg3;
    this.responseErrorMessageReg3 = responseErrorMessageReg3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root; false keeps
    // the return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_register_three, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterThreeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below; the block otherwise ends in a
    // return, so control never falls through.
    missingId: {
      id = R.id.konfirmasipassword;
      TextInputEditText konfirmasipassword = ViewBindings.findChildViewById(rootView, id);
      if (konfirmasipassword == null) {
        break missingId;
      }

      id = R.id.konfirmasipassword_layout;
      TextInputLayout konfirmasipasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (konfirmasipasswordLayout == null) {
        break missingId;
      }

      // R.id.load_layout is one id used by several layouts. This lookup only sees views under this
      // root.
      id = R.id.load_layout;
      RelativeLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.nextReg3;
      Button nextReg3 = ViewBindings.findChildViewById(rootView, id);
      if (nextReg3 == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.policyReg3;
      TextView policyReg3 = ViewBindings.findChildViewById(rootView, id);
      if (policyReg3 == null) {
        break missingId;
      }

      id = R.id.responseErrorMessageReg3;
      TextView responseErrorMessageReg3 = ViewBindings.findChildViewById(rootView, id);
      if (responseErrorMessageReg3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of any other type throws
      // ClassCastException here.
      return new FragmentRegisterThreeBinding((NestedScrollView) rootView, konfirmasipassword,
          konfirmasipasswordLayout, loadLayout, nextReg3, password, passwordLayout, policyReg3,
          responseErrorMessageReg3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing password_layout, for example, is reported by its resource name in this
    // NullPointerException, which points to the layout that lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
