/*
 * Binds the fragment_login layout, whose root is a NestedScrollView, to typed fields: a form
 * LinearLayout, two TextViews, a partner logo ImageView and a nested LoginButtonGroupBinding for
 * an included button group. inflate inflates the layout and passes its root to bind. bind finds
 * each child by id in a fixed order and either constructs the holder or throws with the resource
 * name of the first missing id. The nested binding is built during that same pass, so the outer
 * holder exists only after the inner one has been bound.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView loginAccountServices;

  /**
   * The included button group is exposed as its own binding rather than as a plain View, so its
   * child views are reached through this nested object.
   */
  @NonNull
  public final LoginButtonGroupBinding loginButtonGroup;

  @NonNull
  public final TextView loginPrivacyPolicy;

  @NonNull
  public final ImageView logoPartner;

  private FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout formLayout,
      @NonNull TextView loginAccountServices, @NonNull LoginButtonGroupBinding loginButtonGroup,
      @NonNull TextView loginPrivacyPolicy, @NonNull ImageView logoPartner) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.loginAccountServices = loginAccountServices;
    this.loginButtonGroup = loginButtonGroup;
    this.loginPrivacyPolicy = loginPrivacyPolicy;
    this.logoPartner = logoPartner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind expects;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was missing and
    // is turned into a readable name below.
    missingId: {
      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.login_account_services;
      TextView loginAccountServices = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountServices == null) {
        break missingId;
      }

      id = R.id.login_button_group;
      // The included view is fetched as a plain View because only the nested binding knows the
      // view types inside it.
      View loginButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonGroup == null) {
        break missingId;
      }
      // An exception thrown inside LoginButtonGroupBinding.bind is not caught here, so it leaves
      // this method directly and skips the missing-id message below.
      LoginButtonGroupBinding binding_loginButtonGroup = LoginButtonGroupBinding.bind(loginButtonGroup);

      id = R.id.login_privacy_policy;
      TextView loginPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.logo_partner;
      ImageView logoPartner = ViewBindings.findChildViewById(rootView, id);
      if (logoPartner == null) {
        break missingId;
      }

      return new FragmentLoginBinding((NestedScrollView) rootView, formLayout, loginAccountServices,
          binding_loginButtonGroup, loginPrivacyPolicy, logoPartner);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
