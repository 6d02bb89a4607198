/*
 * Groups the interest screen's views: the save and skip buttons, the chip group of choices, and
 * the scroll and refresh containers. The constructor stores the caller's views as given and does
 * no lookup or check of its own.
 */
package com.belneza.kompas.official.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.android.material.chip.ChipGroup;

/**
 * Binding for R.layout.fragment_onboarding_interest. The caller looks the views up and hands them in.
 */
public final class FragmentOnboardingInterestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Button buttonSkip;

  /**
   * Chips sit in this group, so read or change the selection through it.
   */
  @NonNull
  public final ChipGroup interestChipGroup;

  @NonNull
  public final ScrollView interestScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentOnboardingInterestBinding(@NonNull FrameLayout rootView, @NonNull Button buttonSave, @NonNull Button buttonSkip, @NonNull ChipGroup interestChipGroup, @NonNull ScrollView interestScrollView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonSkip = buttonSkip;
    this.interestChipGroup = interestChipGroup;
    this.interestScrollView = interestScrollView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Returns the FrameLayout handed to the constructor.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
