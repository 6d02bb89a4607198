/*
 * Holds the author name, photo, job title and profile views of the detail_item_author_info layout.
 * inflate builds the tree and passes it to bind, which looks up the four views in order and fails
 * on the first one that is absent. Unlike the sibling bindings, the constructor is public.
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

public final class DetailItemAuthorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView authorPhoto;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView profile;

  public DetailItemAuthorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorName, @NonNull ImageView authorPhoto, @NonNull TextView jobTitle,
      @NonNull TextView profile) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorPhoto = authorPhoto;
    this.jobTitle = jobTitle;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding the view happens separately when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_item_author_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemAuthorInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of lookups decides which id is reported. If authorName and authorPhoto are found
    // but jobTitle is not, the message names jobTitle even when profile is also absent.
    missingId: {
      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorPhoto;
      ImageView authorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (authorPhoto == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DetailItemAuthorInfoBinding((ConstraintLayout) rootView, authorName, authorPhoto,
          jobTitle, profile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
