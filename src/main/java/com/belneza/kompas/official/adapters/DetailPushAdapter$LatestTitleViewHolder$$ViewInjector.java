/*
 * Binds the latest-news title row of DetailPushAdapter.LatestTitleViewHolder. inject sets
 * latestTitle from terkini and dividerBottom from garis_terkini, and reset nulls both.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailPushAdapter$LatestTitleViewHolder$$ViewInjector<T extends DetailPushAdapter.LatestTitleViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.latestTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.terkini, "field 'terkini'"), R.id.terkini, "field 'terkini'");
    // The divider is kept uncast as a View, so any view class at garis_terkini satisfies it and
    // only its absence throws.
    view = finder.findRequiredView(source, R.id.garis_terkini, "field 'garis_terkini'");
    target.dividerBottom = view;
  }

  @Override public void reset(T target) {
    target.latestTitle = null;
    target.dividerBottom = null;
  }
}
