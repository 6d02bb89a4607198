/*
 * Binds the no-image-article item layout, exposing its card, channel text, image view, number
 * text, overflow button and title as typed fields under a LinearLayout root. Both inflate
 * overloads produce a detached or attached tree and pass it to bind. bind resolves the six child
 * views in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * The root is exposed twice, as rootView through getRoot and as noImageArticleParent, and both
 * point at the same object.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class IndexItemNoImageArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView noImageArticleCardView;

  @NonNull
  public final TextView noImageArticleChannel;

  @NonNull
  public final ImageView noImageArticleImageView;

  @NonNull
  public final TextView noImageArticleNo;

  @NonNull
  public final ImageButton noImageArticleOverflow;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout noImageArticleParent;

  @NonNull
  public final TextView noImageArticleTitle;

  /**
   * Every argument must be non-null; bind calls this only after all six lookups have succeeded.
   */
  private IndexItemNoImageArticleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView noImageArticleCardView,
      @NonNull TextView noImageArticleChannel, @NonNull ImageView noImageArticleImageView,
      @NonNull TextView noImageArticleNo, @NonNull ImageButton noImageArticleOverflow,
      @NonNull LinearLayout noImageArticleParent, @NonNull TextView noImageArticleTitle) {
    this.rootView = rootView;
    this.noImageArticleCardView = noImageArticleCardView;
    this.noImageArticleChannel = noImageArticleChannel;
    this.noImageArticleImageView = noImageArticleImageView;
    this.noImageArticleNo = noImageArticleNo;
    this.noImageArticleOverflow = noImageArticleOverflow;
    this.noImageArticleParent = noImageArticleParent;
    this.noImageArticleTitle = noImageArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemNoImageArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemNoImageArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens through the addView below.
    View root = inflater.inflate(R.layout.index_item_no_image_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemNoImageArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores id before searching, so a break leaves it on the first missing view. If the
    // card and title are both absent, the message names no_image_article_card_view.
    missingId: {
      id = R.id.no_image_article_card_view;
      MaterialCardView noImageArticleCardView = ViewBindings.findChildViewById(rootView, id);
      if (noImageArticleCardView == null) {
        break missingId;
      }

      id = R.id.no_image_article_channel;
      TextView noImageArticleChannel = ViewBindings.findChildViewById(rootView, id);
      if (noImageArticleChannel == null) {
        break missingId;
      }

      id = R.id.no_image_article_image_view;
      ImageView noImageArticleImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageArticleImageView == null) {
        break missingId;
      }

      id = R.id.no_image_article_no;
      TextView noImageArticleNo = ViewBindings.findChildViewById(rootView, id);
      if (noImageArticleNo == null) {
        break missingId;
      }

      id = R.id.no_image_article_overflow;
      ImageButton noImageArticleOverflow = ViewBindings.findChildViewById(rootView, id);
      if (noImageArticleOverflow == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException before the title is searched.
      LinearLayout noImageArticleParent = (LinearLayout) rootView;

      id = R.id.no_image_article_title;
      TextView noImageArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (noImageArticleTitle == null) {
        break missingId;
      }

      return new IndexItemNoImageArticleBinding((LinearLayout) rootView,
          noImageArticleCardView, noImageArticleChannel, noImageArticleImageView, noImageArticleNo,
          noImageArticleOverflow, noImageArticleParent, noImageArticleTitle);
    }
    // Reached only by a break; the stored id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
