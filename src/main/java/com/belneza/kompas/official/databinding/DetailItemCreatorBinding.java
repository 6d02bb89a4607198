/*
 * Binds the creator block, a ConstraintLayout holding three TextViews that are found by id.
 * inflate builds the layout unattached and hands its root to bind. bind either returns all three
 * views together or throws naming the first id that is absent, so a returned instance never holds
 * a null view.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

@SuppressWarnings("unused")
public final class DetailItemCreatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailItemCreatorEditor;

  @NonNull
  public final TextView detailItemCreatorSource;

  @NonNull
  public final TextView detailItemCreatorWriter;

  /**
   * This constructor is public, so an instance built directly skips bind's lookups and carries
   * whatever views the caller supplies.
   */
  public DetailItemCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailItemCreatorEditor, @NonNull TextView detailItemCreatorSource,
      @NonNull TextView detailItemCreatorWriter) {
    this.rootView = rootView;
    this.detailItemCreatorEditor = detailItemCreatorEditor;
    this.detailItemCreatorSource = detailItemCreatorSource;
    this.detailItemCreatorWriter = detailItemCreatorWriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is left to the branch below so
    // that bind gets the layout root.
    View root = inflater.inflate(R.layout.detail_item_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemCreatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The views are checked in the order editor, source, writer; if the source view were missing,
    // the error would name detailItemCreatorSource and the writer would never be looked up.
    missingId: {
      id = R.id.detailItemCreatorEditor;
      TextView detailItemCreatorEditor = ViewBindings.findChildViewById(rootView, id);
      if (detailItemCreatorEditor == null) {
        break missingId;
      }

      id = R.id.detailItemCreatorSource;
      TextView detailItemCreatorSource = ViewBindings.findChildViewById(rootView, id);
      if (detailItemCreatorSource == null) {
        break missingId;
      }

      id = R.id.detailItemCreatorWriter;
      TextView detailItemCreatorWriter = ViewBindings.findChildViewById(rootView, id);
      if (detailItemCreatorWriter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a missing id
      // is reported before any cast failure.
      return new DetailItemCreatorBinding((ConstraintLayout) rootView, detailItemCreatorEditor,
          detailItemCreatorSource, detailItemCreatorWriter);
    }
    // The id still holds the last value assigned before the break, which is exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
