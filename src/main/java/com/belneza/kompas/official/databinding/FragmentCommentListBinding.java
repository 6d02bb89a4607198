/*
 * Gives typed access to the views of the fragment_comment_list layout: a swipe-refresh list, a
 * reply area holding a nested reply-box binding, a reply-target row and a row of emoticon text
 * views. An instance comes either from inflate, which builds the view tree and hands its root to
 * bind, or from bind called on an existing tree. bind finds each of the thirteen required children
 * by id and builds the object only once all are present. Because the constructor is private, every
 * instance holds a found view for each child field.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding lets generic fragment code reach the layout's root through getRoot
 * without knowing this class.
 */
public final class FragmentCommentListBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton commentCloseReply;

  @NonNull
  public final LinearLayout commentEmoticonGroup;

  @NonNull
  public final RecyclerView commentListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout commentListRootSwipeRefreshLayout;

  /**
   * A nested binding rather than a view: bind wraps the view found under this id with
   * CommentReplyBoxBinding.bind, so the reply box's own children are reached through this object.
   */
  @NonNull
  public final CommentReplyBoxBinding commentReplyBox;

  @NonNull
  public final ConstraintLayout commentReplyGroup;

  @NonNull
  public final TextView commentReplyTo;

  @NonNull
  public final RelativeLayout commentReplyToGroup;

  @NonNull
  public final TextView emoticonAngryFace;

  @NonNull
  public final TextView emoticonHushedFace;

  @NonNull
  public final TextView emoticonSmilingFace;

  @NonNull
  public final TextView emoticonThinkingFace;

  @NonNull
  public final TextView emoticonThumbsUp;

  /**
   * Private, so instances are only built by bind (directly or through inflate), which passes only
   * views it has actually found.
   */
  private FragmentCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton commentCloseReply, @NonNull LinearLayout commentEmoticonGroup,
      @NonNull RecyclerView commentListRecyclerView,
      @NonNull SwipeRefreshLayout commentListRootSwipeRefreshLayout,
      @NonNull CommentReplyBoxBinding commentReplyBox,
      @NonNull ConstraintLayout commentReplyGroup, @NonNull TextView commentReplyTo,
      @NonNull RelativeLayout commentReplyToGroup, @NonNull TextView emoticonAngryFace,
      @NonNull TextView emoticonHushedFace, @NonNull TextView emoticonSmilingFace,
      @NonNull TextView emoticonThinkingFace, @NonNull TextView emoticonThumbsUp) {
    this.rootView = rootView;
    this.commentCloseReply = commentCloseReply;
    this.commentEmoticonGroup = commentEmoticonGroup;
    this.commentListRecyclerView = commentListRecyclerView;
    this.commentListRootSwipeRefreshLayout = commentListRootSwipeRefreshLayout;
    this.commentReplyBox = commentReplyBox;
    this.commentReplyGroup = commentReplyGroup;
    this.commentReplyTo = commentReplyTo;
    this.commentReplyToGroup = commentReplyToGroup;
    this.emoticonAngryFace = emoticonAngryFace;
    this.emoticonHushedFace = emoticonHushedFace;
    this.emoticonSmilingFace = emoticonSmilingFace;
    this.emoticonThinkingFace = emoticonThinkingFace;
    this.emoticonThumbsUp = emoticonThumbsUp;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container, and the caller
    // must add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the layout's own top view rather
    // than the parent, while passing parent still lets it build matching layout params. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a null result breaks out with id holding the first
    // missing view in this order. For example, if commentCloseReply is found but
    // commentEmoticonGroup is not, the message names commentEmoticonGroup and the later ids are
    // never checked.
    missingId: {
      id = R.id.commentCloseReply;
      MaterialButton commentCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (commentCloseReply == null) {
        break missingId;
      }

      id = R.id.commentEmoticonGroup;
      LinearLayout commentEmoticonGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentEmoticonGroup == null) {
        break missingId;
      }

      id = R.id.commentListRecyclerView;
      RecyclerView commentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentListRecyclerView == null) {
        break missingId;
      }

      id = R.id.commentListRootSwipeRefreshLayout;
      SwipeRefreshLayout commentListRootSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentListRootSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.commentReplyBox;
      // Taken as a plain View because the next step wraps it in its own binding instead of storing
      // it directly.
      View commentReplyBox = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyBox == null) {
        break missingId;
      }
      CommentReplyBoxBinding binding_commentReplyBox = CommentReplyBoxBinding.bind(commentReplyBox);

      id = R.id.commentReplyGroup;
      ConstraintLayout commentReplyGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyGroup == null) {
        break missingId;
      }

      id = R.id.commentReplyTo;
      TextView commentReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTo == null) {
        break missingId;
      }

      id = R.id.commentReplyToGroup;
      RelativeLayout commentReplyToGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyToGroup == null) {
        break missingId;
      }

      id = R.id.emoticonAngryFace;
      TextView emoticonAngryFace = ViewBindings.findChildViewById(rootView, id);
      if (emoticonAngryFace == null) {
        break missingId;
      }

      id = R.id.emoticonHushedFace;
      TextView emoticonHushedFace = ViewBindings.findChildViewById(rootView, id);
      if (emoticonHushedFace == null) {
        break missingId;
      }

      id = R.id.emoticonSmilingFace;
      TextView emoticonSmilingFace = ViewBindings.findChildViewById(rootView, id);
      if (emoticonSmilingFace == null) {
        break missingId;
      }

      id = R.id.emoticonThinkingFace;
      TextView emoticonThinkingFace = ViewBindings.findChildViewById(rootView, id);
      if (emoticonThinkingFace == null) {
        break missingId;
      }

      id = R.id.emoticonThumbsUp;
      TextView emoticonThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (emoticonThumbsUp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires a ConstraintLayout
      // root, otherwise it throws ClassCastException.
      return new FragmentCommentListBinding((ConstraintLayout) rootView, commentCloseReply,
          commentEmoticonGroup, commentListRecyclerView, commentListRootSwipeRefreshLayout,
          binding_commentReplyBox, commentReplyGroup, commentReplyTo, commentReplyToGroup,
          emoticonAngryFace, emoticonHushedFace, emoticonSmilingFace, emoticonThinkingFace,
          emoticonThumbsUp);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the message;
    // the local reuses the label's name, which Java allows because labels and variables are
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
