/*
 * Binds the views of a DetailCommentActivity layout to the activity's fields and wires the sign-in
 * button's click, using ButterKnife's Finder to look each view up by id in the given source.
 * inject must run after the layout is set, because every lookup reads the view tree. reset later
 * nulls the same fields so the activity no longer holds the views. The four toolbar views are
 * looked up as optional and the rest as required.
 */
package com.belneza.kompas.official;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DetailCommentActivity$$ViewInjector<T extends DetailCommentActivity> implements ButterKnife.Injector<T> {
  /**
   * Clears every field that inject sets, so the activity drops its references to the inflated
   * views. The click listener on the sign-in button stays on that view.
   */
  public void reset(T target) {
    target.toolbar = null;
    target.titleText = null;
    target.backLogo = null;
    target.kLogo = null;
    target.errorContainer = null;
    target.logoImage = null;
    target.contentRoot = null;
    target.commentsList = null;
    target.commentInput = null;
    target.sendButton = null;
    target.swipeRefresh = null;
    target.signinLayout = null;
    target.addCommentLayout = null;
    target.signinButton = null;
  }

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookups give null instead of failing when the layout has no such id, so toolbar,
    // titleText, backLogo and kLogo can end up null.
    view = (View) finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findOptionalView(source, R.id.ivTitle, null);
    target.titleText = finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
    view = (View) finder.findOptionalView(source, R.id.ivLogo, null);
    target.backLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = (View) finder.findOptionalView(source, R.id.ivKLogo, null);
    target.kLogo = finder.castView(view, R.id.ivKLogo, "field 'ivKLogo'");
    // Required lookups make ButterKnife throw when the id is absent. The last argument is the
    // description used in that error.
    view = (View) finder.findRequiredView(source, R.id.error_container, "field 'error_container'");
    target.errorContainer = finder.castView(view, R.id.error_container, "field 'error_container'");
    view = (View) finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logoImage = finder.castView(view, R.id.logo, "field 'logo'");
    view = (View) finder.findRequiredView(source, R.id.contentRoot, "field 'contentRoot'");
    target.contentRoot = finder.castView(view, R.id.contentRoot, "field 'contentRoot'");
    view = (View) finder.findRequiredView(source, R.id.rvComments, "field 'rvComments'");
    target.commentsList = finder.castView(view, R.id.rvComments, "field 'rvComments'");
    view = (View) finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.commentInput = finder.castView(view, R.id.etComment, "field 'etComment'");
    view = (View) finder.findRequiredView(source, R.id.btnSendComment, "field 'btnSendComment'");
    target.sendButton = finder.castView(view, R.id.btnSendComment, "field 'btnSendComment'");
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.llCommentSignin, "field 'llCommentSignin'");
    target.signinLayout = finder.castView(view, R.id.llCommentSignin, "field 'llCommentSignin'");
    view = (View) finder.findRequiredView(source, R.id.llAddComment, "field 'llAddComment'");
    target.addCommentLayout = finder.castView(view, R.id.llAddComment, "field 'llAddComment'");
    // The description names both the field and the click method because this one view serves both.
    view = (View) finder.findRequiredView(source, R.id.btnCommentSignin, "field 'btnCommentSignin' and method 'onCommentsSignin'");
    target.signinButton = finder.castView(view, R.id.btnCommentSignin, "field 'btnCommentSignin'");
    // The debouncing listener ignores taps that arrive right after another, so rapid repeated taps
    // do not start several sign-in screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onCommentsSignin(p0);
      }
    });
  }
}
