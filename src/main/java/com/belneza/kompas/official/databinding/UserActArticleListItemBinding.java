/*
 * Binds the user_act_article_list_item layout, a ConstraintLayout root with a channel text, a
 * guideline, a thumbnail and a title. bind takes one field straight from the root and looks up the
 * other four by ID in order. It throws with the first missing ID's name. Otherwise the private
 * constructor receives all six references, and none of them is reassigned afterwards.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class UserActArticleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns both from the cast root, so either one reaches the
   * item's root layout.
   */
  @NonNull
  public final ConstraintLayout rootUserActArticle;

  @NonNull
  public final TextView userActArticleListItemChannel;

  @NonNull
  public final Guideline userActArticleListItemInfoGuideStart;

  @NonNull
  public final ImageView userActArticleListItemThumbnail;

  @NonNull
  public final TextView userActArticleListItemTitle;

  /**
   * Receives the root twice, once as rootView and once as rootUserActArticle.
   */
  private UserActArticleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootUserActArticle,
      @NonNull TextView userActArticleListItemChannel,
      @NonNull Guideline userActArticleListItemInfoGuideStart,
      @NonNull ImageView userActArticleListItemThumbnail,
      @NonNull TextView userActArticleListItemTitle) {
    this.rootView = rootView;
    this.rootUserActArticle = rootUserActArticle;
    this.userActArticleListItemChannel = userActArticleListItemChannel;
    this.userActArticleListItemInfoGuideStart = userActArticleListItemInfoGuideStart;
    this.userActArticleListItemThumbnail = userActArticleListItemThumbnail;
    this.userActArticleListItemTitle = userActArticleListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.user_act_article_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActArticleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is the root itself, cast rather than looked up, because findChildViewById
      // searches only descendants and would not return the root. The cast runs before any lookup,
      // so a root of another type throws ClassCastException before any missing-view check.
      ConstraintLayout rootUserActArticle = (ConstraintLayout) rootView;

      // From here the lookups stop at the first null. For example, a missing channel view leaves
      // id as R.id.user_act_article_list_item_channel, and the three later lookups are skipped.
      id = R.id.user_act_article_list_item_channel;
      TextView userActArticleListItemChannel = ViewBindings.findChildViewById(rootView, id);
      if (userActArticleListItemChannel == null) {
        break missingId;
      }

      id = R.id.user_act_article_list_item_info_guide_start;
      Guideline userActArticleListItemInfoGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (userActArticleListItemInfoGuideStart == null) {
        break missingId;
      }

      id = R.id.user_act_article_list_item_thumbnail;
      ImageView userActArticleListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (userActArticleListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.user_act_article_list_item_title;
      TextView userActArticleListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (userActArticleListItemTitle == null) {
        break missingId;
      }

      return new UserActArticleListItemBinding((ConstraintLayout) rootView, rootUserActArticle,
          userActArticleListItemChannel, userActArticleListItemInfoGuideStart,
          userActArticleListItemThumbnail, userActArticleListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
