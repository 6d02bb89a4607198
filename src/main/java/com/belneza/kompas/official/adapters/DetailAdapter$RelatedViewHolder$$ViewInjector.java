/*
 * Binds a related item's title, a second text and a divider by resource ID; reset clears all
 * three.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailAdapter$RelatedViewHolder$$ViewInjector<T extends DetailAdapter.RelatedViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.titleText = finder.castView(view, R.id.title, "field 'title'");
        // The view with ID guid is held as subtitleText and must be of that field's type, or
        // castView throws with the 'guid' label.
        view = finder.findRequiredView(source, R.id.guid, "field 'guid'");
        target.subtitleText = finder.castView(view, R.id.guid, "field 'guid'");
        view = finder.findRequiredView(source, R.id.related_line, "field 'relatedLine'");
        target.divider = view;
    }

    @Override public void reset(T target) {
        target.titleText = null;
        target.subtitleText = null;
        target.divider = null;
    }
}
