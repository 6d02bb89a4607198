/*
 * Wraps the fragment_dialog_article_option layout, a LinearLayout holding seven TextViews for
 * close, comment, delete, edit, report, save and share, in a binding whose public final fields
 * give direct access to each. Inflation funnels into bind, which resolves every id in a fixed
 * order and fails fast on the first absent view. An instance returned by bind therefore has all
 * seven fields set.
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

public final class FragmentDialogArticleOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView dialogComment;

  @NonNull
  public final TextView dialogDelete;

  @NonNull
  public final TextView dialogEdit;

  @NonNull
  public final TextView dialogReport;

  @NonNull
  public final TextView dialogSave;

  @NonNull
  public final TextView dialogShare;

  public FragmentDialogArticleOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogClose, @NonNull TextView dialogComment, @NonNull TextView dialogDelete,
      @NonNull TextView dialogEdit, @NonNull TextView dialogReport, @NonNull TextView dialogSave,
      @NonNull TextView dialogShare) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogComment = dialogComment;
    this.dialogDelete = dialogDelete;
    this.dialogEdit = dialogEdit;
    this.dialogReport = dialogReport;
    this.dialogSave = dialogSave;
    this.dialogShare = dialogShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogArticleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogArticleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind works on the layout's own root; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_article_option, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogArticleOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // All seven lookups share one failure exit: any null result breaks out of this block with id
    // still set to that view's id, skipping the constructor call.
    missingId: {
      id = R.id.dialog_close;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_comment;
      TextView dialogComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogComment == null) {
        break missingId;
      }

      id = R.id.dialog_delete;
      TextView dialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelete == null) {
        break missingId;
      }

      id = R.id.dialog_edit;
      TextView dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.dialog_report;
      TextView dialogReport = ViewBindings.findChildViewById(rootView, id);
      if (dialogReport == null) {
        break missingId;
      }

      id = R.id.dialog_save;
      TextView dialogSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSave == null) {
        break missingId;
      }

      id = R.id.dialog_share;
      TextView dialogShare = ViewBindings.findChildViewById(rootView, id);
      if (dialogShare == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentDialogArticleOptionBinding((LinearLayout) rootView, dialogClose,
          dialogComment, dialogDelete, dialogEdit, dialogReport, dialogSave, dialogShare);
    }
    // getResourceName turns the int id into its package:type/name form, which is appended to the
    // fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
