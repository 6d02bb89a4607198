/*
 * Binds initial_viewpager_item, a ConstraintLayout with two ImageViews and a plain View. Both
 * inflate overloads lead to bind, which resolves the three children one after another and builds a
 * holder whose fields are final. getRoot returns the same ConstraintLayout that bind received, and
 * the holder keeps no state beyond these view references.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class InitialViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstOnboardingImage;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final View translucentBackground;

  private InitialViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstOnboardingImage, @NonNull ImageView onboardingImage,
      @NonNull View translucentBackground) {
    this.rootView = rootView;
    this.firstOnboardingImage = firstOnboardingImage;
    this.onboardingImage = onboardingImage;
    this.translucentBackground = translucentBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, root is this layout's own root. With attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.initial_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialViewpagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.first_onboarding_image;
      // If a view with this id exists but is not an ImageView, this assignment throws
      // ClassCastException rather than the missing-view error.
      ImageView firstOnboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (firstOnboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.translucent_background;
      // translucentBackground is typed as a plain View, so any view type under this id passes the
      // lookup.
      View translucentBackground = ViewBindings.findChildViewById(rootView, id);
      if (translucentBackground == null) {
        break missingId;
      }

      return new InitialViewpagerItemBinding((ConstraintLayout) rootView, firstOnboardingImage,
          onboardingImage, translucentBackground);
    }
    // Example: with both images present but no translucent_background, id equals
    // R.id.translucent_background here. The exception text then names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
