/*
 * Builds the share screen's binding from the fragment_share layout and checks that each required
 * child is present. inflate creates the layout and passes its root to bind, which looks up seven
 * children in a fixed order and either returns the filled binding or throws naming the first child
 * not found. The constructor is private, so bind is the only way in.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView bitmapView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout instagramButton;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final TextView titleView;

  private FragmentShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundView, @NonNull ImageView bitmapView, @NonNull ImageView closeButton, @NonNull LinearLayout container, @NonNull LinearLayout instagramButton, @NonNull ImageView instagramIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bitmapView = bitmapView;
    this.closeButton = closeButton;
    this.container = container;
    this.instagramButton = instagramButton;
    this.instagramIcon = instagramIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no parent layout
   * params.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; any attaching happens next by hand, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so after a break it names the missing view; if
    // close_button is absent, the block stops there with id set to R.id.close_button, and the last
    // four views are never searched.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while
    // success returns from inside the block.
    missingId: {
      id = R.id.background_view;
      // ViewBindings.findChildViewById searches among rootView's children and returns null when
      // none has this id.
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bitmap_view;
      ImageView bitmapView = ViewBindings.findChildViewById(rootView, id);
      if (bitmapView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      LinearLayout instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is cast to FrameLayout here.
      return new FragmentShareBinding((FrameLayout) rootView, backgroundView, bitmapView, closeButton, container, instagramButton, instagramIcon, titleView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
