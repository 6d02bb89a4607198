/*
 * Binds the contributor list row. inflate builds it, and bind finds the avatar image, its card,
 * the job title, the name and a separator view beneath the ConstraintLayout root. All five are
 * required, so the first missing one ends binding with an exception naming its id, and no partial
 * binding is returned. The separator is bound as a plain View, so only View methods are available
 * on it.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class ContributorNameListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final CardView authorAvatarCardView;

  @NonNull
  public final TextView authorJobTitle;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final View authorNameSeparator;

  private ContributorNameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authorAvatar, @NonNull CardView authorAvatarCardView,
      @NonNull TextView authorJobTitle, @NonNull TextView authorName,
      @NonNull View authorNameSeparator) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorAvatarCardView = authorAvatarCardView;
    this.authorJobTitle = authorJobTitle;
    this.authorName = authorName;
    this.authorNameSeparator = authorNameSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributorNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributorNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row. Attaching happens below via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contributor_name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributorNameListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run avatar, avatar card, job title, name, separator. For example, if the card and
    // the name are both missing, the message names author_avatar_card_view.
    missingId: {
      id = R.id.author_avatar;
      ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      // The avatar and its card are each looked up from the root independently, so bind does not
      // check that one sits inside the other.
      id = R.id.author_avatar_card_view;
      CardView authorAvatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatarCardView == null) {
        break missingId;
      }

      id = R.id.author_job_title;
      TextView authorJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorJobTitle == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_name_separator;
      View authorNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (authorNameSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContributorNameListItemBinding((ConstraintLayout) rootView, authorAvatar,
          authorAvatarCardView, authorJobTitle, authorName, authorNameSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
