/*
 * Binds the foryou_recyclerview_item layout, whose ConstraintLayout root holds a single
 * RecyclerView, to typed fields. inflate creates the views from the layout and hands the root to
 * bind, which looks up the RecyclerView and throws a NullPointerException naming its ID if it is
 * absent.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class ForyouRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView foryouRecyclerview;

  private ForyouRecyclerviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView foryouRecyclerview) {
    this.rootView = rootView;
    this.foryouRecyclerview = foryouRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForyouRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForyouRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false still lets the root take layout
    // parameters suited to that parent; attaching happens separately below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.foryou_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForyouRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.foryouRecyclerview;
      RecyclerView foryouRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (foryouRecyclerview == null) {
        break missingId;
      }

      return new ForyouRecyclerviewItemBinding((ConstraintLayout) rootView, foryouRecyclerview);
    }
    // Only the RecyclerView lookup can break out of the block, so the name reported here is always
    // that of foryouRecyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
