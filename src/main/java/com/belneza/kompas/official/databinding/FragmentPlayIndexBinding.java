/*
 * Holds typed references to the views of the fragment_play_index layout, so callers reach them
 * without searching the view tree themselves. An instance comes either from inflate, which builds
 * the layout and hands its root to bind, or from bind called directly on a root inflated
 * elsewhere. bind looks up ten ids below a FrameLayout root and wraps the two included sub-layouts
 * in their own binding classes. If any id is absent, it throws a NullPointerException naming the
 * first one it missed. Each field is set once in the private constructor, so one instance stays
 * tied to one view tree.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentPlayIndexBinding implements ViewBinding {
  /**
   * Root of the layout, kept as the FrameLayout type that bind casts to; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView campaignDescription;

  /**
   * Binding object for an included sub-layout rather than a plain view; the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final ForyouNotifItemBinding campaignEnableNotif;

  @NonNull
  public final Button campaignPlayButton;

  @NonNull
  public final TextView campaignRules;

  @NonNull
  public final ImageView campaignThumbnail;

  /**
   * Binding for the included error sub-layout, found and wrapped the same way as
   * campaignEnableNotif.
   */
  @NonNull
  public final ErrorItemBinding playIndexErrorLayout;

  @NonNull
  public final RelativeLayout playIndexLayout;

  @NonNull
  public final RelativeLayout playIndexLoadLayout;

  @NonNull
  public final RelativeLayout playIndexMiddleAdView;

  @NonNull
  public final RelativeLayout playIndexTopAdView;

  /**
   * Private so that instances come only from bind, which passes a value for every argument only
   * after each lookup has returned non-null.
   */
  private FragmentPlayIndexBinding(@NonNull FrameLayout rootView,
      @NonNull TextView campaignDescription, @NonNull ForyouNotifItemBinding campaignEnableNotif,
      @NonNull Button campaignPlayButton, @NonNull TextView campaignRules,
      @NonNull ImageView campaignThumbnail, @NonNull ErrorItemBinding playIndexErrorLayout,
      @NonNull RelativeLayout playIndexLayout, @NonNull RelativeLayout playIndexLoadLayout,
      @NonNull RelativeLayout playIndexMiddleAdView, @NonNull RelativeLayout playIndexTopAdView) {
    this.rootView = rootView;
    this.campaignDescription = campaignDescription;
    this.campaignEnableNotif = campaignEnableNotif;
    this.campaignPlayButton = campaignPlayButton;
    this.campaignRules = campaignRules;
    this.campaignThumbnail = campaignThumbnail;
    this.playIndexErrorLayout = playIndexErrorLayout;
    this.playIndexLayout = playIndexLayout;
    this.playIndexLoadLayout = playIndexLoadLayout;
    this.playIndexMiddleAdView = playIndexMiddleAdView;
    this.playIndexTopAdView = playIndexTopAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, while the parent is
    // still used to build the root's layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_play_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any external caller's view.
    return bind(root);
  }

  @NonNull
  public static FragmentPlayIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break therefore leaves id holding the first view
    // that was not found, and the lookups after it never run.
    missingId: {
      id = R.id.campaign_description;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; the target type comes from the local variable's declared type.
      TextView campaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_enable_notif;
      View campaignEnableNotif = ViewBindings.findChildViewById(rootView, id);
      if (campaignEnableNotif == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null.
      ForyouNotifItemBinding binding_campaignEnableNotif = ForyouNotifItemBinding.bind(campaignEnableNotif);

      id = R.id.campaign_play_button;
      Button campaignPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (campaignPlayButton == null) {
        break missingId;
      }

      id = R.id.campaign_rules;
      TextView campaignRules = ViewBindings.findChildViewById(rootView, id);
      if (campaignRules == null) {
        break missingId;
      }

      id = R.id.campaign_thumbnail;
      ImageView campaignThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (campaignThumbnail == null) {
        break missingId;
      }

      id = R.id.play_index_error_layout;
      View playIndexErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (playIndexErrorLayout == null) {
        break missingId;
      }
      ErrorItemBinding binding_playIndexErrorLayout = ErrorItemBinding.bind(playIndexErrorLayout);

      id = R.id.play_index_layout;
      RelativeLayout playIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (playIndexLayout == null) {
        break missingId;
      }

      id = R.id.play_index_load_layout;
      RelativeLayout playIndexLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (playIndexLoadLayout == null) {
        break missingId;
      }

      id = R.id.play_index_middle_ad_view;
      RelativeLayout playIndexMiddleAdView = ViewBindings.findChildViewById(rootView, id);
      if (playIndexMiddleAdView == null) {
        break missingId;
      }

      id = R.id.play_index_top_ad_view;
      RelativeLayout playIndexTopAdView = ViewBindings.findChildViewById(rootView, id);
      if (playIndexTopAdView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of another type throws ClassCastException here
      // even after every lookup has succeeded.
      return new FragmentPlayIndexBinding((FrameLayout) rootView, campaignDescription,
          binding_campaignEnableNotif, campaignPlayButton, campaignRules, campaignThumbnail,
          binding_playIndexErrorLayout, playIndexLayout, playIndexLoadLayout, playIndexMiddleAdView,
          playIndexTopAdView);
    }
    // Reached only through a break. For example, if campaign_rules is absent, id still equals
    // R.id.campaign_rules, and getResourceName turns it into a package:type/entry name such as
    // com.belneza.kompas.official:id/campaign_rules for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
