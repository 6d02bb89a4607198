/*
 * Gives typed access to the six required views of the fragment_user_act layout: a LinearLayout
 * root holding a recycler, two message layouts, two texts and a refresh image. inflate builds the
 * tree and defers to bind. bind looks each view up by id below the root in a fixed order and
 * returns a binding only when all six exist. A missing view aborts the lookup and surfaces as a
 * NullPointerException naming that view's resource, so the layout file and these lookups must stay
 * in step.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentUserActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView noUserActMessage;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RelativeLayout userActMessageLayout;

  @NonNull
  public final RecyclerView userActRootRecyclerView;

  /**
   * Private, so every instance comes through bind and therefore holds six views that were actually
   * found.
   */
  private FragmentUserActBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage,
      @NonNull RelativeLayout messageLayout, @NonNull TextView noUserActMessage,
      @NonNull ImageView refresh, @NonNull RelativeLayout userActMessageLayout,
      @NonNull RecyclerView userActRootRecyclerView) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.messageLayout = messageLayout;
    this.noUserActMessage = noUserActMessage;
    this.refresh = refresh;
    this.userActMessageLayout = userActMessageLayout;
    this.userActRootRecyclerView = userActRootRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws in addView. Inflating with attachToRoot false
   * still lets the parent's layout parameters apply.
   */
  @NonNull
  public static FragmentUserActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserActBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in id.
    int id;
    // Lookups run in field order. For example, if both error_message and refresh are absent, only
    // error_message is reported, because the first break ends the block.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.no_user_act_message;
      TextView noUserActMessage = ViewBindings.findChildViewById(rootView, id);
      if (noUserActMessage == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.userActMessageLayout;
      RelativeLayout userActMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userActMessageLayout == null) {
        break missingId;
      }

      id = R.id.userActRootRecyclerView;
      RecyclerView userActRootRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userActRootRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new FragmentUserActBinding((LinearLayout) rootView, errorMessage, messageLayout,
          noUserActMessage, refresh, userActMessageLayout, userActRootRecyclerView);
    }
    // Only reached through a break. id still holds the last value assigned, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
