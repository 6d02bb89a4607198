/*
 * Holds references to seven child views of a scroll-rooted layout: a checkbox, a relative layout,
 * a button, two text views, and a text input with its input layout. Both inflate overloads end in
 * bind. bind finds each view under the given root and builds the instance, or throws naming the
 * first id it could not find. Nothing here is mutable after construction; every field is final and
 * set by the private constructor.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterTwoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final RelativeLayout loadLayout;

  @NonNull
  public final Button nextReg2;

  @NonNull
  public final TextView policyReg2;

  @NonNull
  public final TextView responseErrorMessageReg2;

  @NonNull
  public final TextInputEditText useremail;

  @NonNull
  public final TextInputLayout useremailLayout;

  private FragmentRegisterTwoBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull RelativeLayout loadLayout,
      @NonNull Button nextReg2, @NonNull TextView policyReg2,
      @NonNull TextView responseErrorMessageReg2, @NonNull TextInputEditText useremail,
      @NonNull TextInputLayout useremailLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.loadLayout = loadLayout;
    this.nextReg2 = nextReg2;
    this.policyReg2 = policyReg2;
    this.responseErrorMessageReg2 = responseErrorMessageReg2;
    this.useremail = useremail;
    this.useremailLayout = useremailLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because inflating with true would return the parent, and
    // bind would then look up ids from the wrong root.
    View root = inflater.inflate(R.layout.fragment_register_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterTwoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, e.g. with checkbox present but load_layout absent, id still
    // holds R.id.load_layout when the break fires.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.load_layout;
      RelativeLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.nextReg2;
      Button nextReg2 = ViewBindings.findChildViewById(rootView, id);
      if (nextReg2 == null) {
        break missingId;
      }

      id = R.id.policyReg2;
      TextView policyReg2 = ViewBindings.findChildViewById(rootView, id);
      if (policyReg2 == null) {
        break missingId;
      }

      id = R.id.responseErrorMessageReg2;
      TextView responseErrorMessageReg2 = ViewBindings.findChildViewById(rootView, id);
      if (responseErrorMessageReg2 == null) {
        break missingId;
      }

      id = R.id.useremail;
      TextInputEditText useremail = ViewBindings.findChildViewById(rootView, id);
      if (useremail == null) {
        break missingId;
      }

      id = R.id.useremail_layout;
      TextInputLayout useremailLayout = ViewBindings.findChildViewById(rootView, id);
      if (useremailLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentRegisterTwoBinding((NestedScrollView) rootView, checkbox, loadLayout,
          nextReg2, policyReg2, responseErrorMessageReg2, useremail, useremailLayout);
    }
    // Converts the int id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
