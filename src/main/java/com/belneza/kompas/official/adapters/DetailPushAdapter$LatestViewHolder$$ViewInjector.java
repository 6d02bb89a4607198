/*
 * Binds one latest-news item row onto a DetailPushAdapter.LatestViewHolder: a thumbnail ImageView,
 * description, channel and time TextViews, the RelativeLayout around the item and a divider View.
 * inject finds each by id under source and casts it where a widget type is needed, and reset nulls
 * all six fields.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailPushAdapter$LatestViewHolder$$ViewInjector<T extends DetailPushAdapter.LatestViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.latestImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.latest_page_small_icon, "field 'latestPageSmallIcon'"), R.id.latest_page_small_icon, "field 'latestPageSmallIcon'");
    // latestDesc takes the view at latest_page_title, so field and id wording differ. When
    // renaming, follow the id.
    target.latestDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.latest_page_title, "field 'latestPageTitle'"), R.id.latest_page_title, "field 'latestPageTitle'");
    target.latestKanal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.latest_page_kanal, "field 'latestPageKanal'"), R.id.latest_page_kanal, "field 'latestPageKanal'");
    target.latestTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.latest_page_time, "field 'latestPageTime'"), R.id.latest_page_time, "field 'latestPageTime'");
    // latestItem must be a RelativeLayout at latest_page_layout, so a different layout class there
    // fails the cast.
    target.latestItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.latest_page_layout, "field 'latestPageLayout'"), R.id.latest_page_layout, "field 'latestPageLayout'");
    // The divider at latest_line is stored without a cast, so only its presence is required.
    view = finder.findRequiredView(source, R.id.latest_line, "field 'latestLine'");
    target.dividerBottom = view;
  }

  @Override public void reset(T target) {
    target.latestImage = null;
    target.latestDesc = null;
    target.latestKanal = null;
    target.latestTime = null;
    target.latestItem = null;
    target.dividerBottom = null;
  }
}
