/*
 * Turns an inflated R.layout.fragment_register_four tree into an object whose public fields point
 * at its views, all under a NestedScrollView root. Both inflate overloads load that layout without
 * attaching it through the inflater, optionally add the root to a parent by hand, and then call
 * bind. bind checks the fifteen views one by one in field order. It either passes all of them to
 * the private constructor or throws, naming the first id it did not find. The object holds nothing
 * else, so it is tied to the single tree it was built from.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds R.layout.fragment_register_four: six card views, six inputs otp1 to otp6, a button, an
 * error text and loadLayout. Each field number matches its id suffix, for example otp3 is
 * R.id.otp3. materialCardView has no suffix, while materialCardView2 onward do.
 */
public final class FragmentRegisterFourBinding implements ViewBinding {
  /**
   * Root returned by getRoot; typed as NestedScrollView, so callers get that type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up as R.id.load_layout, the only snake_case id in this binding; the field name is its
   * camelCase form, while every other field matches its id exactly.
   */
  @NonNull
  public final RelativeLayout loadLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final Button nextReg4;

  /**
   * The six inputs are separate fields, not an array, so code that reads them must name each one.
   * bind checks them in order, so with otp2 and otp5 both absent the error names otp2.
   */
  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final EditText otp5;

  @NonNull
  public final EditText otp6;

  /**
   * Checked last in bind, so its absence is reported only when all fourteen views before it were
   * found.
   */
  @NonNull
  public final TextView responseErrorMessageReg4;

  /**
   * Parameter order must match the call in bind exactly. The six cards share one type and the six
   * inputs share another, so swapping two of them still compiles and would bind the wrong view.
   */
  private FragmentRegisterFourBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout loadLayout, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView materialCardView2, @NonNull MaterialCardView materialCardView3,
      @NonNull MaterialCardView materialCardView4, @NonNull MaterialCardView materialCardView5,
      @NonNull MaterialCardView materialCardView6, @NonNull Button nextReg4, @NonNull EditText otp1,
      @NonNull EditText otp2, @NonNull EditText otp3, @NonNull EditText otp4, @NonNull EditText otp5,
      @NonNull EditText otp6, @NonNull TextView responseErrorMessageReg4) {
    // Plain assignments; non-null holds only because bind checked each argument before calling.
    this.rootView = rootView;
    this.loadLayout = loadLayout;
    this.materialCardView = materialCardView;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.materialCardView4 = materialCardView4;
    this.materialCardView5 = materialCardView5;
    this.materialCardView6 = materialCardView6;
    this.nextReg4 = nextReg4;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otp5 = otp5;
    this.otp6 = otp6;
    this.responseErrorMessageReg4 = responseErrorMessageReg4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params; the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent. Any parent given
    // only lends layout params.
    View root = inflater.inflate(R.layout.fragment_register_four, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFourBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failed id,
    // skipping the constructor. Only a run where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.load_layout;
      RelativeLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      // The lookup's generic result is cast at this assignment, so a view with this id that is not
      // a MaterialCardView throws ClassCastException instead of yielding null.
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.nextReg4;
      Button nextReg4 = ViewBindings.findChildViewById(rootView, id);
      if (nextReg4 == null) {
        break missingId;
      }

      id = R.id.otp1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otp5;
      EditText otp5 = ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = R.id.otp6;
      EditText otp6 = ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      id = R.id.responseErrorMessageReg4;
      TextView responseErrorMessageReg4 = ViewBindings.findChildViewById(rootView, id);
      if (responseErrorMessageReg4 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; a different root type throws here
      // even after all children were found.
      return new FragmentRegisterFourBinding((NestedScrollView) rootView, loadLayout,
          materialCardView, materialCardView2, materialCardView3, materialCardView4,
          materialCardView5, materialCardView6, nextReg4, otp1, otp2, otp3, otp4, otp5, otp6,
          responseErrorMessageReg4);
    }
    // getResourceName maps the numeric id to its package:id/name form, for example ending in
    // id/otp4, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures no caller ever receives a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
