/*
 * Binds the load-more row, whose LinearLayout root holds a single Button. inflate builds the
 * layout unattached and then calls bind, which either wraps the root and the button or throws
 * naming the button's id.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

@SuppressWarnings("unused")
public final class DetailItemCommentLoadmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loadmoreComment;

  /**
   * Unlike the private constructors elsewhere, this one is public, so callers can build an
   * instance from any two views without going through bind's null check.
   */
  public DetailItemCommentLoadmoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button loadmoreComment) {
    this.rootView = rootView;
    this.loadmoreComment = loadmoreComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemCommentLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemCommentLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching later makes inflate return the layout root, not the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.detail_item_comment_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemCommentLoadmoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loadmore_comment;
      Button loadmoreComment = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreComment == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new DetailItemCommentLoadmoreBinding((LinearLayout) rootView, loadmoreComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
