/*
 * Holds typed references to the views of the daily_top_stories_article_item layout, so an article
 * row can be filled without repeated lookups. Both inflate overloads create the view tree and then
 * call bind, which can also be given a tree that already exists. bind finds each of the seven
 * child views by id and only then calls the private constructor. A layout that lacks any of them
 * fails at bind time with an exception naming the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class DailyTopStoriesArticleItemBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dailyTopStoriesBigChannel;

  @NonNull
  public final ImageView dailyTopStoriesBigImage;

  @NonNull
  public final TextView dailyTopStoriesBigTitle;

  @NonNull
  public final TextView dailyTopStoriesDate;

  @NonNull
  public final TextView dailyTopStoriesDescription;

  @NonNull
  public final TextView dailyTopStoriesViewDetail;

  /**
   * The id thumbnail_cardview is also looked up by DetailItemCommentArticleHintBinding. Each bind
   * searches only below its own root, so the two never reach each other's card.
   */
  @NonNull
  public final MaterialCardView thumbnailCardview;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null. Every public field is therefore non-null.
   */
  private DailyTopStoriesArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dailyTopStoriesBigChannel, @NonNull ImageView dailyTopStoriesBigImage,
      @NonNull TextView dailyTopStoriesBigTitle, @NonNull TextView dailyTopStoriesDate,
      @NonNull TextView dailyTopStoriesDescription, @NonNull TextView dailyTopStoriesViewDetail,
      @NonNull MaterialCardView thumbnailCardview) {
    this.rootView = rootView;
    this.dailyTopStoriesBigChannel = dailyTopStoriesBigChannel;
    this.dailyTopStoriesBigImage = dailyTopStoriesBigImage;
    this.dailyTopStoriesBigTitle = dailyTopStoriesBigTitle;
    this.dailyTopStoriesDate = dailyTopStoriesDate;
    this.dailyTopStoriesDescription = dailyTopStoriesDescription;
    this.dailyTopStoriesViewDetail = dailyTopStoriesViewDetail;
    this.thumbnailCardview = thumbnailCardview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_ attributes
   * against.
   */
  @NonNull
  public static DailyTopStoriesArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets those attributes apply while the false flag keeps the view detached. The
   * view is added only when attachToParent is true, and that case needs a non-null parent or
   * addView throws.
   */
  @NonNull
  public static DailyTopStoriesArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_top_stories_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTopStoriesArticleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null breaks out of this block and skips the constructor. Lookups run in field
    // order: if channel, image and title are found but the date view is not, id still holds
    // R.id.daily_top_stories_date and the message names it.
    missingId: {
      id = R.id.daily_top_stories_big_channel;
      // The generic result is cast on assignment, so an element with this id of the wrong view
      // type throws ClassCastException rather than reporting a missing view.
      TextView dailyTopStoriesBigChannel = ViewBindings.findChildViewById(rootView, id);
      if (dailyTopStoriesBigChannel == null) {
        break missingId;
      }

      id = R.id.daily_top_stories_big_image;
      ImageView dailyTopStoriesBigImage = ViewBindings.findChildViewById(rootView, id);
      if (dailyTopStoriesBigImage == null) {
        break missingId;
      }

      id = R.id.daily_top_stories_big_title;
      TextView dailyTopStoriesBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyTopStoriesBigTitle == null) {
        break missingId;
      }

      id = R.id.daily_top_stories_date;
      TextView dailyTopStoriesDate = ViewBindings.findChildViewById(rootView, id);
      if (dailyTopStoriesDate == null) {
        break missingId;
      }

      id = R.id.daily_top_stories_description;
      TextView dailyTopStoriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (dailyTopStoriesDescription == null) {
        break missingId;
      }

      id = R.id.daily_top_stories_view_detail;
      TextView dailyTopStoriesViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (dailyTopStoriesViewDetail == null) {
        break missingId;
      }

      id = R.id.thumbnail_cardview;
      MaterialCardView thumbnailCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardview == null) {
        break missingId;
      }

      return new DailyTopStoriesArticleItemBinding((ConstraintLayout) rootView,
          dailyTopStoriesBigChannel, dailyTopStoriesBigImage, dailyTopStoriesBigTitle,
          dailyTopStoriesDate, dailyTopStoriesDescription, dailyTopStoriesViewDetail,
          thumbnailCardview);
    }
    // getResourceName gives the full package:type/entry name of the id that was left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
