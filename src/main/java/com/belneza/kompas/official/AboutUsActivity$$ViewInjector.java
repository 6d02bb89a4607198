/*
 * Binds the activity's view fields through the finder. The back-arrow image and the toolbar are
 * optional lookups and may stay null, while the second logo is required. reset clears all three
 * fields so the activity holds no view references.
 */
package com.belneza.kompas.official;

import android.view.View;

import butterknife.ButterKnife;

public class AboutUsActivity$$ViewInjector<T extends AboutUsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.ivLogo, null);
        target.logoImage = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
        // A required lookup fails inside the finder when the layout lacks this view, instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.ivKompasLogo, "field 'ivKLogo'");
        target.kompasLogoImage = finder.castView(view, R.id.ivKompasLogo, "field 'ivKLogo'");
        view = finder.findOptionalView(source, R.id.toolbar, null);
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void reset(T target) {
        target.logoImage = null;
        target.kompasLogoImage = null;
        target.toolbar = null;
    }
}
