/*
 * Looks up the fifteen views of one comment row and stores them in the holder's fields: container,
 * avatar, user ID, name, time and body, the like and dislike icons with their counts, the reply
 * and report icons with their labels, and the action table. reset nulls the same fields, so the
 * holder drops its references to the row.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailAdapter$CommentListViewHolder$$ViewInjector<T extends DetailAdapter.CommentListViewHolder> implements ButterKnife.Injector<T> {
    /**
     * The finder resolves each ID against source. Lookups run top to bottom, so a missing or
     * wrongly typed view throws at that point, leaving earlier fields set and later ones
     * unchanged.
     */
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.comment_list_main_view, "field 'comment_list_main_view'");
        target.container = finder.castView(view, R.id.comment_list_main_view, "field 'comment_list_main_view'");
        // The quoted text only labels that error; here it reads 'comment_user_rounded' for the
        // avatarImage field, so match errors by label, not by field name.
        view = finder.findRequiredView(source, R.id.header_user_photo, "field 'comment_user_rounded'");
        target.avatarImage = finder.castView(view, R.id.header_user_photo, "field 'comment_user_rounded'");
        // The user ID view is still required even though it is held as unusedText, so the layout
        // must contain comment_user_id.
        view = finder.findRequiredView(source, R.id.comment_user_id, "field 'comment_user_id'");
        target.unusedText = finder.castView(view, R.id.comment_user_id, "field 'comment_user_id'");
        view = finder.findRequiredView(source, R.id.comment_username, "field 'comment_username'");
        target.usernameText = finder.castView(view, R.id.comment_username, "field 'comment_username'");
        view = finder.findRequiredView(source, R.id.comment_timestamp, "field 'comment_timestamp'");
        target.timeText = finder.castView(view, R.id.comment_timestamp, "field 'comment_timestamp'");
        view = finder.findRequiredView(source, R.id.comment_text, "field 'comment_text'");
        target.bodyText = finder.castView(view, R.id.comment_text, "field 'comment_text'");
        view = finder.findRequiredView(source, R.id.like_img, "field 'likeImg'");
        target.likeIcon = finder.castView(view, R.id.like_img, "field 'likeImg'");
        view = finder.findRequiredView(source, R.id.total_like, "field 'totalLike'");
        target.likeCountText = finder.castView(view, R.id.total_like, "field 'totalLike'");
        view = finder.findRequiredView(source, R.id.dislike_img, "field 'dislikeImg'");
        target.dislikeIcon = finder.castView(view, R.id.dislike_img, "field 'dislikeImg'");
        view = finder.findRequiredView(source, R.id.total_dislike, "field 'totalDislike'");
        target.dislikeCountText = finder.castView(view, R.id.total_dislike, "field 'totalDislike'");
        view = finder.findRequiredView(source, R.id.tanggapi_img, "field 'tanggapiImg'");
        target.replyIcon = finder.castView(view, R.id.tanggapi_img, "field 'tanggapiImg'");
        view = finder.findRequiredView(source, R.id.tanggapi_text, "field 'tanggapiText'");
        target.replyText = finder.castView(view, R.id.tanggapi_text, "field 'tanggapiText'");
        view = finder.findRequiredView(source, R.id.laporkan_img, "field 'laporkanImg'");
        target.reportIcon = finder.castView(view, R.id.laporkan_img, "field 'laporkanImg'");
        view = finder.findRequiredView(source, R.id.laporkan_text, "field 'laporkanText'");
        target.reportText = finder.castView(view, R.id.laporkan_text, "field 'laporkanText'");
        // actionTable is bound last, so a failure anywhere earlier in the list leaves it unset.
        view = finder.findRequiredView(source, R.id.table_likedislike, "field 'tableLikeDislike'");
        target.actionTable = finder.castView(view, R.id.table_likedislike, "field 'tableLikeDislike'");
    }

    /**
     * Runs in the same order as inject; the fields must not be read again until inject rebinds
     * them.
     */
    @Override public void reset(T target) {
        target.container = null;
        target.avatarImage = null;
        target.unusedText = null;
        target.usernameText = null;
        target.timeText = null;
        target.bodyText = null;
        target.likeIcon = null;
        target.likeCountText = null;
        target.dislikeIcon = null;
        target.dislikeCountText = null;
        target.replyIcon = null;
        target.replyText = null;
        target.reportIcon = null;
        target.reportText = null;
        target.actionTable = null;
    }
}
