/*
 * Binds a related-article row of DetailPushAdapter.RelatedViewHolder: two TextViews and a divider
 * View, set by inject and nulled by reset.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailPushAdapter$RelatedViewHolder$$ViewInjector<T extends DetailPushAdapter.RelatedViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // relatedDesc reads the id title and relatedGuid the id guid, so the row layout must hold a
    // TextView under each of these generic ids.
    target.relatedDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.relatedGuid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.guid, "field 'guid'"), R.id.guid, "field 'guid'");
    // dividerBottom is stored as a plain View, so only a missing related_line throws.
    view = finder.findRequiredView(source, R.id.related_line, "field 'relatedLine'");
    target.dividerBottom = view;
  }

  @Override public void reset(T target) {
    target.relatedDesc = null;
    target.relatedGuid = null;
    target.dividerBottom = null;
  }
}
