/*
 * Holds four views of a notification prompt beside its LinearLayout root, plus an int kind.
 * Everything is set once through the constructor.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of R.layout.fragment_dialog_notification; the dialog looks each one up itself and passes
 * them in, with its kind number last.
 */
public final class FragmentDialogNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

  @NonNull
  public final MaterialCardView closeCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton laterButton;

  /**
   * An int kept with the views. It comes from the caller, not the layout, and this class never
   * reads it.
   */
  public final int kind;

  /**
   * kind is the only primitive argument and comes last. The views before it follow the
   * alphabetical order of their names, with both MaterialButtons separated by the card and the
   * image.
   */
  public FragmentDialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton activateButton, @NonNull MaterialCardView closeCard,
      @NonNull ImageView image, @NonNull MaterialButton laterButton, int kind) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.closeCard = closeCard;
    this.image = image;
    this.laterButton = laterButton;
    this.kind = kind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
