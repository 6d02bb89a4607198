/*
 * Provides typed fields for the views of the fragment_play_quiz_score layout, rooted in a
 * NestedScrollView. inflate produces the layout and hands the root to bind, which callers may also
 * use on their own inflated root. bind resolves ten ids one after another and wraps the error and
 * notification includes in their own binding classes. It passes everything to the private
 * constructor, or stops at the first absent id with a NullPointerException naming it.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentPlayQuizScoreBinding implements ViewBinding {
  /**
   * The NestedScrollView root that getRoot exposes.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding for the included error sub-layout; its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ErrorItemBinding quizScoreErrorLayout;

  @NonNull
  public final LinearLayout quizScoreLayout;

  @NonNull
  public final RelativeLayout quizScoreLoadLayout;

  @NonNull
  public final RelativeLayout quizScoreMiddleAdView;

  @NonNull
  public final RelativeLayout quizScoreTopAdView;

  @NonNull
  public final Button scoreBackToIndex;

  @NonNull
  public final LinearLayout scoreBoxParent;

  @NonNull
  public final TextView scoreCurrentRank;

  /**
   * Nested binding for the included notification sub-layout.
   */
  @NonNull
  public final ForyouNotifItemBinding scoreEnableNotif;

  /**
   * TableLayout located by id; it is returned as found from the inflated layout.
   */
  @NonNull
  public final TableLayout scoreTable;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private FragmentPlayQuizScoreBinding(@NonNull NestedScrollView rootView,
      @NonNull ErrorItemBinding quizScoreErrorLayout, @NonNull LinearLayout quizScoreLayout,
      @NonNull RelativeLayout quizScoreLoadLayout, @NonNull RelativeLayout quizScoreMiddleAdView,
      @NonNull RelativeLayout quizScoreTopAdView, @NonNull Button scoreBackToIndex,
      @NonNull LinearLayout scoreBoxParent, @NonNull TextView scoreCurrentRank,
      @NonNull ForyouNotifItemBinding scoreEnableNotif, @NonNull TableLayout scoreTable) {
    this.rootView = rootView;
    this.quizScoreErrorLayout = quizScoreErrorLayout;
    this.quizScoreLayout = quizScoreLayout;
    this.quizScoreLoadLayout = quizScoreLoadLayout;
    this.quizScoreMiddleAdView = quizScoreMiddleAdView;
    this.quizScoreTopAdView = quizScoreTopAdView;
    this.scoreBackToIndex = scoreBackToIndex;
    this.scoreBoxParent = scoreBoxParent;
    this.scoreCurrentRank = scoreCurrentRank;
    this.scoreEnableNotif = scoreEnableNotif;
    this.scoreTable = scoreTable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayQuizScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayQuizScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the following
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play_quiz_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayQuizScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id still holds the id whose lookup just failed, which the error path turns
    // into a readable name.
    missingId: {
      id = R.id.quiz_score_error_layout;
      // The include is found as a plain View first and only wrapped after the null check, so
      // ErrorItemBinding.bind never sees null.
      View quizScoreErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizScoreErrorLayout == null) {
        break missingId;
      }
      ErrorItemBinding binding_quizScoreErrorLayout = ErrorItemBinding.bind(quizScoreErrorLayout);

      id = R.id.quiz_score_layout;
      LinearLayout quizScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizScoreLayout == null) {
        break missingId;
      }

      id = R.id.quiz_score_load_layout;
      RelativeLayout quizScoreLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizScoreLoadLayout == null) {
        break missingId;
      }

      id = R.id.quiz_score_middle_ad_view;
      RelativeLayout quizScoreMiddleAdView = ViewBindings.findChildViewById(rootView, id);
      if (quizScoreMiddleAdView == null) {
        break missingId;
      }

      id = R.id.quiz_score_top_ad_view;
      RelativeLayout quizScoreTopAdView = ViewBindings.findChildViewById(rootView, id);
      if (quizScoreTopAdView == null) {
        break missingId;
      }

      id = R.id.score_back_to_index;
      Button scoreBackToIndex = ViewBindings.findChildViewById(rootView, id);
      if (scoreBackToIndex == null) {
        break missingId;
      }

      id = R.id.score_box_parent;
      LinearLayout scoreBoxParent = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoxParent == null) {
        break missingId;
      }

      id = R.id.score_current_rank;
      TextView scoreCurrentRank = ViewBindings.findChildViewById(rootView, id);
      if (scoreCurrentRank == null) {
        break missingId;
      }

      id = R.id.score_enable_notif;
      // Same pattern as the error include: look up, check for null, then wrap in the nested
      // binding.
      View scoreEnableNotif = ViewBindings.findChildViewById(rootView, id);
      if (scoreEnableNotif == null) {
        break missingId;
      }
      ForyouNotifItemBinding binding_scoreEnableNotif = ForyouNotifItemBinding.bind(scoreEnableNotif);

      id = R.id.score_table;
      TableLayout scoreTable = ViewBindings.findChildViewById(rootView, id);
      if (scoreTable == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException if the layout's root is
      // some other type, even after all lookups succeed.
      return new FragmentPlayQuizScoreBinding((NestedScrollView) rootView, binding_quizScoreErrorLayout,
          quizScoreLayout, quizScoreLoadLayout, quizScoreMiddleAdView, quizScoreTopAdView,
          scoreBackToIndex, scoreBoxParent, scoreCurrentRank, binding_scoreEnableNotif, scoreTable);
    }
    // For example, if score_table is missing, every earlier lookup has passed, id equals
    // R.id.score_table, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
