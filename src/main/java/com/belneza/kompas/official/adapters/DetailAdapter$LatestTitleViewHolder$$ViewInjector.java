/*
 * Binds the latest section's title row text and divider line by resource ID; reset clears both.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailAdapter$LatestTitleViewHolder$$ViewInjector<T extends DetailAdapter.LatestTitleViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.terkini, "field 'terkini'");
        target.titleText = finder.castView(view, R.id.terkini, "field 'terkini'");
        // The divider is kept as a plain View without a cast, so any view type at garis_terkini
        // works.
        view = finder.findRequiredView(source, R.id.garis_terkini, "field 'garis_terkini'");
        target.divider = view;
    }

    @Override public void reset(T target) {
        target.titleText = null;
        target.divider = null;
    }
}
