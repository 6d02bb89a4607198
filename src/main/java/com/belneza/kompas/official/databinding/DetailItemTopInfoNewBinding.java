/*
 * Wraps the detail_item_top_info_new layout so callers reach its twenty child views, such as
 * contributor, date and comment views, through typed final fields. Both inflate overloads end in
 * bind, which can also be called directly on an inflated root. bind resolves each id in a fixed
 * order and calls the private constructor only when all twenty views exist, so no instance is ever
 * partly filled. Fields are set once in the constructor and not reassigned.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * As a ViewBinding, the root can be reached through getRoot by code that does not know this
 * concrete type.
 */
public final class DetailItemTopInfoNewBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts it to ConstraintLayout, so any
   * other root type makes bind fail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this holds the view bind found under the matching id. Because
   * each lookup result is assigned to a typed local, a view of a different type under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView topInfoChannel;

  @NonNull
  public final LinearLayout topInfoChannelCompound;

  @NonNull
  public final MaterialButton topInfoComment;

  @NonNull
  public final FrameLayout topInfoCommentCardLayout;

  @NonNull
  public final ImageView topInfoContributorAvatar;

  @NonNull
  public final CardView topInfoContributorAvatarCardView;

  @NonNull
  public final TextView topInfoContributorJobTitle;

  @NonNull
  public final ConstraintLayout topInfoContributorLayout;

  @NonNull
  public final TextView topInfoContributorName;

  @NonNull
  public final TextView topInfoDate;

  @NonNull
  public final TextView topInfoDescription;

  @NonNull
  public final MaterialCardView topInfoDisclaimer;

  @NonNull
  public final ImageView topInfoHome;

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
  public final TextView topInfoTitle;

  /**
   * Private so that only bind creates instances, always with every view already found; the
   * constructor just stores the references.
   */
  private DetailItemTopInfoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView topInfoChannel, @NonNull LinearLayout topInfoChannelCompound,
      @NonNull MaterialButton topInfoComment, @NonNull FrameLayout topInfoCommentCardLayout,
      @NonNull ImageView topInfoContributorAvatar,
      @NonNull CardView topInfoContributorAvatarCardView,
      @NonNull TextView topInfoContributorJobTitle,
      @NonNull ConstraintLayout topInfoContributorLayout,
      @NonNull TextView topInfoContributorName, @NonNull TextView topInfoDate,
      @NonNull TextView topInfoDescription, @NonNull MaterialCardView topInfoDisclaimer,
      @NonNull ImageView topInfoHome, @NonNull ImageView topInfoImage,
      @NonNull TextView topInfoImageAuthor, @NonNull TextView topInfoImageDescription,
      @NonNull LinearLayout topInfoImageInfo, @NonNull ImageButton topInfoImageInfoButton,
      @NonNull LinearLayout topInfoImageLayout, @NonNull TextView topInfoTitle) {
    this.rootView = rootView;
    this.topInfoChannel = topInfoChannel;
    this.topInfoChannelCompound = topInfoChannelCompound;
    this.topInfoComment = topInfoComment;
    this.topInfoCommentCardLayout = topInfoCommentCardLayout;
    this.topInfoContributorAvatar = topInfoContributorAvatar;
    this.topInfoContributorAvatarCardView = topInfoContributorAvatarCardView;
    this.topInfoContributorJobTitle = topInfoContributorJobTitle;
    this.topInfoContributorLayout = topInfoContributorLayout;
    this.topInfoContributorName = topInfoContributorName;
    this.topInfoDate = topInfoDate;
    this.topInfoDescription = topInfoDescription;
    this.topInfoDisclaimer = topInfoDisclaimer;
    this.topInfoHome = topInfoHome;
    this.topInfoImage = topInfoImage;
    this.topInfoImageAuthor = topInfoImageAuthor;
    this.topInfoImageDescription = topInfoImageDescription;
    this.topInfoImageInfo = topInfoImageInfo;
    this.topInfoImageInfoButton = topInfoImageInfoButton;
    this.topInfoImageLayout = topInfoImageLayout;
    this.topInfoTitle = topInfoTitle;
  }

  /**
   * Returns the root as a ConstraintLayout, the same object passed to bind, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no layout params from a container and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static DetailItemTopInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater with attach false only so the root's layout params are
   * built from it; attachToParent true with a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static DetailItemTopInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_item_top_info_new, parent, false);
    // Adding the view here instead of letting LayoutInflater attach keeps root pointing at the
    // layout's own root rather than at parent, which LayoutInflater would return after attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root may already be inside
    // parent.
    return bind(root);
  }

  /**
   * Finds all twenty ids among rootView's descendants and builds a binding only when each is
   * present, else throws NullPointerException naming one id. Lookups run in a fixed order, so with
   * both top_info_comment and top_info_home missing, the message names top_info_comment, which is
   * checked earlier.
   */
  @NonNull
  public static DetailItemTopInfoNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Returning inside this labeled block is the only way out on success, so the statements after
    // it are reached only through a break.
    missingId: {
      // id is updated before every lookup so that, once a lookup breaks out, it still holds the
      // failing id.
      id = R.id.top_info_channel;
      // findChildViewById searches below rootView and yields null when no view there has the id,
      // which is what triggers the break.
      TextView topInfoChannel = ViewBindings.findChildViewById(rootView, id);
      if (topInfoChannel == null) {
        break missingId;
      }

      id = R.id.top_info_channel_compound;
      LinearLayout topInfoChannelCompound = ViewBindings.findChildViewById(rootView, id);
      if (topInfoChannelCompound == null) {
        break missingId;
      }

      id = R.id.top_info_comment;
      MaterialButton topInfoComment = ViewBindings.findChildViewById(rootView, id);
      if (topInfoComment == null) {
        break missingId;
      }

      id = R.id.top_info_comment_card_layout;
      FrameLayout topInfoCommentCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (topInfoCommentCardLayout == null) {
        break missingId;
      }

      id = R.id.top_info_contributor_avatar;
      ImageView topInfoContributorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContributorAvatar == null) {
        break missingId;
      }

      id = R.id.top_info_contributor_avatar_card_view;
      CardView topInfoContributorAvatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContributorAvatarCardView == null) {
        break missingId;
      }

      id = R.id.top_info_contributor_job_title;
      TextView topInfoContributorJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContributorJobTitle == null) {
        break missingId;
      }

      id = R.id.top_info_contributor_layout;
      ConstraintLayout topInfoContributorLayout = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContributorLayout == null) {
        break missingId;
      }

      id = R.id.top_info_contributor_name;
      TextView topInfoContributorName = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContributorName == null) {
        break missingId;
      }

      id = R.id.top_info_date;
      TextView topInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (topInfoDate == null) {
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

      id = R.id.top_info_home;
      ImageView topInfoHome = ViewBindings.findChildViewById(rootView, id);
      if (topInfoHome == null) {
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

      id = R.id.top_info_title;
      TextView topInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (topInfoTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-ConstraintLayout root passes
      // all lookups and then throws ClassCastException here.
      return new DetailItemTopInfoNewBinding((ConstraintLayout) rootView, topInfoChannel,
          topInfoChannelCompound, topInfoComment, topInfoCommentCardLayout,
          topInfoContributorAvatar, topInfoContributorAvatarCardView, topInfoContributorJobTitle,
          topInfoContributorLayout, topInfoContributorName, topInfoDate, topInfoDescription,
          topInfoDisclaimer, topInfoHome, topInfoImage, topInfoImageAuthor, topInfoImageDescription,
          topInfoImageInfo, topInfoImageInfoButton, topInfoImageLayout, topInfoTitle);
    }
    // getResourceName maps the numeric id to a readable package:type/entry name, for example
    // ending in id/top_info_date.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the readable name, so callers catching that type also catch
    // a layout missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
