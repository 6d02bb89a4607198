/*
 * Binds the reportcomment_choices_item layout, whose LinearLayout root holds a nested comment-box
 * LinearLayout, an EditText and a RadioGroup. Inflation always creates the view unattached and
 * routes it through bind. bind resolves the three children in order, stops at the first one
 * missing, and throws with that view's resource name. The ll field and rootView point to the same
 * view, so either can be used for the row itself.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class ReportcommentChoicesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llReportCommentBox;

  @NonNull
  public final EditText reportCommentbox;

  @NonNull
  public final RadioGroup rg;

  private ReportcommentChoicesItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llReportCommentBox, @NonNull EditText reportCommentbox,
      @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.ll = ll;
    this.llReportCommentBox = llReportCommentBox;
    this.reportCommentbox = reportCommentbox;
    this.rg = rg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportcommentChoicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportcommentChoicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps root as the new LinearLayout rather than
    // parent; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.reportcomment_choices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportcommentChoicesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll is the root itself, so no lookup or null check applies; a root that is not a
      // LinearLayout throws ClassCastException before any child is searched.
      LinearLayout ll = (LinearLayout) rootView;

      // Search order is comment box, then edit text, then radio group; if several are absent, only
      // the first in that order is reported.
      id = R.id.ll_report_comment_box;
      LinearLayout llReportCommentBox = ViewBindings.findChildViewById(rootView, id);
      if (llReportCommentBox == null) {
        break missingId;
      }

      id = R.id.report_commentbox;
      EditText reportCommentbox = ViewBindings.findChildViewById(rootView, id);
      if (reportCommentbox == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      return new ReportcommentChoicesItemBinding((LinearLayout) rootView, ll, llReportCommentBox,
          reportCommentbox, rg);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
