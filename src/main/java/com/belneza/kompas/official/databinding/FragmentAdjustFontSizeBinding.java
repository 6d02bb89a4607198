/*
 * Binds the fragment_adjust_font_size layout to typed fields: a ConstraintLayout root holding a
 * sample article (image, channel, title, author, description, paragraph) inside its own
 * ConstraintLayout, and a SeekBar in a CardView alongside decrease and increase icons. inflate
 * creates the views and hands the root to bind. bind looks up each child in turn and returns a
 * populated binding, or throws a NullPointerException naming the first missing view.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentAdjustFontSizeBinding implements ViewBinding {
  /**
   * Refers to the same ConstraintLayout as adjustFontRoot; bind passes the one cast root into
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adjustFontDecreaseIcon;

  @NonNull
  public final TextView adjustFontExampleAuthor;

  @NonNull
  public final TextView adjustFontExampleChannel;

  @NonNull
  public final TextView adjustFontExampleDescription;

  @NonNull
  public final ImageView adjustFontExampleImage;

  /**
   * A nested ConstraintLayout distinct from the root, found by lookup like the other children.
   */
  @NonNull
  public final ConstraintLayout adjustFontExampleLayout;

  @NonNull
  public final TextView adjustFontExampleParagraph;

  @NonNull
  public final TextView adjustFontExampleTitle;

  @NonNull
  public final ImageView adjustFontIncreaseIcon;

  /**
   * The root itself, not a descendant; it is always the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout adjustFontRoot;

  @NonNull
  public final SeekBar adjustFontSeekbar;

  /**
   * CardView container of the seek bar, bound separately from adjustFontSeekbar.
   */
  @NonNull
  public final CardView adjustFontSeekbarLayout;

  /**
   * Private and called only from bind once all eleven lookups have succeeded, so every field is
   * non-null.
   */
  private FragmentAdjustFontSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adjustFontDecreaseIcon, @NonNull TextView adjustFontExampleAuthor,
      @NonNull TextView adjustFontExampleChannel, @NonNull TextView adjustFontExampleDescription,
      @NonNull ImageView adjustFontExampleImage, @NonNull ConstraintLayout adjustFontExampleLayout,
      @NonNull TextView adjustFontExampleParagraph, @NonNull TextView adjustFontExampleTitle,
      @NonNull ImageView adjustFontIncreaseIcon, @NonNull ConstraintLayout adjustFontRoot,
      @NonNull SeekBar adjustFontSeekbar, @NonNull CardView adjustFontSeekbarLayout) {
    this.rootView = rootView;
    this.adjustFontDecreaseIcon = adjustFontDecreaseIcon;
    this.adjustFontExampleAuthor = adjustFontExampleAuthor;
    this.adjustFontExampleChannel = adjustFontExampleChannel;
    this.adjustFontExampleDescription = adjustFontExampleDescription;
    this.adjustFontExampleImage = adjustFontExampleImage;
    this.adjustFontExampleLayout = adjustFontExampleLayout;
    this.adjustFontExampleParagraph = adjustFontExampleParagraph;
    this.adjustFontExampleTitle = adjustFontExampleTitle;
    this.adjustFontIncreaseIcon = adjustFontIncreaseIcon;
    this.adjustFontRoot = adjustFontRoot;
    this.adjustFontSeekbar = adjustFontSeekbar;
    this.adjustFontSeekbarLayout = adjustFontSeekbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; giving it the parent only generates matching
    // layout parameters, and attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_adjust_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustFontSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block before the constructor runs, leaving id set to
    // that lookup's ID; since the checks run in field order, a layout missing both the seek bar
    // and the decrease icon reports the decrease icon.
    missingId: {
      id = R.id.adjustFontDecreaseIcon;
      ImageView adjustFontDecreaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontDecreaseIcon == null) {
        break missingId;
      }

      id = R.id.adjustFontExampleAuthor;
      TextView adjustFontExampleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontExampleAuthor == null) {
        break missingId;
      }

      id = R.id.adjustFontExampleChannel;
      TextView adjustFontExampleChannel = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontExampleChannel == null) {
        break missingId;
      }

      id = R.id.adjustFontExampleDescription;
      TextView adjustFontExampleDescription = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontExampleDescription == null) {
        break missingId;
      }

      id = R.id.adjustFontExampleImage;
      ImageView adjustFontExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontExampleImage == null) {
        break missingId;
      }

      id = R.id.adjustFontExampleLayout;
      ConstraintLayout adjustFontExampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontExampleLayout == null) {
        break missingId;
      }

      id = R.id.adjustFontExampleParagraph;
      TextView adjustFontExampleParagraph = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontExampleParagraph == null) {
        break missingId;
      }

      id = R.id.adjustFontExampleTitle;
      TextView adjustFontExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontExampleTitle == null) {
        break missingId;
      }

      id = R.id.adjustFontIncreaseIcon;
      ImageView adjustFontIncreaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontIncreaseIcon == null) {
        break missingId;
      }

      // Cast rather than looked up because the root is the view bind was given; a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout adjustFontRoot = (ConstraintLayout) rootView;

      id = R.id.adjustFontSeekbar;
      SeekBar adjustFontSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontSeekbar == null) {
        break missingId;
      }

      id = R.id.adjustFontSeekbarLayout;
      CardView adjustFontSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontSeekbarLayout == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and adjustFontRoot parameters.
      return new FragmentAdjustFontSizeBinding((ConstraintLayout) rootView, adjustFontDecreaseIcon,
          adjustFontExampleAuthor, adjustFontExampleChannel, adjustFontExampleDescription,
          adjustFontExampleImage, adjustFontExampleLayout, adjustFontExampleParagraph,
          adjustFontExampleTitle, adjustFontIncreaseIcon, adjustFontRoot, adjustFontSeekbar,
          adjustFontSeekbarLayout);
    }
    // Reached only via a break; the failing numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
