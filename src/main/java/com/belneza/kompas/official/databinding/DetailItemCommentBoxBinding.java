/*
 * Binds the detail_item_comment_box layout: a text input, a submit image, a total text, a terms
 * text, five emoticon text views, their LinearLayout container and a RecyclerView. inflate creates
 * the tree and defers to bind. bind must find all eleven views before the private constructor
 * runs, so every public field is non-null once a binding exists. A layout missing any one of them
 * fails at bind with that view's resource name.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class DetailItemCommentBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the element with id button_submit must be an ImageView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView buttonSubmit;

  /**
   * The binding holds the EditText view only and keeps no copy of its text.
   */
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView commentTotal;

  /**
   * The five emoticon fields are looked up from the root, not from this container. They only need
   * to sit somewhere below the root.
   */
  @NonNull
  public final LinearLayout detailCommentEmoticon;

  @NonNull
  public final TextView detailCommentTNC;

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

  @NonNull
  public final RecyclerView rvSortButton;

  /**
   * Eleven views plus the root, in the same order that bind finds them.
   */
  private DetailItemCommentBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonSubmit, @NonNull EditText commentInput,
      @NonNull TextView commentTotal, @NonNull LinearLayout detailCommentEmoticon,
      @NonNull TextView detailCommentTNC, @NonNull TextView emoticonAngryFace,
      @NonNull TextView emoticonHushedFace, @NonNull TextView emoticonSmilingFace,
      @NonNull TextView emoticonThinkingFace, @NonNull TextView emoticonThumbsUp,
      @NonNull RecyclerView rvSortButton) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.commentInput = commentInput;
    this.commentTotal = commentTotal;
    this.detailCommentEmoticon = detailCommentEmoticon;
    this.detailCommentTNC = detailCommentTNC;
    this.emoticonAngryFace = emoticonAngryFace;
    this.emoticonHushedFace = emoticonHushedFace;
    this.emoticonSmilingFace = emoticonSmilingFace;
    this.emoticonThinkingFace = emoticonThinkingFace;
    this.emoticonThumbsUp = emoticonThumbsUp;
    this.rvSortButton = rvSortButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemCommentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemCommentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters unless attachToParent is true, and that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.detail_item_comment_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemCommentBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run from button_submit to rv_sort_button. If the input and total are found but the
    // emoticon container is missing, id is left at R.id.detail_comment_emoticon and the later
    // views are never searched.
    missingId: {
      id = R.id.button_submit;
      ImageView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comment_total;
      TextView commentTotal = ViewBindings.findChildViewById(rootView, id);
      if (commentTotal == null) {
        break missingId;
      }

      id = R.id.detail_comment_emoticon;
      LinearLayout detailCommentEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentEmoticon == null) {
        break missingId;
      }

      // The layout id detail_comment_t_n_c feeds the field detailCommentTNC. If the id is renamed
      // in the layout, this constant stops compiling.
      id = R.id.detail_comment_t_n_c;
      TextView detailCommentTNC = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentTNC == null) {
        break missingId;
      }

      id = R.id.emoticon_angry_face;
      TextView emoticonAngryFace = ViewBindings.findChildViewById(rootView, id);
      if (emoticonAngryFace == null) {
        break missingId;
      }

      id = R.id.emoticon_hushed_face;
      TextView emoticonHushedFace = ViewBindings.findChildViewById(rootView, id);
      if (emoticonHushedFace == null) {
        break missingId;
      }

      id = R.id.emoticon_smiling_face;
      TextView emoticonSmilingFace = ViewBindings.findChildViewById(rootView, id);
      if (emoticonSmilingFace == null) {
        break missingId;
      }

      id = R.id.emoticon_thinking_face;
      TextView emoticonThinkingFace = ViewBindings.findChildViewById(rootView, id);
      if (emoticonThinkingFace == null) {
        break missingId;
      }

      id = R.id.emoticon_thumbs_up;
      TextView emoticonThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (emoticonThumbsUp == null) {
        break missingId;
      }

      id = R.id.rv_sort_button;
      // The last lookup: reaching the return below means all eleven were found.
      RecyclerView rvSortButton = ViewBindings.findChildViewById(rootView, id);
      if (rvSortButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other top element throws ClassCastException here.
      return new DetailItemCommentBoxBinding((LinearLayout) rootView, buttonSubmit, commentInput,
          commentTotal, detailCommentEmoticon, detailCommentTNC, emoticonAngryFace,
          emoticonHushedFace, emoticonSmilingFace, emoticonThinkingFace, emoticonThumbsUp,
          rvSortButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
