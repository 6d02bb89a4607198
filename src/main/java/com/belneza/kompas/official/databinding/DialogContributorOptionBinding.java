package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the author and editor views of fragment_dialog_contributor_option that the contributor
 * dialog uses. The dialog looks every view up before building this, so every field is non-null.
 */
public final class DialogContributorOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorJobTitle;

  @NonNull
  public final ConstraintLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView editorAvatar;

  @NonNull
  public final TextView editorJobTitle;

  @NonNull
  public final ConstraintLayout editorLayout;

  @NonNull
  public final TextView editorName;

  public DialogContributorOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authorAvatar, @NonNull TextView authorJobTitle,
      @NonNull ConstraintLayout authorLayout, @NonNull TextView authorName,
      @NonNull ImageView editorAvatar, @NonNull TextView editorJobTitle,
      @NonNull ConstraintLayout editorLayout, @NonNull TextView editorName) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorJobTitle = authorJobTitle;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.editorAvatar = editorAvatar;
    this.editorJobTitle = editorJobTitle;
    this.editorLayout = editorLayout;
    this.editorName = editorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
