/*
 * Binds the ads footer holder's title text and divider line by resource ID, and reset clears both
 * references.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailAdapter$AdsFooterViewHolder$$ViewInjector<T extends DetailAdapter.AdsFooterViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bacajuga, "field 'bacajuga'");
        target.titleText = finder.castView(view, R.id.bacajuga, "field 'bacajuga'");
        // The divider is stored as a plain View with no cast, so any view type at this ID is
        // accepted.
        view = finder.findRequiredView(source, R.id.garis_bacajuga, "field 'garis_bacajuga'");
        target.divider = view;
    }

    @Override public void reset(T target) {
        target.titleText = null;
        target.divider = null;
    }
}
