/*
 * Binds the comment header row of DetailPushAdapter.CommentTitleViewHolder: a total label, the
 * EditText where a comment is typed, a note line and the submit Button. inject looks each one up
 * by id and casts it, and reset nulls the same four fields.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailPushAdapter$CommentTitleViewHolder$$ViewInjector<T extends DetailPushAdapter.CommentTitleViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.commentTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_comment_total, "field 'detailCommentTotal'"), R.id.detail_comment_total, "field 'detailCommentTotal'");
    // userComment must be an EditText, so a plain TextView at detail_comment_input would fail the
    // cast.
    target.userComment = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.detail_comment_input, "field 'detailCommentInput'"), R.id.detail_comment_input, "field 'detailCommentInput'");
    target.remainingText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_comment_note, "field 'detailCommentNote'"), R.id.detail_comment_note, "field 'detailCommentNote'");
    // The description 'detailSubmitBtn' matches neither the id nor the field name. Only
    // R.id.submit_btn affects the lookup, and the string appears only in errors.
    target.btnComment = (Button) finder.castView((View) finder.findRequiredView(source, R.id.submit_btn, "field 'detailSubmitBtn'"), R.id.submit_btn, "field 'detailSubmitBtn'");
  }

  @Override public void reset(T target) {
    target.commentTitle = null;
    target.userComment = null;
    target.remainingText = null;
    target.btnComment = null;
  }
}
