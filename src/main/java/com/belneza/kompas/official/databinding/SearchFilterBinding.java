/*
 * Holds the views of the search filter dialog: five radio options, a channel picker, a custom date
 * block with start and end fields, a time radio group and a submit button; every field is final
 * and set once in the constructor.
 */
package com.belneza.kompas.official.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Binding for R.layout.fragment_dialog_search_filter. The caller looks the views up and hands them in.
 */
public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton filterOption1;

  @NonNull
  public final RadioButton filterOption2;

  @NonNull
  public final RadioButton filterOption3;

  @NonNull
  public final RadioButton filterOption4;

  @NonNull
  public final RadioButton filterOption5;

  @NonNull
  public final AutoCompleteTextView channelOption;

  @NonNull
  public final LinearLayout customDateLayout;

  @NonNull
  public final AutoCompleteTextView endDateEditText;

  @NonNull
  public final RadioGroup selectTimeGroup;

  @NonNull
  public final AutoCompleteTextView startDateEditText;

  @NonNull
  public final Button submitButton;

  /**
   * After the five options the parameters run in alphabetical order, so endDateEditText comes
   * before startDateEditText with selectTimeGroup between them; the date fields and channelOption
   * share one type, so a misplaced argument compiles and binds the wrong field, and the five
   * RadioButtons must likewise follow 1 to 5.
   */
  public SearchFilterBinding(@NonNull LinearLayout rootView, @NonNull RadioButton filterOption1, @NonNull RadioButton filterOption2, @NonNull RadioButton filterOption3, @NonNull RadioButton filterOption4, @NonNull RadioButton filterOption5, @NonNull AutoCompleteTextView channelOption, @NonNull LinearLayout customDateLayout, @NonNull AutoCompleteTextView endDateEditText, @NonNull RadioGroup selectTimeGroup, @NonNull AutoCompleteTextView startDateEditText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.filterOption1 = filterOption1;
    this.filterOption2 = filterOption2;
    this.filterOption3 = filterOption3;
    this.filterOption4 = filterOption4;
    this.filterOption5 = filterOption5;
    this.channelOption = channelOption;
    this.customDateLayout = customDateLayout;
    this.endDateEditText = endDateEditText;
    this.selectTimeGroup = selectTimeGroup;
    this.startDateEditText = startDateEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call.
    return rootView;
  }
}
