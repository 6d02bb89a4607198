/*
 * Binds fifteen views of a comment row onto a DetailPushAdapter.CommentListViewHolder and clears
 * them again. inject looks up each id under source through the finder and casts it to the field's
 * type. reset sets every one of those fields back to null, so the two methods must stay in step
 * when a field is added or removed. A missing id or a view of the wrong class makes the finder
 * throw, naming the quoted field description.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.views.RoundedImageView;

public class DetailPushAdapter$CommentListViewHolder$$ViewInjector<T extends DetailPushAdapter.CommentListViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.commentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.comment_list_main_view, "field 'comment_list_main_view'"), R.id.comment_list_main_view, "field 'comment_list_main_view'");
    // The description says comment_user_rounded while the id is header_user_photo. The string only
    // shows up in failure messages, and the view at that id must be the app's RoundedImageView or
    // the cast fails.
    target.avatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.header_user_photo, "field 'comment_user_rounded'"), R.id.header_user_photo, "field 'comment_user_rounded'");
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_user_id, "field 'comment_user_id'"), R.id.comment_user_id, "field 'comment_user_id'");
    target.username = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_username, "field 'comment_username'"), R.id.comment_username, "field 'comment_username'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_timestamp, "field 'comment_timestamp'"), R.id.comment_timestamp, "field 'comment_timestamp'");
    target.commentMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_text, "field 'comment_text'"), R.id.comment_text, "field 'comment_text'");
    // The like, dislike, reply and report actions each bind an ImageView and a TextView pair. The
    // quoted camelCase names differ from both ids and fields, but only the id decides which view
    // is found.
    target.likeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.like_img, "field 'likeImg'"), R.id.like_img, "field 'likeImg'");
    target.likeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_like, "field 'totalLike'"), R.id.total_like, "field 'totalLike'");
    target.dislikeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.dislike_img, "field 'dislikeImg'"), R.id.dislike_img, "field 'dislikeImg'");
    target.dislikeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_dislike, "field 'totalDislike'"), R.id.total_dislike, "field 'totalDislike'");
    target.replyIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tanggapi_img, "field 'tanggapiImg'"), R.id.tanggapi_img, "field 'tanggapiImg'");
    target.replyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tanggapi_text, "field 'tanggapiText'"), R.id.tanggapi_text, "field 'tanggapiText'");
    target.reportIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.laporkan_img, "field 'laporkanImg'"), R.id.laporkan_img, "field 'laporkanImg'");
    target.reportText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.laporkan_text, "field 'laporkanText'"), R.id.laporkan_text, "field 'laporkanText'");
    // actionTable needs a TableLayout at table_likedislike, so another container class there fails
    // the cast when the row is bound rather than later.
    target.actionTable = (TableLayout) finder.castView((View) finder.findRequiredView(source, R.id.table_likedislike, "field 'tableLikeDislike'"), R.id.table_likedislike, "field 'tableLikeDislike'");
  }

  /**
   * Clears the same fifteen fields inject set, in the same order, so the holder keeps no views
   * after unbinding.
   */
  @Override public void reset(T target) {
    target.commentLayout = null;
    target.avatar = null;
    target.name = null;
    target.username = null;
    target.time = null;
    target.commentMessage = null;
    target.likeIcon = null;
    target.likeText = null;
    target.dislikeIcon = null;
    target.dislikeText = null;
    target.replyIcon = null;
    target.replyText = null;
    target.reportIcon = null;
    target.reportText = null;
    target.actionTable = null;
  }
}
