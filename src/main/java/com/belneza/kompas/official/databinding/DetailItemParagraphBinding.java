/*
 * Wraps the detail_item_paragraph layout, whose FrameLayout root contains a single required
 * TextView. Both inflate overloads go through the three-argument one to bind. bind locates the
 * TextView by ID, or throws a NullPointerException carrying the missing ID's resource name.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class DetailItemParagraphBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView detailItemParagraphContent;

  /**
   * Public, so any views passed here skip the presence check in bind, and the caller must ensure
   * both are non-null.
   */
  public DetailItemParagraphBinding(@NonNull FrameLayout rootView,
      @NonNull TextView detailItemParagraphContent) {
    this.rootView = rootView;
    this.detailItemParagraphContent = detailItemParagraphContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_item_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemParagraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets a failed lookup jump past the return to the shared error path, with
    // id still set to the missing view's ID.
    missingId: {
      id = R.id.detailItemParagraphContent;
      TextView detailItemParagraphContent = ViewBindings.findChildViewById(rootView, id);
      if (detailItemParagraphContent == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout; a root of another type fails with ClassCastException rather
      // than the missing-view error.
      return new DetailItemParagraphBinding((FrameLayout) rootView, detailItemParagraphContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
