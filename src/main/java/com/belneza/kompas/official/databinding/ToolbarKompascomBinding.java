/*
 * Binds the toolbar_kompascom layout, whose root is itself a Toolbar holding one ImageView. bind
 * looks up only the image by ID. The toolbar field is the root cast to Toolbar, so getRoot and
 * kompascomToolbar return the same object.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class ToolbarKompascomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView kompasLogo;

  @NonNull
  public final Toolbar kompascomToolbar;

  private ToolbarKompascomBinding(@NonNull Toolbar rootView, @NonNull ImageView kompasLogo,
      @NonNull Toolbar kompascomToolbar) {
    this.rootView = rootView;
    this.kompasLogo = kompasLogo;
    this.kompascomToolbar = kompascomToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarKompascomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarKompascomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.toolbar_kompascom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarKompascomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kompas_logo;
      ImageView kompasLogo = ViewBindings.findChildViewById(rootView, id);
      if (kompasLogo == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's descendants, so the toolbar is taken from
      // rootView directly and needs no null check.
      Toolbar kompascomToolbar = (Toolbar) rootView;

      return new ToolbarKompascomBinding((Toolbar) rootView, kompasLogo, kompascomToolbar);
    }
    // Only kompas_logo is looked up, so this message can only name that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
