/*
 * Binds the fragment_dialog_contributor_option layout, a LinearLayout root holding two parallel
 * groups of views, one for an author and one for an editor. Each group is made of a
 * ConstraintLayout, a CardView, an ImageView and two TextViews. inflate produces the view
 * hierarchy and hands its root to bind, which resolves all ten children by id. Only when every
 * lookup succeeds is the private constructor called, so callers either get every field filled or
 * an exception.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentDialogContributorOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Author fields come first, then editor fields, matching the order in which bind looks them up.
   */
  @NonNull
  public final ImageView dialogAuthorAvatar;

  @NonNull
  public final CardView dialogAuthorAvatarCardView;

  @NonNull
  public final TextView dialogAuthorJobTitle;

  /**
   * Looked up on its own like the views it may contain, because findChildViewById searches the
   * whole subtree below rootView rather than only direct children.
   */
  @NonNull
  public final ConstraintLayout dialogAuthorLayout;

  @NonNull
  public final TextView dialogAuthorName;

  @NonNull
  public final ImageView dialogEditorAvatar;

  @NonNull
  public final CardView dialogEditorAvatarCardView;

  @NonNull
  public final TextView dialogEditorJobTitle;

  @NonNull
  public final ConstraintLayout dialogEditorLayout;

  @NonNull
  public final TextView dialogEditorName;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private FragmentDialogContributorOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogAuthorAvatar, @NonNull CardView dialogAuthorAvatarCardView,
      @NonNull TextView dialogAuthorJobTitle, @NonNull ConstraintLayout dialogAuthorLayout,
      @NonNull TextView dialogAuthorName, @NonNull ImageView dialogEditorAvatar,
      @NonNull CardView dialogEditorAvatarCardView, @NonNull TextView dialogEditorJobTitle,
      @NonNull ConstraintLayout dialogEditorLayout, @NonNull TextView dialogEditorName) {
    this.rootView = rootView;
    this.dialogAuthorAvatar = dialogAuthorAvatar;
    this.dialogAuthorAvatarCardView = dialogAuthorAvatarCardView;
    this.dialogAuthorJobTitle = dialogAuthorJobTitle;
    this.dialogAuthorLayout = dialogAuthorLayout;
    this.dialogAuthorName = dialogAuthorName;
    this.dialogEditorAvatar = dialogEditorAvatar;
    this.dialogEditorAvatarCardView = dialogEditorAvatarCardView;
    this.dialogEditorJobTitle = dialogEditorJobTitle;
    this.dialogEditorLayout = dialogEditorLayout;
    this.dialogEditorName = dialogEditorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which is the view to attach or set as content; the bound
    // children live inside it.
    return rootView;
  }

  @NonNull
  public static FragmentDialogContributorOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogContributorOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when requested, attachment happens in a separate step so bind
    // still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_dialog_contributor_option, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogContributorOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The id variable is updated before each lookup so that, after a break, it identifies exactly
    // which required view was missing.
    missingId: {
      id = R.id.dialogAuthorAvatar;
      ImageView dialogAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.dialogAuthorAvatarCardView;
      CardView dialogAuthorAvatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthorAvatarCardView == null) {
        break missingId;
      }

      id = R.id.dialogAuthorJobTitle;
      TextView dialogAuthorJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthorJobTitle == null) {
        break missingId;
      }

      id = R.id.dialogAuthorLayout;
      ConstraintLayout dialogAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthorLayout == null) {
        break missingId;
      }

      id = R.id.dialogAuthorName;
      TextView dialogAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthorName == null) {
        break missingId;
      }

      // Editor lookups start only after all five author views are found, so a layout missing views
      // from both groups reports an author id.
      id = R.id.dialogEditorAvatar;
      ImageView dialogEditorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditorAvatar == null) {
        break missingId;
      }

      id = R.id.dialogEditorAvatarCardView;
      CardView dialogEditorAvatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditorAvatarCardView == null) {
        break missingId;
      }

      id = R.id.dialogEditorJobTitle;
      TextView dialogEditorJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditorJobTitle == null) {
        break missingId;
      }

      id = R.id.dialogEditorLayout;
      ConstraintLayout dialogEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditorLayout == null) {
        break missingId;
      }

      id = R.id.dialogEditorName;
      TextView dialogEditorName = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditorName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException before the instance is built.
      return new FragmentDialogContributorOptionBinding((LinearLayout) rootView,
          dialogAuthorAvatar, dialogAuthorAvatarCardView, dialogAuthorJobTitle, dialogAuthorLayout,
          dialogAuthorName, dialogEditorAvatar, dialogEditorAvatarCardView, dialogEditorJobTitle,
          dialogEditorLayout, dialogEditorName);
    }
    // These ids use camelCase names, so the resolved name in the message appears in that form,
    // ending in id/dialogEditorName for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
