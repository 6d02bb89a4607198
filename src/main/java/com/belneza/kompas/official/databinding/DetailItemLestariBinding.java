/*
 * Holds direct references to the views of the detail_item_lestari layout, so callers reach each
 * view without repeated lookups. Both inflate overloads end in the three-argument one, which
 * inflates the layout detached, adds it to the parent when asked, and hands the root to bind. bind
 * looks up the seven required children by ID in a fixed order and builds the holder, or throws
 * naming the first ID it could not find. The root must be a ConstraintLayout, because bind casts
 * it without a check.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class DetailItemLestariBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lestariBottomLine;

  @NonNull
  public final Guideline lestariDividedLine;

  @NonNull
  public final ImageView lestariLogo;

  @NonNull
  public final RecyclerView lestariRV;

  @NonNull
  public final Guideline partnerDividedLine;

  @NonNull
  public final View partnerDividedLineTwo;

  @NonNull
  public final ImageView partnerLogo;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument
   * exists in the tree.
   */
  private DetailItemLestariBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lestariBottomLine, @NonNull Guideline lestariDividedLine,
      @NonNull ImageView lestariLogo, @NonNull RecyclerView lestariRV,
      @NonNull Guideline partnerDividedLine, @NonNull View partnerDividedLineTwo,
      @NonNull ImageView partnerLogo) {
    this.rootView = rootView;
    this.lestariBottomLine = lestariBottomLine;
    this.lestariDividedLine = lestariDividedLine;
    this.lestariLogo = lestariLogo;
    this.lestariRV = lestariRV;
    this.partnerDividedLine = partnerDividedLine;
    this.partnerDividedLineTwo = partnerDividedLineTwo;
    this.partnerLogo = partnerLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemLestariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemLestariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false lets parent supply the root's layout parameters without
    // adding it, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.detail_item_lestari, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws, because parent is used
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemLestariBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this labelled block, id still holds the missing view's ID.
    missingId: {
      id = R.id.lestariBottomLine;
      ImageView lestariBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (lestariBottomLine == null) {
        break missingId;
      }

      id = R.id.lestariDividedLine;
      Guideline lestariDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (lestariDividedLine == null) {
        break missingId;
      }

      id = R.id.lestariLogo;
      ImageView lestariLogo = ViewBindings.findChildViewById(rootView, id);
      if (lestariLogo == null) {
        break missingId;
      }

      id = R.id.lestariRV;
      RecyclerView lestariRV = ViewBindings.findChildViewById(rootView, id);
      if (lestariRV == null) {
        break missingId;
      }

      id = R.id.partnerDividedLine;
      Guideline partnerDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (partnerDividedLine == null) {
        break missingId;
      }

      id = R.id.partnerDividedLineTwo;
      View partnerDividedLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (partnerDividedLineTwo == null) {
        break missingId;
      }

      id = R.id.partnerLogo;
      ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DetailItemLestariBinding((ConstraintLayout) rootView, lestariBottomLine,
          lestariDividedLine, lestariLogo, lestariRV, partnerDividedLine, partnerDividedLineTwo,
          partnerLogo);
    }
    // Reached only through a break. For example, if lestariLogo is absent after the first two
    // lookups succeed, id equals R.id.lestariLogo and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
