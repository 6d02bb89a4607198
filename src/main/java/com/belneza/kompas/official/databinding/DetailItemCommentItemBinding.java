/*
 * Binds one comment row by inflating the comment-item layout, finding each child view by id and
 * keeping it in a final field, so callers reach the views without looking them up again. Both
 * inflate overloads build the tree unattached, add it to the parent only on request, and then pass
 * the layout's root to bind. bind checks every required id in a fixed order. It either returns a
 * fully filled instance or throws, naming the first id it could not find. The root
 * ConstraintLayout is held twice, as rootView and as commentBox. The reply box is kept as its own
 * nested binding rather than as a plain view.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * All fields are final and set once by the private constructor, so an instance stays tied to the
 * exact view tree it was bound against and never follows later changes to that tree.
 */
@SuppressWarnings("unused")
public final class DetailItemCommentItemBinding implements ViewBinding {
  /**
   * This is the same object as commentBox, because bind passes the root view in both constructor
   * slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentAttributeInfo;

  @NonNull
  public final ConstraintLayout commentBox;

  @NonNull
  public final RecyclerView commentChildRV;

  @NonNull
  public final LinearLayout commentChildRvRoot;

  @NonNull
  public final MaterialButton commentDislikeButton;

  @NonNull
  public final View commentDividerLine;

  @NonNull
  public final Guideline commentGuideLine;

  @NonNull
  public final TextView commentId;

  @NonNull
  public final MaterialButton commentLikeButton;

  @NonNull
  public final ImageView commentMoreOption;

  /**
   * The reply box is held as a binding, not a View, so its inner views are reached through this
   * field's own members rather than through fields on this class.
   */
  @NonNull
  public final CommentReplyBoxBinding commentParentReplyBox;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final TextView commentReplyTotal;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTimeStamp;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final ImageView commentUserPhoto;

  @NonNull
  public final MaterialButtonToggleGroup likeDislikeToggleGroup;

  @NonNull
  public final TextView repliedComment;

  @NonNull
  public final LinearLayout repliedParent;

  @NonNull
  public final TextView repliedUsername;

