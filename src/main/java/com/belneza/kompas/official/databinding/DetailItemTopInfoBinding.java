/*
 * Wraps the detail_item_top_info layout so callers reach its twenty child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads end in bind, and callers
 * holding an already inflated root can call bind directly. bind resolves every child id in a fixed
 * order and only then calls the private constructor, so an instance exists only when all twenty
 * views were found. The fields are assigned once in the constructor and never change afterwards.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

/**
 * Implementing ViewBinding lets shared code reach the root through getRoot without knowing this
 * concrete type.
 */
public final class DetailItemTopInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this holds a view that bind found under the matching id. The
   * local it comes from is typed, so a view of another type under that id makes bind throw
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final MaterialButton bookmarkArticleButton;

  @NonNull
  public final MaterialButtonToggleGroup bookmarkButtonGroup;

  @NonNull
  public final Button commentArticleButton;

  @NonNull
  public final MaterialButton dislikeArticleButton;

  @NonNull
  public final MaterialButton likeArticleButton;

  @NonNull
  public final MaterialButtonToggleGroup reactionButtonGroup;

  @NonNull
  public final Button shareArticleButton;

  @NonNull
  public final TextView topInfoChannel;

  @NonNull
  public final LinearLayout topInfoChannelCompound;

  @NonNull
  public final TextView topInfoContributorName;

  @NonNull
  public final TextView topInfoDescription;

  @NonNull
  public final MaterialCardView topInfoDisclaimer;

  @NonNull
  public final ImageView topInfoImage;

  @NonNull
  public final TextView topInfoImageAuthor;

  @NonNull
  public final TextView topInfoImageDescription;

  @NonNull
  public final LinearLayout topInfoImageInfo;

  @NonNull
  public final ImageButton topInfoImageInfoButton;

  @NonNull
  public final LinearLayout topInfoImageLayout;

  @NonNull
  public final ConstraintLayout topInfoInteractionLayout;

  @NonNull
  public final TextView topInfoTitle;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter; the
   * constructor only stores them and does no lookup or checking of its own.
   */
  private DetailItemTopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bookmarkArticleButton,
      @NonNull MaterialButtonToggleGroup bookmarkButtonGroup,
      @NonNull Button commentArticleButton, @NonNull MaterialButton dislikeArticleButton,
      @NonNull MaterialButton likeArticleButton,
      @NonNull MaterialButtonToggleGroup reactionButtonGroup, @NonNull Button shareArticleButton,
      @NonNull TextView topInfoChannel, @NonNull LinearLayout topInfoChannelCompound,
      @NonNull TextView topInfoContributorName, @NonNull TextView topInfoDescription,
      @NonNull MaterialCardView topInfoDisclaimer, @NonNull ImageView topInfoImage,
      @NonNull TextView topInfoImageAuthor, @NonNull TextView topInfoImageDescription,
      @NonNull LinearLayout topInfoImageInfo, @NonNull ImageButton topInfoImageInfoButton,
      @NonNull LinearLayout topInfoImageLayout,
      @NonNull ConstraintLayout topInfoInteractionLayout, @NonNull TextView topInfoTitle) {
    this.rootView = rootView;
    this.bookmarkArticleButton = bookmarkArticleButton;
    this.bookmarkButtonGroup = bookmarkButtonGroup;
    this.commentArticleButton = commentArticleButton;
    this.dislikeArticleButton = dislikeArticleButton;
    this.likeArticleButton = likeArticleButton;
    this.reactionButtonGroup = reactionButtonGroup;
    this.shareArticleButton = shareArticleButton;
    this.topInfoChannel = topInfoChannel;
    this.topInfoChannelCompound = topInfoChannelCompound;
    this.topInfoContributorName = topInfoContributorName;
    this.topInfoDescription = topInfoDescription;
    this.topInfoDisclaimer = topInfoDisclaimer;
    this.topInfoImage = topInfoImage;
    this.topInfoImageAuthor = topInfoImageAuthor;
    this.topInfoImageDescription = topInfoImageDescription;
    this.topInfoImageInfo = topInfoImageInfo;
    this.topInfoImageInfoButton = topInfoImageInfoButton;
    this.topInfoImageLayout = topInfoImageLayout;
    this.topInfoInteractionLayout = topInfoInteractionLayout;
    this.topInfoTitle = topInfoTitle;
  }

  /**
   * Returns the same ConstraintLayout that was inflated or passed to bind, typed narrower than
   * ViewBinding's View so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; with no parent, LayoutInflater builds no
   * layout params from the root's layout_ attributes, so the caller must add the view to a
   * hierarchy itself.
   */
  @NonNull
  public static DetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater with attach always false, only so the root gets layout params
   * from it; attachToParent true with a null parent reaches parent.addView on null and throws
   * NullPointerException.
   */
  @NonNull
  public static DetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_item_top_info, parent, false);
    // Attaching here rather than through LayoutInflater keeps root equal to the layout's own root,
    // because LayoutInflater returns the parent instead when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws even though the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Looks up all twenty ids among rootView's descendants and returns a binding only when every one
   * is present; otherwise it throws NullPointerException. When several views are missing, the
   * message names the one checked first: with both top_info_disclaimer and top_info_title absent,
   * it names top_info_disclaimer.
   */
  @NonNull
  public static DetailItemTopInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only
    // after a break.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id whose view was
      // not found.
      id = R.id.bookmark_article_button;
      // ViewBindings.findChildViewById returns null when no view under rootView has this id, and
      // that null is what sends control out of the block.
      MaterialButton bookmarkArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkArticleButton == null) {
        break missingId;
      }

      id = R.id.bookmark_button_group;
      MaterialButtonToggleGroup bookmarkButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButtonGroup == null) {
        break missingId;
      }

      id = R.id.comment_article_button;
      Button commentArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (commentArticleButton == null) {
        break missingId;
      }

      id = R.id.dislike_article_button;
      MaterialButton dislikeArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeArticleButton == null) {
        break missingId;
      }

      id = R.id.like_article_button;
      MaterialButton likeArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (likeArticleButton == null) {
        break missingId;
      }

      id = R.id.reaction_button_group;
      MaterialButtonToggleGroup reactionButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reactionButtonGroup == null) {
        break missingId;
      }

      id = R.id.share_article_button;
      Button shareArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (shareArticleButton == null) {
        break missingId;
      }

      id = R.id.top_info_channel;
      TextView topInfoChannel = ViewBindings.findChildViewById(rootView, id);
      if (topInfoChannel == null) {
        break missingId;
      }

      id = R.id.top_info_channel_compound;
      LinearLayout topInfoChannelCompound = ViewBindings.findChildViewById(rootView, id);
      if (topInfoChannelCompound == null) {
        break missingId;
      }

      id = R.id.top_info_contributor_name;
      TextView topInfoContributorName = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContributorName == null) {
        break missingId;
      }

      id = R.id.top_info_description;
      TextView topInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (topInfoDescription == null) {
        break missingId;
      }

      id = R.id.top_info_disclaimer;
      MaterialCardView topInfoDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoDisclaimer == null) {
        break missingId;
      }

      id = R.id.top_info_image;
      ImageView topInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (topInfoImage == null) {
        break missingId;
      }

      id = R.id.top_info_image_author;
      TextView topInfoImageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (topInfoImageAuthor == null) {
        break missingId;
      }

      id = R.id.top_info_image_description;
      TextView topInfoImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (topInfoImageDescription == null) {
        break missingId;
      }

      id = R.id.top_info_image_info;
      LinearLayout topInfoImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfoImageInfo == null) {
        break missingId;
      }

      id = R.id.top_info_image_info_button;
      ImageButton topInfoImageInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (topInfoImageInfoButton == null) {
        break missingId;
      }

      id = R.id.top_info_image_layout;
      LinearLayout topInfoImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (topInfoImageLayout == null) {
        break missingId;
      }

      id = R.id.top_info_interaction_layout;
      ConstraintLayout topInfoInteractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topInfoInteractionLayout == null) {
        break missingId;
      }

      id = R.id.top_info_title;
      TextView topInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (topInfoTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // passes all lookups and then throws ClassCastException.
      return new DetailItemTopInfoBinding((ConstraintLayout) rootView, bookmarkArticleButton,
          bookmarkButtonGroup, commentArticleButton, dislikeArticleButton, likeArticleButton,
          reactionButtonGroup, shareArticleButton, topInfoChannel, topInfoChannelCompound,
          topInfoContributorName, topInfoDescription, topInfoDisclaimer, topInfoImage,
          topInfoImageAuthor, topInfoImageDescription, topInfoImageInfo, topInfoImageInfoButton,
          topInfoImageLayout, topInfoInteractionLayout, topInfoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/top_info_title, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
