/*
 * Binds the menu item card. inflate builds it from its layout, and bind finds the caption,
 * thumbnail and title beneath the MaterialCardView root, returning them only when all three exist.
 * A missing one stops binding with a NullPointerException carrying its resource name, so the
 * fields can be used without null checks.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class CardviewMenuItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView menuItemCaption;

  @NonNull
  public final ImageView menuItemThumb;

  @NonNull
  public final TextView menuItemTitle;

  private CardviewMenuItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView menuItemCaption, @NonNull ImageView menuItemThumb,
      @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItemCaption = menuItemCaption;
    this.menuItemThumb = menuItemThumb;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the card gets its layout params. The addView below, not the inflater,
    // attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMenuItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups go caption, thumb, title. For example, if the thumbnail is missing, the title is
    // never looked up and the message names menu_item_thumb.
    missingId: {
      id = R.id.menu_item_caption;
      TextView menuItemCaption = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCaption == null) {
        break missingId;
      }

      id = R.id.menu_item_thumb;
      ImageView menuItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThumb == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new CardviewMenuItemBinding((MaterialCardView) rootView, menuItemCaption, menuItemThumb,
          menuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
