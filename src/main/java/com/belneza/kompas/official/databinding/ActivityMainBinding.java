/*
 * Binds the main activity layout, a ConstraintLayout root, and exposes its parts as final fields:
 * app bar, bottom navigation, toolbars, containers, logo guidelines and several bottom bars.
 * Included layouts are wrapped in their own binding classes. inflate builds the layout and passes
 * its root to bind, which finds each child by id in a fixed order and hands them to the
 * constructor. The constructor binds three more bars itself and reuses the root as mainContainer,
 * so those four fields are never checked by bind.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout customViewContainer;

  /**
   * Wraps the included detail bottom bar; its binding class resolves that bar's own children.
   */
  @NonNull
  public final BottomBarDetailBinding detailBottomBar;

  @NonNull
  public final BottomBarDetailOrderBinding detailOrderBottomBar;

  /** The event detail's ticket bar (price and buy button). */
  @NonNull
  public final BottomBarTicketBinding ticketBottomBar;

  /** The ticket list's bar (tickets picked, total, order button). */
  @NonNull
  public final BottomBarConfirmBinding bottomBar;

  /** The article toolbar's appreciation button, cleared of listeners as it opens the tip screen. */
  @NonNull
  public final ToolbarDetailBinding detailToolbar;

  @NonNull
  public final Guideline endLogo;

  @NonNull
  public final FrameLayout fiamContainer;

  @NonNull
  public final ImageView kompasLogo;

  /**
   * The same object as the root returned by getRoot, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Binding for the included main toolbar layout, resolved by bind from the main_toolbar view.
   */
  @NonNull
  public final ToolbarKompascomBinding mainToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final Guideline startLogo;

  @NonNull
  public final BottomBarBinding subscribeLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Takes fifteen views and bindings. ticketBottomBar, bottomBar and detailToolbar are not
   * parameters; the constructor resolves them from rootView.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNav,
      @NonNull FrameLayout customViewContainer, @NonNull BottomBarDetailBinding detailBottomBar,
      @NonNull BottomBarDetailOrderBinding detailOrderBottomBar,
      @NonNull Guideline endLogo, @NonNull FrameLayout fiamContainer,
      @NonNull ImageView kompasLogo, @NonNull ToolbarKompascomBinding mainToolbar,
      @NonNull FragmentContainerView navHostFragment, @NonNull TextView screenTitle,
      @NonNull Guideline startLogo, @NonNull BottomBarBinding subscribeLayout,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNav = bottomNav;
    this.customViewContainer = customViewContainer;
    this.detailBottomBar = detailBottomBar;
    this.detailOrderBottomBar = detailOrderBottomBar;
    // These three lookups use plain findViewById on the root after bind's checks have passed,
    // searching the whole hierarchy for each id.
    this.ticketBottomBar = BottomBarTicketBinding.bind(rootView.findViewById(R.id.ticket_bottom_bar));
    this.bottomBar = BottomBarConfirmBinding.bind(rootView.findViewById(R.id.bottom_bar));
    this.detailToolbar = ToolbarDetailBinding.bind(rootView.findViewById(R.id.detail_toolbar));
    this.endLogo = endLogo;
    this.fiamContainer = fiamContainer;
    this.kompasLogo = kompasLogo;
    // Aliases the root passed in.
    this.mainContainer = rootView;
    this.mainToolbar = mainToolbar;
    this.navHostFragment = navHostFragment;
    this.screenTitle = screenTitle;
    this.startLogo = startLogo;
    this.subscribeLayout = subscribeLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root, then attaches it
    // explicitly if requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block, leaving id set to the missing view's id
    // for the error below.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.custom_view_container;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.detail_bottom_bar;
      // Included layouts are first found as plain Views, then wrapped by their binding's bind so
      // their inner children are resolved too.
      View detailBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomBar == null) {
        break missingId;
      }
      BottomBarDetailBinding binding_detailBottomBar = BottomBarDetailBinding.bind(detailBottomBar);

      id = R.id.detail_order_bottom_bar;
      // The event order screen's bar (terms, total, payment detail and pay buttons).
      View detailOrderBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderBottomBar == null) {
        break missingId;
      }
      BottomBarDetailOrderBinding binding_detailOrderBottomBar = BottomBarDetailOrderBinding.bind(detailOrderBottomBar);

      id = R.id.end_logo;
      Guideline endLogo = ViewBindings.findChildViewById(rootView, id);
      if (endLogo == null) {
        break missingId;
      }

      id = R.id.fiam_container;
      FrameLayout fiamContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiamContainer == null) {
        break missingId;
      }

      id = R.id.kompas_logo;
      ImageView kompasLogo = ViewBindings.findChildViewById(rootView, id);
      if (kompasLogo == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarKompascomBinding binding_mainToolbar = ToolbarKompascomBinding.bind(mainToolbar);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.start_logo;
      Guideline startLogo = ViewBindings.findChildViewById(rootView, id);
      if (startLogo == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      // The subscription screen's purchase bar, an included layout bound by BottomBarBinding.
      View subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so BottomBarBinding.bind always receives a found view.
      BottomBarBinding binding_subscribeLayout = BottomBarBinding.bind(subscribeLayout);

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the lookup order above
      // decides which missing id is reported first.
      return new ActivityMainBinding((ConstraintLayout) rootView, appBarLayout, bottomNav,
          customViewContainer, binding_detailBottomBar, binding_detailOrderBottomBar, endLogo, fiamContainer, kompasLogo,
          binding_mainToolbar, navHostFragment, screenTitle, startLogo, binding_subscribeLayout,
          toolbarLayout);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
