package com.belneza.kompas.official.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.activity_onboarding (the onboarding pager screen). ObActivity looks each one
 * up itself and fills the fields in; kind is the number it passes.
 */
public final class OnboardingBinding {
  public final int kind;

  public ConstraintLayout root;

  public AppBarLayout appBarLayout;

  public CoordinatorLayout coordinatorAppBar;

  public FragmentContainerView navHostFragment;

  public MaterialButton nextButton;

  public Toolbar onboardingToolbar;

  public TextView screenTitle;

  public BottomBarBinding subscriptionBottomBar;

  public TabLayout tabLayout;

  public ConstraintLayout tabLayoutGroup;

  public ConstraintLayout toolbarLayout;

  public ViewPager2 viewPager;

  public OnboardingBinding(int kind) {
    this.kind = kind;
  }
}
