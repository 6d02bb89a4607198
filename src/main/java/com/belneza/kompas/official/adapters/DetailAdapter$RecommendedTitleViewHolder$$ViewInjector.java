/*
 * Binds the recommended section's title text and divider by resource ID, throwing if either is
 * absent; reset clears both.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailAdapter$RecommendedTitleViewHolder$$ViewInjector<T extends DetailAdapter.RecommendedTitleViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rekomendasi, "field 'rekomendasi'");
        target.titleText = finder.castView(view, R.id.rekomendasi, "field 'rekomendasi'");
        // No cast is applied to the divider, so any view type at garis_rekomendasi is accepted as
        // is.
        view = finder.findRequiredView(source, R.id.garis_rekomendasi, "field 'garis_rekomendasi'");
        target.divider = view;
    }

    @Override public void reset(T target) {
        target.titleText = null;
        target.divider = null;
    }
}
