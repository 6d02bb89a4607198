/*
 * Wraps R.layout.fragment_register_five with references to its button and two text views, all of
 * them children of a NestedScrollView root. The inflate overloads read the layout and pass its
 * root to bind. bind checks nextReg5, subtitle and title in that order and throws, naming the
 * first one that is absent.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentRegisterFiveBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button nextReg5;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentRegisterFiveBinding(@NonNull NestedScrollView rootView,
      @NonNull Button nextReg5, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.nextReg5 = nextReg5;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. parent only
    // lends layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves id set to the failed lookup. A missing title is reported only when
    // nextReg5 and subtitle were both found.
    missingId: {
      id = R.id.nextReg5;
      Button nextReg5 = ViewBindings.findChildViewById(rootView, id);
      if (nextReg5 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, otherwise ClassCastException
      // is thrown here.
      return new FragmentRegisterFiveBinding((NestedScrollView) rootView, nextReg5, subtitle,
          title);
    }
    // Converts the numeric id into its package:id/name form, so the NullPointerException message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
