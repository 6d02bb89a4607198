/*
 * Binds the views of one favorites list row to the fields of a
 * MasterAdapter.FavoritesPageHolderViewHolder, and later clears them. ButterKnife calls inject
 * with a Finder and the object to search, then looks up each id in turn and writes the result into
 * the holder. Every lookup is required, so the layout used for this holder must contain all nine
 * ids. Calling reset afterwards nulls those same nine fields.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class MasterAdapter$FavoritesPageHolderViewHolder$$ViewInjector<T extends com.belneza.kompas.official.adapters.MasterAdapter.FavoritesPageHolderViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A lookup that fails aborts the whole call, so any fields later in the sequence stay
        // unassigned.
        view = finder.findRequiredView(source, R.id.favorites_page_text_view, "field 'favoritesPageTextView'");
        target.itemLayout = finder.castView(view, R.id.favorites_page_text_view, "field 'favoritesPageTextView'");
        view = finder.findRequiredView(source, R.id.favorites_page_small_icon_view, "field 'favoritesPageSmallIconView'");
        target.imageFrame = finder.castView(view, R.id.favorites_page_small_icon_view, "field 'favoritesPageSmallIconView'");
        view = finder.findRequiredView(source, R.id.favorites_page_small_icon, "field 'favoritesPageSmallIcon'");
        target.imageView = finder.castView(view, R.id.favorites_page_small_icon, "field 'favoritesPageSmallIcon'");
        view = finder.findRequiredView(source, R.id.favorites_page_title, "field 'favoritesPageTitle'");
        target.titleText = finder.castView(view, R.id.favorites_page_title, "field 'favoritesPageTitle'");
        view = finder.findRequiredView(source, R.id.favorites_page_kanal, "field 'favoritesPageKanal'");
        target.kanalLabel = finder.castView(view, R.id.favorites_page_kanal, "field 'favoritesPageKanal'");
        view = finder.findRequiredView(source, R.id.favorites_page_time, "field 'favoritesPageTime'");
        target.dateText = finder.castView(view, R.id.favorites_page_time, "field 'favoritesPageTime'");
        // The same three ad container ids, general_top_ad_view_lr, general_middle1_ad_view_lr and
        // general_middle2_ad_view_lr, are bound by the other page holders as well. The favorites
        // row layout must therefore include all three.
        view = finder.findRequiredView(source, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
        target.topAdContainer = finder.castView(view, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
        view = finder.findRequiredView(source, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
        target.middleAdContainer = finder.castView(view, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
        view = finder.findRequiredView(source, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
        target.bottomAdContainer = finder.castView(view, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
    }

    @Override
    public void reset(T target) {
        target.itemLayout = null;
        target.imageFrame = null;
        target.imageView = null;
        target.titleText = null;
        target.kanalLabel = null;
        target.dateText = null;
        target.topAdContainer = null;
        target.middleAdContainer = null;
        target.bottomAdContainer = null;
    }
}