  /**
   * Only bind calls this constructor, so the non-null annotations on the fields hold only because
   * bind has already checked every lookup against null.
   */
  private DetailItemCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentAttributeInfo, @NonNull ConstraintLayout commentBox,
      @NonNull RecyclerView commentChildRV, @NonNull LinearLayout commentChildRvRoot,
      @NonNull MaterialButton commentDislikeButton, @NonNull View commentDividerLine,
      @NonNull Guideline commentGuideLine, @NonNull TextView commentId,
      @NonNull MaterialButton commentLikeButton, @NonNull ImageView commentMoreOption,
      @NonNull CommentReplyBoxBinding commentParentReplyBox, @NonNull TextView commentReply,
      @NonNull TextView commentReplyTotal, @NonNull TextView commentText,
      @NonNull TextView commentTimeStamp, @NonNull TextView commentUserName,
      @NonNull ImageView commentUserPhoto, @NonNull MaterialButtonToggleGroup likeDislikeToggleGroup,
      @NonNull TextView repliedComment, @NonNull LinearLayout repliedParent,
      @NonNull TextView repliedUsername) {
    this.rootView = rootView;
    this.commentAttributeInfo = commentAttributeInfo;
    this.commentBox = commentBox;
    this.commentChildRV = commentChildRV;
    this.commentChildRvRoot = commentChildRvRoot;
    this.commentDislikeButton = commentDislikeButton;
    this.commentDividerLine = commentDividerLine;
    this.commentGuideLine = commentGuideLine;
    this.commentId = commentId;
    this.commentLikeButton = commentLikeButton;
    this.commentMoreOption = commentMoreOption;
    this.commentParentReplyBox = commentParentReplyBox;
    this.commentReply = commentReply;
    this.commentReplyTotal = commentReplyTotal;
    this.commentText = commentText;
    this.commentTimeStamp = commentTimeStamp;
    this.commentUserName = commentUserName;
    this.commentUserPhoto = commentUserPhoto;
    this.likeDislikeToggleGroup = likeDislikeToggleGroup;
    this.repliedComment = repliedComment;
    this.repliedParent = repliedParent;
    this.repliedUsername = repliedUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view, which is also what a list adapter or parent must add to the
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static DetailItemCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's width
    // and height settings from the layout file are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to lend the root its layout params; attachToRoot is false so that
    // inflate returns the layout's own root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.detail_item_comment_item, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemCommentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in declaration order and stop at the first failure, so only that id is reported
    // and later views go unchecked; for example, if comment_reply and comment_text were both
    // absent, the error names only comment_reply.
    missingId: {
      id = R.id.comment_attribute_info;
      LinearLayout commentAttributeInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentAttributeInfo == null) {
        break missingId;
      }

      // The comment box is the root itself, not a child lookup; the cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      ConstraintLayout commentBox = (ConstraintLayout) rootView;

      id = R.id.commentChildRV;
      RecyclerView commentChildRV = ViewBindings.findChildViewById(rootView, id);
      if (commentChildRV == null) {
        break missingId;
      }

      id = R.id.commentChildRV_root;
      LinearLayout commentChildRvRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentChildRvRoot == null) {
        break missingId;
      }

      id = R.id.comment_dislike_button;
      MaterialButton commentDislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (commentDislikeButton == null) {
        break missingId;
      }

      id = R.id.comment_divider_line;
      View commentDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (commentDividerLine == null) {
        break missingId;
      }

      id = R.id.comment_guide_line;
      Guideline commentGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (commentGuideLine == null) {
        break missingId;
      }

      id = R.id.comment_id;
      TextView commentId = ViewBindings.findChildViewById(rootView, id);
      if (commentId == null) {
        break missingId;
      }

      id = R.id.comment_like_button;
      MaterialButton commentLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeButton == null) {
        break missingId;
      }

      id = R.id.comment_more_option;
      ImageView commentMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (commentMoreOption == null) {
        break missingId;
      }

      id = R.id.comment_parent_reply_box;
      // The included reply box is first found as a plain View so that its absence can be reported
      // by id like any other view.
      View commentParentReplyBox = ViewBindings.findChildViewById(rootView, id);
      if (commentParentReplyBox == null) {
        break missingId;
      }
      // Any failure inside the nested bind is not caught here and propagates straight out of this
      // method.
      CommentReplyBoxBinding binding_commentParentReplyBox = CommentReplyBoxBinding.bind(commentParentReplyBox);

      id = R.id.comment_reply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.comment_reply_total;
      TextView commentReplyTotal = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTotal == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_time_stamp;
      TextView commentTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (commentTimeStamp == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.comment_user_photo;
      ImageView commentUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (commentUserPhoto == null) {
        break missingId;
      }

      id = R.id.like_dislike_toggleGroup;
      MaterialButtonToggleGroup likeDislikeToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (likeDislikeToggleGroup == null) {
        break missingId;
      }

      id = R.id.replied_comment;
      TextView repliedComment = ViewBindings.findChildViewById(rootView, id);
      if (repliedComment == null) {
        break missingId;
      }

      id = R.id.replied_parent;
      LinearLayout repliedParent = ViewBindings.findChildViewById(rootView, id);
      if (repliedParent == null) {
        break missingId;
      }

      id = R.id.replied_username;
      TextView repliedUsername = ViewBindings.findChildViewById(rootView, id);
      if (repliedUsername == null) {
        break missingId;
      }

      // The root appears twice in the argument list: once as rootView for getRoot and once as the
      // commentBox field.
      return new DetailItemCommentItemBinding(commentBox, commentAttributeInfo, commentBox,
          commentChildRV, commentChildRvRoot, commentDislikeButton, commentDividerLine,
          commentGuideLine, commentId, commentLikeButton, commentMoreOption,
          binding_commentParentReplyBox, commentReply, commentReplyTotal, commentText,
          commentTimeStamp, commentUserName, commentUserPhoto, likeDislikeToggleGroup,
          repliedComment, repliedParent, repliedUsername);
    }
    // The int id held at the break is turned into its full resource name, of the form
    // package:id/entry, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
