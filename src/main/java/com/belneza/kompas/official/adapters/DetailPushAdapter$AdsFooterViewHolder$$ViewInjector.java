/*
 * Binds the ads-footer row's views onto a DetailPushAdapter.AdsFooterViewHolder. inject fills
 * relatedTitle and dividerBottom from the row's view tree, and reset nulls both so the holder
 * stops referencing them.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailPushAdapter$AdsFooterViewHolder$$ViewInjector<T extends DetailPushAdapter.AdsFooterViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.relatedTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bacajuga, "field 'bacajuga'"), R.id.bacajuga, "field 'bacajuga'");
    // The divider is kept as a plain View with no cast, so any view class at garis_bacajuga is
    // accepted and only its absence throws.
    view = finder.findRequiredView(source, R.id.garis_bacajuga, "field 'garis_bacajuga'");
    target.dividerBottom = view;
  }

  @Override public void reset(T target) {
    target.relatedTitle = null;
    target.dividerBottom = null;
  }
}
