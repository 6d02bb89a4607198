/*
 * Binds the recommended-articles title row of DetailPushAdapter.RecommendedTitleViewHolder, taking
 * recommendedTitle from rekomendasi and dividerBottom from garis_rekomendasi. reset clears both.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailPushAdapter$RecommendedTitleViewHolder$$ViewInjector<T extends DetailPushAdapter.RecommendedTitleViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.recommendedTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rekomendasi, "field 'rekomendasi'"), R.id.rekomendasi, "field 'rekomendasi'");
    // The divider is required but taken as a plain View, so no cast can fail on it and only a
    // missing garis_rekomendasi throws.
    view = finder.findRequiredView(source, R.id.garis_rekomendasi, "field 'garis_rekomendasi'");
    target.dividerBottom = view;
  }

  @Override public void reset(T target) {
    target.recommendedTitle = null;
    target.dividerBottom = null;
  }
}
