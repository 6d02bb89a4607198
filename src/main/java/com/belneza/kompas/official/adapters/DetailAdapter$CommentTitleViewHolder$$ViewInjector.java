/*
 * Binds the comment header row: the comment count, the comment input field, a note text and the
 * submit button, all required by ID; reset clears the four fields.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailAdapter$CommentTitleViewHolder$$ViewInjector<T extends DetailAdapter.CommentTitleViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.detail_comment_total, "field 'detailCommentTotal'");
        target.commentCountText = finder.castView(view, R.id.detail_comment_total, "field 'detailCommentTotal'");
        // castView takes its target type from the field, so the input view must fit the type
        // commentEdit is declared as, or injection fails with the 'detailCommentInput' label.
        view = finder.findRequiredView(source, R.id.detail_comment_input, "field 'detailCommentInput'");
        target.commentEdit = finder.castView(view, R.id.detail_comment_input, "field 'detailCommentInput'");
        view = finder.findRequiredView(source, R.id.detail_comment_note, "field 'detailCommentNote'");
        // The note view must exist even though it goes into unusedText.
        target.unusedText = finder.castView(view, R.id.detail_comment_note, "field 'detailCommentNote'");
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'detailSubmitBtn'");
        target.sendButton = finder.castView(view, R.id.submit_btn, "field 'detailSubmitBtn'");
    }

    @Override public void reset(T target) {
        target.commentCountText = null;
        target.commentEdit = null;
        target.unusedText = null;
        target.sendButton = null;
    }
}
