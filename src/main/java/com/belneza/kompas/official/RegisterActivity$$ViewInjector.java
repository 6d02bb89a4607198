/*
 * Binds the registration screen's views into RegisterActivity's package-private fields, and clears
 * them again. ButterKnife.inject(activity) calls inject with the activity as both target and
 * source, and reset nulls every field that inject set. The three header views are looked up as
 * optional, so they end up null when the layout lacks those ids. The seven form views are
 * required, so a missing id makes the finder throw instead of leaving a null field.
 */
package com.belneza.kompas.official;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.titleView = ((TextView)finder.castView((View)finder.findOptionalView(source, R.id.ivTitle, null), R.id.ivTitle, "field 'ivTitle'"));
    target.logoView = ((ImageView)finder.castView((View)finder.findOptionalView(source, R.id.ivLogo, null), R.id.ivLogo, "field 'ivLogo'"));
    target.kLogoView = ((ImageView)finder.castView((View)finder.findOptionalView(source, R.id.ivKLogo, null), R.id.ivKLogo, "field 'ivKLogo'"));
    // The quoted names are used only in the finder's error messages when a lookup or cast fails.
    // Several differ from the Java field names, e.g. 'firstName' for firstNameInput, so search by
    // id rather than by this text.
    target.firstNameInput = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_first_name, "field 'firstName'"), R.id.edit_first_name, "field 'firstName'"));
    target.lastNameInput = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_last_name, "field 'lastName'"), R.id.edit_last_name, "field 'lastName'"));
    target.emailInput = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_email, "field 'email'"), R.id.edit_email, "field 'email'"));
    target.passwordInput = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_password, "field 'password'"), R.id.edit_password, "field 'password'"));
    target.repeatPasswordInput = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_repeat_password, "field 'repeatPassword'"), R.id.edit_repeat_password, "field 'repeatPassword'"));
    target.registerButton = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister'"), R.id.btnRegister, "field 'btnRegister'"));
    target.genderGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'"));
  }

  /**
   * Nulls all ten fields so the activity stops holding view references after an unbind. Any field
   * added to inject must also be cleared here.
   */
  public void reset(T target) {
    target.titleView = null;
    target.logoView = null;
    target.kLogoView = null;
    target.firstNameInput = null;
    target.lastNameInput = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.repeatPasswordInput = null;
    target.registerButton = null;
    target.genderGroup = null;
  }
}
