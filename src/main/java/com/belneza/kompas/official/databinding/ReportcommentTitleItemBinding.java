/*
 * Turns an inflated report_comment_title_item view into a binding that holds its LinearLayout root
 * and one TextView, so callers reach the title without repeated lookups. Both inflate overloads
 * end in bind, which searches for the child with ID Z4 and throws a NullPointerException naming
 * that ID when it is absent.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

/**
 * Holds the single title view of report_comment_title_item under a LinearLayout root.
 */
public final class ReportcommentTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ReportcommentTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportcommentTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportcommentTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually so bind always receives the new
    // LinearLayout, not parent; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.report_comment_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportcommentTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Z4;
      // If the layout has no child with ID Z4, this ends in the NullPointerException below,
      // which names that ID.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type ends in
      // ClassCastException.
      return new ReportcommentTitleItemBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
