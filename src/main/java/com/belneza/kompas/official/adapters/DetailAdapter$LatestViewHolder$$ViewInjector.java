/*
 * Binds one item row of the latest list: thumbnail, title, kanal text, date, the row container and
 * a divider line. Every ID is required, and reset clears all six fields.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailAdapter$LatestViewHolder$$ViewInjector<T extends DetailAdapter.LatestViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Lookups run in order, so a missing ID throws with its quoted label and leaves earlier fields
     * set. The label text, such as 'latestPageTime' for dateText, is what appears in that error,
     * not the field name.
     */
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.latest_page_small_icon, "field 'latestPageSmallIcon'");
        target.thumbImage = finder.castView(view, R.id.latest_page_small_icon, "field 'latestPageSmallIcon'");
        view = finder.findRequiredView(source, R.id.latest_page_title, "field 'latestPageTitle'");
        target.titleText = finder.castView(view, R.id.latest_page_title, "field 'latestPageTitle'");
        view = finder.findRequiredView(source, R.id.latest_page_kanal, "field 'latestPageKanal'");
        target.kanalText = finder.castView(view, R.id.latest_page_kanal, "field 'latestPageKanal'");
        view = finder.findRequiredView(source, R.id.latest_page_time, "field 'latestPageTime'");
        target.dateText = finder.castView(view, R.id.latest_page_time, "field 'latestPageTime'");
        view = finder.findRequiredView(source, R.id.latest_page_layout, "field 'latestPageLayout'");
        target.itemContainer = finder.castView(view, R.id.latest_page_layout, "field 'latestPageLayout'");
        // The divider needs no cast because the field takes the found View directly.
        view = finder.findRequiredView(source, R.id.latest_line, "field 'latestLine'");
        target.divider = view;
    }

    @Override public void reset(T target) {
        target.thumbImage = null;
        target.titleText = null;
        target.kanalText = null;
        target.dateText = null;
        target.itemContainer = null;
        target.divider = null;
    }
}
