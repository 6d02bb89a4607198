/*
 * Holds eight views of a paywall dialog beside its ConstraintLayout root, set once through the
 * constructor. Nothing here inflates or finds views, so the caller must look each one up before
 * building the holder.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the content paywall dialog (R.layout.fragment_dialog_content_paywall): the benefit
 * list, the close and join buttons, the logo with its member badge and the three texts.
 */
public final class FragmentDialogContentPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsRV;

  /**
   * A MaterialCardView, not a button type, so only card and View methods apply to it.
   */
  @NonNull
  public final MaterialCardView btnClose;

  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final ImageView logoKompasCom;

  /**
   * Despite its tv prefix, this is a MaterialCardView and not a TextView, so setText is not
   * available on it.
   */
  @NonNull
  public final MaterialCardView tvBadgeMember;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the alphabetical order of the field names. The three TextViews come last as
   * tvDescription, tvPrice and tvTitle, and swapping any two of them compiles but puts text in the
   * wrong place.
   */
  public FragmentDialogContentPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitsRV, @NonNull MaterialCardView btnClose,
      @NonNull MaterialButton btnJoin, @NonNull ImageView logoKompasCom,
      @NonNull MaterialCardView tvBadgeMember, @NonNull TextView tvDescription,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.benefitsRV = benefitsRV;
    this.btnClose = btnClose;
    this.btnJoin = btnJoin;
    this.logoKompasCom = logoKompasCom;
    this.tvBadgeMember = tvBadgeMember;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
