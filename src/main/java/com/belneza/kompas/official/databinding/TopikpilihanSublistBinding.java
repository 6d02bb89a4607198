/*
 * Binds the topikpilihan_sublist layout: a ConstraintLayout root holding a Guideline, an image, an
 * inner ConstraintLayout and a title. inflate builds the tree and passes its root to bind. bind
 * looks up the four children by ID in field order and throws naming the first one absent.
 * Otherwise it returns a holder in which every field is non-null.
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

public final class TopikpilihanSublistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is looked up and required like the visible views, so a layout without
   * guideline_middle fails to bind.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final ImageView topikpilihanImage;

  /**
   * A nested ConstraintLayout found by ID among the descendants, distinct from the root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout topikpilihanItemImagetitle;

  @NonNull
  public final TextView topikpilihanTitle;

  private TopikpilihanSublistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineMiddle, @NonNull ImageView topikpilihanImage,
      @NonNull ConstraintLayout topikpilihanItemImagetitle,
      @NonNull TextView topikpilihanTitle) {
    this.rootView = rootView;
    this.guidelineMiddle = guidelineMiddle;
    this.topikpilihanImage = topikpilihanImage;
    this.topikpilihanItemImagetitle = topikpilihanItemImagetitle;
    this.topikpilihanTitle = topikpilihanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopikpilihanSublistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopikpilihanSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens through the addView below.
    View root = inflater.inflate(R.layout.topikpilihan_sublist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopikpilihanSublistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      // Reached only when guideline_middle was found. If the image is then missing, id holds
      // R.id.topikpilihan_image and that is the name reported.
      id = R.id.topikpilihan_image;
      ImageView topikpilihanImage = ViewBindings.findChildViewById(rootView, id);
      if (topikpilihanImage == null) {
        break missingId;
      }

      id = R.id.topikpilihan_item_imagetitle;
      ConstraintLayout topikpilihanItemImagetitle = ViewBindings.findChildViewById(rootView, id);
      if (topikpilihanItemImagetitle == null) {
        break missingId;
      }

      id = R.id.topikpilihan_title;
      TextView topikpilihanTitle = ViewBindings.findChildViewById(rootView, id);
      if (topikpilihanTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TopikpilihanSublistBinding((ConstraintLayout) rootView, guidelineMiddle,
          topikpilihanImage, topikpilihanItemImagetitle, topikpilihanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
