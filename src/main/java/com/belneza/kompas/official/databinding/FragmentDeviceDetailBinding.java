/*
 * Gives typed access to the fragment_device_detail layout: name, remove, session and status text
 * views, a subscription switch, a type logo, two ConstraintLayout guidelines and a separator under
 * a LinearLayout root. inflate builds the tree and passes it to bind, which requires all nine
 * children and throws NullPointerException naming the first one missing. A second, public
 * constructor lets a caller supply the views itself, in which case the guidelines are fetched from
 * the root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentDeviceDetailBinding implements ViewBinding {
  /**
   * The top-level view; getRoot hands it out and the public constructor also searches it for the
   * guidelines.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceDetailName;

  @NonNull
  public final TextView deviceDetailRemove;

  @NonNull
  public final TextView deviceDetailSession;

  @NonNull
  public final TextView deviceDetailStatus;

  @NonNull
  public final SwitchMaterial deviceDetailSubscriptionSwitch;

  @NonNull
  public final ImageView deviceDetailTypeLogo;

  /**
   * Guidelines are checked like any other child, so bind throws if the layout lacks either one.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline66;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Private, so the full argument list is reachable only from bind and from the public constructor
   * below.
   */
  private FragmentDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceDetailName, @NonNull TextView deviceDetailRemove,
      @NonNull TextView deviceDetailSession, @NonNull TextView deviceDetailStatus,
      @NonNull SwitchMaterial deviceDetailSubscriptionSwitch,
      @NonNull ImageView deviceDetailTypeLogo, @NonNull Guideline guideline33,
      @NonNull Guideline guideline66, @NonNull View separator) {
    this.rootView = rootView;
    this.deviceDetailName = deviceDetailName;
    this.deviceDetailRemove = deviceDetailRemove;
    this.deviceDetailSession = deviceDetailSession;
    this.deviceDetailStatus = deviceDetailStatus;
    this.deviceDetailSubscriptionSwitch = deviceDetailSubscriptionSwitch;
    this.deviceDetailTypeLogo = deviceDetailTypeLogo;
    this.guideline33 = guideline33;
    this.guideline66 = guideline66;
    this.separator = separator;
  }

  /** The detail screen's form: the guidelines are looked up in the root. */
  public FragmentDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceDetailName, @NonNull TextView deviceDetailRemove,
      @NonNull TextView deviceDetailSession, @NonNull TextView deviceDetailStatus,
      @NonNull SwitchMaterial deviceDetailSubscriptionSwitch,
      @NonNull ImageView deviceDetailTypeLogo, @NonNull View separator) {
    // Delegates to the full constructor, taking both guidelines from rootView.findViewById instead
    // of arguments. Unlike bind, it makes no check that they were found, and every other view is
    // stored exactly as passed.
    this(rootView, deviceDetailName, deviceDetailRemove, deviceDetailSession, deviceDetailStatus,
        deviceDetailSubscriptionSwitch, deviceDetailTypeLogo, rootView.findViewById(R.id.guideline33),
        rootView.findViewById(R.id.guideline66), separator);
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order, each setting id first. For example, if the six views before
    // guideline33 are found but guideline33 is not, id holds guideline33 at the break, it is the
    // name reported, and guideline66 and separator are never searched.
    missingId: {
      id = R.id.deviceDetailName;
      TextView deviceDetailName = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailName == null) {
        break missingId;
      }

      id = R.id.deviceDetailRemove;
      TextView deviceDetailRemove = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailRemove == null) {
        break missingId;
      }

      id = R.id.deviceDetailSession;
      TextView deviceDetailSession = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailSession == null) {
        break missingId;
      }

      id = R.id.deviceDetailStatus;
      TextView deviceDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailStatus == null) {
        break missingId;
      }

      id = R.id.deviceDetailSubscriptionSwitch;
      SwitchMaterial deviceDetailSubscriptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailSubscriptionSwitch == null) {
        break missingId;
      }

      id = R.id.deviceDetailTypeLogo;
      ImageView deviceDetailTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailTypeLogo == null) {
        break missingId;
      }

      // Here the guidelines are found with the same missing-view check as the other children,
      // unlike in the public constructor.
      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline66;
      Guideline guideline66 = ViewBindings.findChildViewById(rootView, id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new FragmentDeviceDetailBinding((LinearLayout) rootView, deviceDetailName,
          deviceDetailRemove, deviceDetailSession, deviceDetailStatus, deviceDetailSubscriptionSwitch,
          deviceDetailTypeLogo, guideline33, guideline66, separator);
    }
    // Only reached through a break; the numeric id is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
