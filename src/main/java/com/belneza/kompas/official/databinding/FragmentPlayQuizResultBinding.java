/*
 * Binds the views of the fragment_play_quiz_result layout to final typed fields under a
 * NestedScrollView root. inflate creates the layout and delegates to bind, which can also be used
 * on a root created elsewhere. bind looks up thirteen ids in declaration order, and only the
 * notification include is wrapped in a nested binding. The remaining views are platform,
 * ConstraintLayout or MaterialCardView widgets returned as found. The first id that cannot be
 * found ends the lookups with a NullPointerException naming it, so an instance exists only when
 * the whole tree is present.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPlayQuizResultBinding implements ViewBinding {
  /**
   * Root of the layout, typed as the NestedScrollView that bind casts to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout quizResultCardsParent;

  /**
   * Binding of the included notification sub-layout; its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ForyouNotifItemBinding quizResultEnableNotif;

  /**
   * Material card found under the root like any other view; the cast to MaterialCardView comes
   * from the local variable's type in bind.
   */
  @NonNull
  public final MaterialCardView quizResultInfoCard;

  /**
   * A ConstraintLayout container located by id like the plain platform views.
   */
  @NonNull
  public final ConstraintLayout quizResultInfoCardParent;

  @NonNull
  public final TextView quizResultInfoMessage;

  @NonNull
  public final Button quizResultInfoShare;

  @NonNull
  public final RelativeLayout quizResultMiddleAdView;

  @NonNull
  public final MaterialCardView quizResultNextQuizCard;

  @NonNull
  public final TextView quizResultNextQuizTime;

  @NonNull
  public final Button quizResultToIndex;

  @NonNull
  public final Button quizResultToScore;

  @NonNull
  public final RelativeLayout quizResultTopAdView;

  @NonNull
  public final ImageView quizResultYellowBackground;

  /**
   * Private, so that every instance is created by bind after all thirteen lookups have succeeded.
   */
  private FragmentPlayQuizResultBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout quizResultCardsParent,
      @NonNull ForyouNotifItemBinding quizResultEnableNotif,
      @NonNull MaterialCardView quizResultInfoCard,
      @NonNull ConstraintLayout quizResultInfoCardParent,
      @NonNull TextView quizResultInfoMessage, @NonNull Button quizResultInfoShare,
      @NonNull RelativeLayout quizResultMiddleAdView,
      @NonNull MaterialCardView quizResultNextQuizCard,
      @NonNull TextView quizResultNextQuizTime, @NonNull Button quizResultToIndex,
      @NonNull Button quizResultToScore, @NonNull RelativeLayout quizResultTopAdView,
      @NonNull ImageView quizResultYellowBackground) {
    this.rootView = rootView;
    this.quizResultCardsParent = quizResultCardsParent;
    this.quizResultEnableNotif = quizResultEnableNotif;
    this.quizResultInfoCard = quizResultInfoCard;
    this.quizResultInfoCardParent = quizResultInfoCardParent;
    this.quizResultInfoMessage = quizResultInfoMessage;
    this.quizResultInfoShare = quizResultInfoShare;
    this.quizResultMiddleAdView = quizResultMiddleAdView;
    this.quizResultNextQuizCard = quizResultNextQuizCard;
    this.quizResultNextQuizTime = quizResultNextQuizTime;
    this.quizResultToIndex = quizResultToIndex;
    this.quizResultToScore = quizResultToScore;
    this.quizResultTopAdView = quizResultTopAdView;
    this.quizResultYellowBackground = quizResultYellowBackground;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller decides where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent only supplies
    // layout params here, and addView below does the attaching, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_play_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate forms and by external callers, so the checks are identical on
    // every path.
    return bind(root);
  }

  @NonNull
  public static FragmentPlayQuizResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search means a break carries out the id of the failed view. Later
    // lookups are skipped, so only the first missing view is ever reported.
    missingId: {
      id = R.id.quiz_result_cards_parent;
      // findChildViewById walks the descendants of rootView and yields null for an id that no view
      // carries; the generic result is cast to the declared local type.
      LinearLayout quizResultCardsParent = ViewBindings.findChildViewById(rootView, id);
      if (quizResultCardsParent == null) {
        break missingId;
      }

      id = R.id.quiz_result_enable_notif;
      View quizResultEnableNotif = ViewBindings.findChildViewById(rootView, id);
      if (quizResultEnableNotif == null) {
        break missingId;
      }
      // The nested bind is reached only after quizResultEnableNotif passed the null check.
      ForyouNotifItemBinding binding_quizResultEnableNotif = ForyouNotifItemBinding.bind(quizResultEnableNotif);

      id = R.id.quiz_result_info_card;
      MaterialCardView quizResultInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (quizResultInfoCard == null) {
        break missingId;
      }

      id = R.id.quiz_result_info_card_parent;
      ConstraintLayout quizResultInfoCardParent = ViewBindings.findChildViewById(rootView, id);
      if (quizResultInfoCardParent == null) {
        break missingId;
      }

      id = R.id.quiz_result_info_message;
      TextView quizResultInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (quizResultInfoMessage == null) {
        break missingId;
      }

      id = R.id.quiz_result_info_share;
      Button quizResultInfoShare = ViewBindings.findChildViewById(rootView, id);
      if (quizResultInfoShare == null) {
        break missingId;
      }

      id = R.id.quiz_result_middle_ad_view;
      RelativeLayout quizResultMiddleAdView = ViewBindings.findChildViewById(rootView, id);
      if (quizResultMiddleAdView == null) {
        break missingId;
      }

      id = R.id.quiz_result_next_quiz_card;
      MaterialCardView quizResultNextQuizCard = ViewBindings.findChildViewById(rootView, id);
      if (quizResultNextQuizCard == null) {
        break missingId;
      }

      id = R.id.quiz_result_next_quiz_time;
      TextView quizResultNextQuizTime = ViewBindings.findChildViewById(rootView, id);
      if (quizResultNextQuizTime == null) {
        break missingId;
      }

      id = R.id.quiz_result_to_index;
      Button quizResultToIndex = ViewBindings.findChildViewById(rootView, id);
      if (quizResultToIndex == null) {
        break missingId;
      }

      id = R.id.quiz_result_to_score;
      Button quizResultToScore = ViewBindings.findChildViewById(rootView, id);
      if (quizResultToScore == null) {
        break missingId;
      }

      id = R.id.quiz_result_top_ad_view;
      RelativeLayout quizResultTopAdView = ViewBindings.findChildViewById(rootView, id);
      if (quizResultTopAdView == null) {
        break missingId;
      }

      id = R.id.quiz_result_yellow_background;
      ImageView quizResultYellowBackground = ViewBindings.findChildViewById(rootView, id);
      if (quizResultYellowBackground == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException if the layout's root is
      // some other type, even though every lookup succeeded.
      return new FragmentPlayQuizResultBinding((NestedScrollView) rootView, quizResultCardsParent,
          binding_quizResultEnableNotif, quizResultInfoCard, quizResultInfoCardParent,
          quizResultInfoMessage, quizResultInfoShare, quizResultMiddleAdView, quizResultNextQuizCard,
          quizResultNextQuizTime, quizResultToIndex, quizResultToScore, quizResultTopAdView,
          quizResultYellowBackground);
    }
    // Reached only by a break. For example, with quiz_result_to_score missing, id holds
    // R.id.quiz_result_to_score, and getResourceName yields its package:type/entry name, such as
    // com.belneza.kompas.official:id/quiz_result_to_score, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
