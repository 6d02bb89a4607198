/*
 * Binds the comment load-more row's button by resource ID and clears it in reset; a missing or
 * wrongly typed view at loadmore_btn makes inject throw before the field is set.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailAdapter$CommentLoadMoreViewHolder$$ViewInjector<T extends DetailAdapter.CommentLoadMoreViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.loadmore_btn, "field 'loadMoreBtn'");
        target.loadMoreButton = finder.castView(view, R.id.loadmore_btn, "field 'loadMoreBtn'");
    }

    @Override public void reset(T target) {
        target.loadMoreButton = null;
    }
}
