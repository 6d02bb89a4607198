/*
 * Binds the settings screen's three header views as optional, so any of them is null when the
 * layout lacks its id; reset clears them again. SettingsActivity null-checks each one before use.
 */
package com.belneza.kompas.official;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SettingsActivity$$ViewInjector<T extends SettingsActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.titleView = ((TextView)finder.castView((View)finder.findOptionalView(source, R.id.ivTitle, null), R.id.ivTitle, "field 'ivTitle'"));
    target.logoView = ((ImageView)finder.castView((View)finder.findOptionalView(source, R.id.ivLogo, null), R.id.ivLogo, "field 'ivLogo'"));
    target.kLogoView = ((ImageView)finder.castView((View)finder.findOptionalView(source, R.id.ivKLogo, null), R.id.ivKLogo, "field 'ivKLogo'"));
  }

  public void reset(T target) {
    target.titleView = null;
    target.logoView = null;
    target.kLogoView = null;
  }
}
