package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_author_info, the columnist box: photo, name, job title and profile.
 */
public final class AuthorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView profile;

  public AuthorInfoBinding(@NonNull ImageView thumb, @NonNull TextView name, @NonNull TextView jobTitle, @NonNull TextView profile, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.name = name;
    this.jobTitle = jobTitle;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
