/*
 * Wraps the detail_item_tags layout: a LinearLayout root with one required ChipGroup. The inflate
 * overloads inflate the layout detached, add it to the parent when asked, and call bind. bind
 * finds the ChipGroup under the ID tags_group, or throws with that ID's resource name.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.chip.ChipGroup;

public final class DetailItemTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is tagsGroup while the layout ID is tags_group, and bind maps one to the other.
   * Renaming the ID in the layout means changing the lookup below.
   */
  @NonNull
  public final ChipGroup tagsGroup;

  /**
   * Public, so a holder built here skips the lookup in bind, and the caller must supply both views
   * non-null.
   */
  public DetailItemTagsBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup tagsGroup) {
    this.rootView = rootView;
    this.tagsGroup = tagsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_item_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemTagsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the search, so a break leaves it holding R.id.tags_group for the error
    // message.
    missingId: {
      id = R.id.tags_group;
      ChipGroup tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DetailItemTagsBinding((LinearLayout) rootView, tagsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
