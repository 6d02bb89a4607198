/*
 * Binds the foryou_notif_item layout to typed fields: inflate builds the view tree from that
 * layout and passes its root to bind, which looks up a guideline, a button, a text view and an
 * image view beneath it. bind either returns an instance with every field set or throws a
 * NullPointerException naming the first view it could not find, and getRoot returns the
 * ConstraintLayout root for the caller to place.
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
import com.google.android.material.button.MaterialButton;

public final class ForyouNotifItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final MaterialButton notifItemButton;

  @NonNull
  public final TextView notifItemDescription;

  @NonNull
  public final ImageView notifItemKompas;

  /**
   * Private, so instances come only from bind, after all four lookups have passed.
   */
  private ForyouNotifItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline40, @NonNull MaterialButton notifItemButton,
      @NonNull TextView notifItemDescription, @NonNull ImageView notifItemKompas) {
    this.rootView = rootView;
    this.guideline40 = guideline40;
    this.notifItemButton = notifItemButton;
    this.notifItemDescription = notifItemDescription;
    this.notifItemKompas = notifItemKompas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForyouNotifItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForyouNotifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters for it;
    // attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.foryou_notif_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForyouNotifItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block with id still holding that view's ID, so
    // the view reported is the first missing one in lookup order.
    missingId: {
      id = R.id.guideline40;
      Guideline guideline40 = ViewBindings.findChildViewById(rootView, id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.notifItemButton;
      MaterialButton notifItemButton = ViewBindings.findChildViewById(rootView, id);
      if (notifItemButton == null) {
        break missingId;
      }

      id = R.id.notifItemDescription;
      TextView notifItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (notifItemDescription == null) {
        break missingId;
      }

      id = R.id.notifItemKompas;
      ImageView notifItemKompas = ViewBindings.findChildViewById(rootView, id);
      if (notifItemKompas == null) {
        break missingId;
      }

      return new ForyouNotifItemBinding((ConstraintLayout) rootView, guideline40, notifItemButton,
          notifItemDescription, notifItemKompas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
