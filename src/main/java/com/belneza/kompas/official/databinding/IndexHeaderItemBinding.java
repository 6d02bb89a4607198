/*
 * Binds the index_header_item layout: a RelativeLayout root with title, subtitle and action texts,
 * a date button and a splitter view. inflate builds the tree and calls bind. bind finds five
 * descendants by id in a fixed order, reuses the root itself as parentHeader, and passes all seven
 * references into the private constructor. A missing descendant stops the lookups and raises a
 * NullPointerException with its resource name.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

@SuppressWarnings("UnusedDeclaration")
public final class IndexHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indexHeaderActionMore;

  @NonNull
  public final Button indexHeaderDateButton;

  @NonNull
  public final TextView indexHeaderSubtitle;

  @NonNull
  public final TextView indexHeaderTitle;

  /**
   * Same object as rootView, kept under the root's layout id.
   */
  @NonNull
  public final RelativeLayout parentHeader;

  /**
   * Typed as a plain View, so any widget with that id satisfies the lookup.
   */
  @NonNull
  public final View splitter;

  private IndexHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indexHeaderActionMore, @NonNull Button indexHeaderDateButton,
      @NonNull TextView indexHeaderSubtitle, @NonNull TextView indexHeaderTitle,
      @NonNull RelativeLayout parentHeader, @NonNull View splitter) {
    this.rootView = rootView;
    this.indexHeaderActionMore = indexHeaderActionMore;
    this.indexHeaderDateButton = indexHeaderDateButton;
    this.indexHeaderSubtitle = indexHeaderSubtitle;
    this.indexHeaderTitle = indexHeaderTitle;
    this.parentHeader = parentHeader;
    this.splitter = splitter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true. Inflation stays detached, so only the
   * parent's layout parameters are used before addView.
   */
  @NonNull
  public static IndexHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in id.
    int id;
    // Lookups run top to bottom. With both index_header_subtitle and splitter missing, the message
    // names index_header_subtitle.
    missingId: {
      id = R.id.index_header_action_more;
      TextView indexHeaderActionMore = ViewBindings.findChildViewById(rootView, id);
      if (indexHeaderActionMore == null) {
        break missingId;
      }

      id = R.id.index_header_date_button;
      Button indexHeaderDateButton = ViewBindings.findChildViewById(rootView, id);
      if (indexHeaderDateButton == null) {
        break missingId;
      }

      id = R.id.index_header_subtitle;
      TextView indexHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (indexHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.index_header_title;
      TextView indexHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexHeaderTitle == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is cast directly. A root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout parentHeader = (RelativeLayout) rootView;

      id = R.id.splitter;
      View splitter = ViewBindings.findChildViewById(rootView, id);
      if (splitter == null) {
        break missingId;
      }

      return new IndexHeaderItemBinding((RelativeLayout) rootView, indexHeaderActionMore,
          indexHeaderDateButton, indexHeaderSubtitle, indexHeaderTitle, parentHeader, splitter);
    }
    // id still holds the value set just before the failing lookup, so the name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
