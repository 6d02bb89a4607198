/*
 * Binds the interest card layout. inflate builds it, and bind collects the caption, checkbox,
 * guideline, image and title under the ConstraintLayout root, plus parentView, which is the root
 * itself. Any missing child ends binding with an exception naming its id, so every returned field
 * is set.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class CardviewInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView images;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView titles;

  private CardviewInterestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull CheckBox checkbox, @NonNull Guideline guideline1, @NonNull ImageView images,
      @NonNull ConstraintLayout parentView, @NonNull TextView titles) {
    this.rootView = rootView;
    this.caption = caption;
    this.checkbox = checkbox;
    this.guideline1 = guideline1;
    this.images = images;
    this.parentView = parentView;
    this.titles = titles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the card its layout params. Attaching is separate, so attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cardview_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewInterestBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Children are checked in the order caption, checkbox, guideline1, images, titles. The first
    // null breaks out with id left pointing at it.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The Guideline has to be present too; dropping it from the layout makes bind throw here.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      // parentView is the same object as the root, taken by cast rather than looked up. It
      // therefore has no null check, can never be the reported missing id, and leaves id
      // unchanged.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.titles;
      TextView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // rootView and parentView are passed as the same instance.
      return new CardviewInterestBinding((ConstraintLayout) rootView, caption, checkbox, guideline1,
          images, parentView, titles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
