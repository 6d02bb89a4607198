/*
 * Wraps the detail_comment_list_child layout, whose one required child is bound as a nested
 * DetailItemCommentItemBinding. Callers reach the inner views through commentChildGroup. inflate
 * creates the tree and passes it to bind, which finds the child, binds it, and then builds this
 * object.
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

public final class DetailCommentListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view. It is built by DetailItemCommentItemBinding.bind on
   * the view whose id is comment_child_group.
   */
  @NonNull
  public final DetailItemCommentItemBinding commentChildGroup;

  private DetailCommentListChildBinding(@NonNull LinearLayout rootView,
      @NonNull DetailItemCommentItemBinding commentChildGroup) {
    this.rootView = rootView;
    this.commentChildGroup = commentChildGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCommentListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCommentListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_comment_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCommentListChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.comment_child_group;
      // Typed as plain View because only the nested bind needs the concrete type.
      View commentChildGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentChildGroup == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates unchanged. It is not reported
      // through this class's missing-view message.
      DetailItemCommentItemBinding binding_commentChildGroup = DetailItemCommentItemBinding.bind(commentChildGroup);

      return new DetailCommentListChildBinding((LinearLayout) rootView, binding_commentChildGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
