/*
 * Binds a layout whose ConstraintLayout root holds five child views: another ConstraintLayout, a
 * button, a checkbox, a RecyclerView and a text view. Callers use either inflate overload or call
 * bind directly on an existing root. bind finds all five children in order, then builds the
 * holder, or throws naming the first missing id.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentReportCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout from rootView: bind finds it only among the root's descendants, so
   * it can never be the root itself.
   */
  @NonNull
  public final ConstraintLayout commentBox;

  @NonNull
  public final Button commentSubmit;

  @NonNull
  public final CheckBox hideCommentStatus;

  @NonNull
  public final RecyclerView reportCommentListRecyclerView;

  @NonNull
  public final TextView reportCommentTNC;

  private FragmentReportCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentBox, @NonNull Button commentSubmit,
      @NonNull CheckBox hideCommentStatus, @NonNull RecyclerView reportCommentListRecyclerView,
      @NonNull TextView reportCommentTNC) {
    this.rootView = rootView;
    this.commentBox = commentBox;
    this.commentSubmit = commentSubmit;
    this.hideCommentStatus = hideCommentStatus;
    this.reportCommentListRecyclerView = reportCommentListRecyclerView;
    this.reportCommentTNC = reportCommentTNC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root; addView below attaches it
    // when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_report_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each miss breaks out immediately, so only the first absent id of the five is reported.
      id = R.id.comment_box;
      ConstraintLayout commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.comment_submit;
      Button commentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (commentSubmit == null) {
        break missingId;
      }

      id = R.id.hide_comment_status;
      CheckBox hideCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (hideCommentStatus == null) {
        break missingId;
      }

      id = R.id.report_comment_list_recycler_view;
      RecyclerView reportCommentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportCommentListRecyclerView == null) {
        break missingId;
      }

      // Checked last, so its name appears in the exception only when the other four children were
      // found.
      id = R.id.report_comment_t_n_c;
      TextView reportCommentTNC = ViewBindings.findChildViewById(rootView, id);
      if (reportCommentTNC == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown here instead of the missing-view exception.
      return new FragmentReportCommentBinding((ConstraintLayout) rootView, commentBox, commentSubmit,
          hideCommentStatus, reportCommentListRecyclerView, reportCommentTNC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
