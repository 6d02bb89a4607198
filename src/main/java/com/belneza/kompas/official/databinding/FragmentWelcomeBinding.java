package com.belneza.kompas.official.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.fragment_onboarding_welcome: the root and its one required image. The
 * fragment looks the image up itself; kind is the number it passes.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  public final int kind;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView childView;

  public FragmentWelcomeBinding(int kind, @NonNull ConstraintLayout rootView,
      @NonNull ImageView childView) {
    this.kind = kind;
    this.rootView = rootView;
    this.childView = childView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
