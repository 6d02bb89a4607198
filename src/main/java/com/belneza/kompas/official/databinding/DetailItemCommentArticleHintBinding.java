/*
 * Maps the detail_item_comment_article_hint layout to typed fields: a guideline, title, channel
 * and notes texts, a thumbnail inside a card, an inner ConstraintLayout and a RecyclerView.
 * Callers either inflate the layout or pass a tree that already exists, and both paths end in
 * bind. bind looks up all eight views by id in a fixed order before it calls the private
 * constructor. The root is a LinearLayout, and commentArticleHintParent is a separate
 * ConstraintLayout found beneath it.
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
import com.google.android.material.card.MaterialCardView;

public final class DetailItemCommentArticleHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guideline is a View subclass, so it is looked up and held like the other views.
   */
  @NonNull
  public final Guideline commentArticleHint60;

  @NonNull
  public final TextView commentArticleHintChannel;

  @NonNull
  public final TextView commentArticleHintNotes;

  /**
   * An inner ConstraintLayout. findChildViewById searches only below the root, so this can never
   * be the root itself.
   */
  @NonNull
  public final ConstraintLayout commentArticleHintParent;

  /**
   * Held as RecyclerView so callers get its API without a cast.
   */
  @NonNull
  public final RecyclerView commentArticleHintRVSortButton;

  @NonNull
  public final ImageView commentArticleHintThumbnail;

  @NonNull
  public final TextView commentArticleHintTitle;

  /**
   * Shares its id with the card in DailyTopStoriesArticleItemBinding. Resource ids are app-wide,
   * but each bind searches only its own tree.
   */
  @NonNull
  public final MaterialCardView thumbnailCardview;

  private DetailItemCommentArticleHintBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline commentArticleHint60, @NonNull TextView commentArticleHintChannel,
      @NonNull TextView commentArticleHintNotes, @NonNull ConstraintLayout commentArticleHintParent,
      @NonNull RecyclerView commentArticleHintRVSortButton,
      @NonNull ImageView commentArticleHintThumbnail, @NonNull TextView commentArticleHintTitle,
      @NonNull MaterialCardView thumbnailCardview) {
    this.rootView = rootView;
    this.commentArticleHint60 = commentArticleHint60;
    this.commentArticleHintChannel = commentArticleHintChannel;
    this.commentArticleHintNotes = commentArticleHintNotes;
    this.commentArticleHintParent = commentArticleHintParent;
    this.commentArticleHintRVSortButton = commentArticleHintRVSortButton;
    this.commentArticleHintThumbnail = commentArticleHintThumbnail;
    this.commentArticleHintTitle = commentArticleHintTitle;
    this.thumbnailCardview = thumbnailCardview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemCommentArticleHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemCommentArticleHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout parameters. attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.detail_item_comment_article_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemCommentArticleHintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Eight lookups run in field order, and the first null leaves id at that view's resource id.
    // If the guideline, channel and notes are found but the inner ConstraintLayout is not, the
    // message names comment_article_hint_parent.
    missingId: {
      id = R.id.comment_article_hint_60;
      Guideline commentArticleHint60 = ViewBindings.findChildViewById(rootView, id);
      if (commentArticleHint60 == null) {
        break missingId;
      }

      id = R.id.comment_article_hint_channel;
      TextView commentArticleHintChannel = ViewBindings.findChildViewById(rootView, id);
      if (commentArticleHintChannel == null) {
        break missingId;
      }

      id = R.id.comment_article_hint_notes;
      TextView commentArticleHintNotes = ViewBindings.findChildViewById(rootView, id);
      if (commentArticleHintNotes == null) {
        break missingId;
      }

      id = R.id.comment_article_hint_parent;
      ConstraintLayout commentArticleHintParent = ViewBindings.findChildViewById(rootView, id);
      if (commentArticleHintParent == null) {
        break missingId;
      }

      // This constant must match the layout's id exactly. If the id is renamed in the layout, this
      // line no longer compiles.
      id = R.id.comment_article_hint_r_v_sort_button;
      RecyclerView commentArticleHintRVSortButton = ViewBindings.findChildViewById(rootView, id);
      if (commentArticleHintRVSortButton == null) {
        break missingId;
      }

      id = R.id.comment_article_hint_thumbnail;
      ImageView commentArticleHintThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (commentArticleHintThumbnail == null) {
        break missingId;
      }

      id = R.id.comment_article_hint_title;
      TextView commentArticleHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentArticleHintTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail_cardview;
      MaterialCardView thumbnailCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top element throws ClassCastException
      // instead of the missing-view message.
      return new DetailItemCommentArticleHintBinding((LinearLayout) rootView,
          commentArticleHint60, commentArticleHintChannel, commentArticleHintNotes,
          commentArticleHintParent, commentArticleHintRVSortButton, commentArticleHintThumbnail,
          commentArticleHintTitle, thumbnailCardview);
    }
    // Reached only through a break, and at that point id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
