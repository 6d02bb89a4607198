/*
 * Binds the login screen's views to LoginActivity fields and clears them again. inject looks each
 * view up by resource id in source, casts it to the field's declared type and stores it on target.
 * reset sets the same fourteen fields back to null. The first three lookups are optional, so a
 * layout without ivTitle, ivLogo or ivKLogo leaves those fields null. Each later lookup is
 * required, and ButterKnife fails with the quoted field name when that id is missing or the view
 * has the wrong type.
 */
package com.belneza.kompas.official;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, T target, Object source) {
      // Optional lookup: a missing R.id.ivTitle leaves the field null rather than failing.
      // LoginActivity.initViews calls methods on ivTitle, ivLogo and ivKLogo, so the login layout
      // still has to provide all three.
      target.ivTitle = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.ivTitle, (String)null), R.id.ivTitle, "field 'ivTitle'");
      target.ivLogo = (ImageView)finder.castView((View)finder.findOptionalView(source, R.id.ivLogo, (String)null), R.id.ivLogo, "field 'ivLogo'");
      target.ivKLogo = (ImageView)finder.castView((View)finder.findOptionalView(source, R.id.ivKLogo, (String)null), R.id.ivKLogo, "field 'ivKLogo'");
      // From here on every lookup is required. The quoted text is what the finder puts in its
      // error, so it must name the field being set, both in the lookup and in the cast.
      target.textSignIn = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txtSignIn, "field 'textSignIn'"), R.id.txtSignIn, "field 'textSignIn'");
      target.textSignInInfo_1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txtSignInInfo, "field \'textSignInInfo_1\'"), R.id.txtSignInInfo, "field \'textSignInInfo_1\'");
      target.textSignInInfo_2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txtSignInInfo2, "field \'textSignInInfo_2\'"), R.id.txtSignInInfo2, "field \'textSignInInfo_2\'");
      target.textForgotPassword = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.forgot_password, "field 'textForgotPassword'"), R.id.forgot_password, "field 'textForgotPassword'");
      target.googleSignInBtn = (SignInButton)finder.castView((View)finder.findRequiredView(source, R.id.g_sign_in_button, "field 'googleSignInBtn'"), R.id.g_sign_in_button, "field 'googleSignInBtn'");
      target.fbLoginButton = (LoginButton)finder.castView((View)finder.findRequiredView(source, R.id.facebook_login_button, "field 'fbLoginButton'"), R.id.facebook_login_button, "field 'fbLoginButton'");
      target.emailText = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_email, "field 'emailText'"), R.id.edit_email, "field 'emailText'");
      target.passwordText = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_password, "field 'passwordText'"), R.id.edit_password, "field 'passwordText'");
      target.btnLogin = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'"), R.id.btnLogin, "field 'btnLogin'");
      target.btnRegister = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btnRegisterNow, "field 'btnRegister'"), R.id.btnRegisterNow, "field 'btnRegister'");
      target.coordinatorLayout = (CoordinatorLayout)finder.castView((View)finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'"), R.id.coordinatorLayout, "field 'coordinatorLayout'");
   }

   /**
    * Writes only the fields that inject sets. A field added to inject needs a matching line here
    * so the activity drops every view reference it was given.
    */
   public void reset(T target) {
      target.ivTitle = null;
      target.ivLogo = null;
      target.ivKLogo = null;
      target.textSignIn = null;
      target.textSignInInfo_1 = null;
      target.textSignInInfo_2 = null;
      target.textForgotPassword = null;
      target.googleSignInBtn = null;
      target.fbLoginButton = null;
      target.emailText = null;
      target.passwordText = null;
      target.btnLogin = null;
      target.btnRegister = null;
      target.coordinatorLayout = null;
   }
}
