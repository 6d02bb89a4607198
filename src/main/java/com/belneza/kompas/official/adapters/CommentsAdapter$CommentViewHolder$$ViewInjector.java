/*
 * Attaches each view of one comment row to a field of CommentsAdapter.CommentViewHolder, and
 * detaches them again. ButterKnife calls inject with a finder and the row's root view as source.
 * Each step looks up a view by resource id, checks its class with castView and stores it on the
 * holder. reset sets the same sixteen fields back to null, so the holder stops referencing the
 * row's views.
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

/**
 * The type parameter lets the injector serve CommentViewHolder or any subclass of it. It can
 * assign the holder's package-private fields directly because both classes share one package.
 */
public class CommentsAdapter$CommentViewHolder$$ViewInjector<T extends CommentsAdapter.CommentViewHolder> implements ButterKnife.Injector<T>
{
    /**
     * Clears every field that inject sets, one for one. A field added to the holder must be added
     * both here and in inject.
     */
    public void reset(T holder)
    {
        holder.divider = null;
        holder.listMainView = null;
        holder.userPhoto = null;
        holder.userIdText = null;
        holder.usernameText = null;
        holder.timestampText = null;
        holder.commentText = null;
        holder.likeImage = null;
        holder.totalLikeText = null;
        holder.dislikeImage = null;
        holder.totalDislikeText = null;
        holder.replyImage = null;
        holder.replyText = null;
        holder.reportImage = null;
        holder.reportText = null;
        holder.tableLikeDislike= null;
    }

    /**
     * findRequiredView throws when the layout has no view with the given id, and castView throws
     * when the view is not of the expected class. The quoted description only appears in the
     * message of that exception. A row missing any of these sixteen ids therefore fails when its
     * holder is created, not later while binding.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, T holder, Object source)
    {
        // The divider is kept as a plain View, so it needs no castView step; bindComment only
        // toggles its visibility.
        View dividerView = (View)finder.findRequiredView(source, R.id.divider_comment_line, "field 'divider_comment_line'");
        holder.divider = dividerView;
        View mainView = (View)finder.findRequiredView(source, R.id.comment_list_main_view, "field 'comment_list_main_view'");
        LinearLayout mainLayout = (LinearLayout)finder.castView(mainView, R.id.comment_list_main_view, "field 'comment_list_main_view'");
        holder.listMainView = mainLayout;
        // This description names a field that differs from holder.userPhoto, but it only changes
        // the error text, not which view is found.
        View photoView = (View)finder.findRequiredView(source, R.id.header_user_photo, "field 'comment_user_rounded'");
        RoundedImageView userPhoto = (RoundedImageView)finder.castView(photoView, R.id.header_user_photo, "field 'comment_user_rounded'");
        holder.userPhoto = userPhoto;
        View userIdView = (View)finder.findRequiredView(source, R.id.comment_user_id, "field 'comment_user_id'");
        TextView userIdText = (TextView)finder.castView(userIdView, R.id.comment_user_id, "field 'comment_user_id'");
        holder.userIdText = userIdText;
        View usernameView = (View)finder.findRequiredView(source, R.id.comment_username, "field 'comment_username'");
        TextView usernameText = (TextView)finder.castView(usernameView, R.id.comment_username, "field 'comment_username'");
        holder.usernameText = usernameText;
        View timestampView = (View)finder.findRequiredView(source, R.id.comment_timestamp, "field 'comment_timestamp'");
        TextView timestampText = (TextView)finder.castView(timestampView, R.id.comment_timestamp, "field 'comment_timestamp'");
        holder.timestampText = timestampText;
        View commentView = (View)finder.findRequiredView(source, R.id.comment_text, "field 'comment_text'");
        TextView commentText = (TextView)finder.castView(commentView, R.id.comment_text, "field 'comment_text'");
        holder.commentText = commentText;
        // The four action buttons are the image and text pairs for like, dislike, reply and
        // report. bindComment later gives each pair matching click and focus listeners.
        View likeImgView = (View)finder.findRequiredView(source, R.id.like_img, "field 'likeImg'");
        ImageView likeImage = (ImageView)finder.castView(likeImgView, R.id.like_img, "field 'likeImg'");
        holder.likeImage = likeImage;
        View totalLikeView = (View)finder.findRequiredView(source, R.id.total_like, "field 'totalLike'");
        TextView totalLikeText = (TextView)finder.castView(totalLikeView, R.id.total_like, "field 'totalLike'");
        holder.totalLikeText = totalLikeText;
        View dislikeImgView = (View)finder.findRequiredView(source, R.id.dislike_img, "field 'dislikeImg'");
        ImageView dislikeImage = (ImageView)finder.castView(dislikeImgView, R.id.dislike_img, "field 'dislikeImg'");
        holder.dislikeImage = dislikeImage;
        View totalDislikeView = (View)finder.findRequiredView(source, R.id.total_dislike, "field 'totalDislike'");
        TextView totalDislikeText = (TextView)finder.castView(totalDislikeView, R.id.total_dislike, "field 'totalDislike'");
        holder.totalDislikeText = totalDislikeText;
        View replyImgView = (View)finder.findRequiredView(source, R.id.tanggapi_img, "field 'tanggapiImg'");
        ImageView replyImage = (ImageView)finder.castView(replyImgView, R.id.tanggapi_img, "field 'tanggapiImg'");
        holder.replyImage = replyImage;
        View replyTextView = (View)finder.findRequiredView(source, R.id.tanggapi_text, "field 'tanggapiText'");
        TextView replyText = (TextView)finder.castView(replyTextView, R.id.tanggapi_text, "field 'tanggapiText'");
        holder.replyText = replyText;
        View reportImgView = (View)finder.findRequiredView(source, R.id.laporkan_img, "field 'laporkanImg'");
        ImageView reportImage = (ImageView)finder.castView(reportImgView, R.id.laporkan_img, "field 'laporkanImg'");
        holder.reportImage = reportImage;
        View reportTextView = (View)finder.findRequiredView(source, R.id.laporkan_text, "field 'laporkanText'");
        TextView reportText = (TextView)finder.castView(reportTextView, R.id.laporkan_text, "field 'laporkanText'");
        holder.reportText = reportText;
        // The table holds the like and dislike controls. bindComment hides it for comments whose
        // "_type" marks them as virtual.
        View tableView = (View)finder.findRequiredView(source, R.id.table_likedislike, "field 'tableLikeDislike'");
        TableLayout tableLayout = (TableLayout)finder.castView(tableView, R.id.table_likedislike, "field 'tableLikeDislike'");
        holder.tableLikeDislike = tableLayout;
    }
}
