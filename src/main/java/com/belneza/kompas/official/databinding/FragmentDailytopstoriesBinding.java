/*
 * Gives typed access to the fragment_dailytopstories layout: a LinearLayout root with a
 * RecyclerView, a SwipeRefreshLayout and a RelativeLayout container. Callers use inflate to build
 * the tree or bind to wrap an existing one. bind requires all three children and throws
 * NullPointerException naming the first one missing, so every instance holds all three.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentDailytopstoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView DTSRecyclerView;

  @NonNull
  public final SwipeRefreshLayout DTSSwipeRefreshLayout;

  /**
   * Required like the other two children: a layout without this container makes bind throw instead
   * of leaving the field empty.
   */
  @NonNull
  public final RelativeLayout adsViewsDTS;

  /**
   * Private, so instances only come from bind, which passes found views.
   */
  private FragmentDailytopstoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView DTSRecyclerView, @NonNull SwipeRefreshLayout DTSSwipeRefreshLayout,
      @NonNull RelativeLayout adsViewsDTS) {
    this.rootView = rootView;
    this.DTSRecyclerView = DTSRecyclerView;
    this.DTSSwipeRefreshLayout = DTSSwipeRefreshLayout;
    this.adsViewsDTS = adsViewsDTS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailytopstoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailytopstoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_dailytopstories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailytopstoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: DTSRecyclerView, then DTSSwipeRefreshLayout, then adsViewsDTS.
    // If the first two are found but adsViewsDTS is not, id still holds adsViewsDTS at the break,
    // and that is the name reported.
    missingId: {
      id = R.id.DTSRecyclerView;
      RecyclerView DTSRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (DTSRecyclerView == null) {
        break missingId;
      }

      id = R.id.DTSSwipeRefreshLayout;
      SwipeRefreshLayout DTSSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (DTSSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.adsViewsDTS;
      RelativeLayout adsViewsDTS = ViewBindings.findChildViewById(rootView, id);
      if (adsViewsDTS == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentDailytopstoriesBinding((LinearLayout) rootView, DTSRecyclerView,
          DTSSwipeRefreshLayout, adsViewsDTS);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
