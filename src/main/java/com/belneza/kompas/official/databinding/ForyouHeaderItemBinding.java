/*
 * Wraps the foryou_header_item layout, exposing a guideline, a title, a subtitle, an info text, an
 * action text, an action Button and a constraint Group. inflate builds the tree and passes its
 * root to bind. bind finds all seven children by id, casts the root to ConstraintLayout and builds
 * the binding. A missing child aborts the process with a NullPointerException that names it.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class ForyouHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a view in the tree, so it must be present for bind to succeed even though it
   * only serves as a positioning reference.
   */
  @NonNull
  public final Guideline forYouHeader60;

  @NonNull
  public final TextView forYouHeaderAction;

  @NonNull
  public final Button forYouHeaderAction2;

  /**
   * A constraint Group is also a view, so it is found by id like the others, and a binding cannot
   * be made without it.
   */
  @NonNull
  public final Group forYouHeaderAturMinatGroup;

  @NonNull
  public final TextView forYouHeaderInfo;

  @NonNull
  public final TextView forYouHeaderSubtitle;

  @NonNull
  public final TextView forYouHeaderTitle;

  private ForyouHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline forYouHeader60, @NonNull TextView forYouHeaderAction,
      @NonNull Button forYouHeaderAction2, @NonNull Group forYouHeaderAturMinatGroup,
      @NonNull TextView forYouHeaderInfo, @NonNull TextView forYouHeaderSubtitle,
      @NonNull TextView forYouHeaderTitle) {
    this.rootView = rootView;
    this.forYouHeader60 = forYouHeader60;
    this.forYouHeaderAction = forYouHeaderAction;
    this.forYouHeaderAction2 = forYouHeaderAction2;
    this.forYouHeaderAturMinatGroup = forYouHeaderAturMinatGroup;
    this.forYouHeaderInfo = forYouHeaderInfo;
    this.forYouHeaderSubtitle = forYouHeaderSubtitle;
    this.forYouHeaderTitle = forYouHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForyouHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForyouHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's root. addView attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.foryou_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForyouHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, and each one first stores its id. For example, if the guideline
    // and both action views are found but for_you_header_atur_minat_group is not, the fourth break
    // fires with id at that group. The info, subtitle and title lookups never run.
    missingId: {
      id = R.id.for_you_header_60;
      Guideline forYouHeader60 = ViewBindings.findChildViewById(rootView, id);
      if (forYouHeader60 == null) {
        break missingId;
      }

      id = R.id.for_you_header_action;
      TextView forYouHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (forYouHeaderAction == null) {
        break missingId;
      }

      id = R.id.for_you_header_action2;
      Button forYouHeaderAction2 = ViewBindings.findChildViewById(rootView, id);
      if (forYouHeaderAction2 == null) {
        break missingId;
      }

      id = R.id.for_you_header_atur_minat_group;
      Group forYouHeaderAturMinatGroup = ViewBindings.findChildViewById(rootView, id);
      if (forYouHeaderAturMinatGroup == null) {
        break missingId;
      }

      id = R.id.for_you_header_info;
      TextView forYouHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (forYouHeaderInfo == null) {
        break missingId;
      }

      id = R.id.for_you_header_subtitle;
      TextView forYouHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (forYouHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.for_you_header_title;
      TextView forYouHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (forYouHeaderTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ForyouHeaderItemBinding((ConstraintLayout) rootView, forYouHeader60,
          forYouHeaderAction, forYouHeaderAction2, forYouHeaderAturMinatGroup, forYouHeaderInfo,
          forYouHeaderSubtitle, forYouHeaderTitle);
    }
    // Names the missing view by its full resource name so the failing id is readable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
