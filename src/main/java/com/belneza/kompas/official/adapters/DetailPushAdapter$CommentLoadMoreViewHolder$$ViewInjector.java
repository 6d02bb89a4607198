/*
 * Binds the single load-more Button of a DetailPushAdapter.CommentLoadMoreViewHolder in inject and
 * drops it in reset.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailPushAdapter$CommentLoadMoreViewHolder$$ViewInjector<T extends DetailPushAdapter.CommentLoadMoreViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The view at loadmore_btn must be a Button or a subclass. If it is absent or of another
    // class, the finder throws naming 'loadMoreBtn'.
    target.btnLoadComment = (Button) finder.castView((View) finder.findRequiredView(source, R.id.loadmore_btn, "field 'loadMoreBtn'"), R.id.loadmore_btn, "field 'loadMoreBtn'");
  }

  @Override public void reset(T target) {
    target.btnLoadComment = null;
  }
}
