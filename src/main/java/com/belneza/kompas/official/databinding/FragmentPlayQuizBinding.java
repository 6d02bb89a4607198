/*
 * Gives typed access to the views of the fragment_play_quiz layout, whose root is a
 * NestedScrollView. inflate builds the layout and passes its root to bind, and bind can also be
 * called on a root inflated by other means. bind resolves nine ids in a fixed order. It wraps the
 * error and hint includes in their own binding classes, then builds the instance through the
 * private constructor. A missing id stops the lookups and raises a NullPointerException carrying
 * that id's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentPlayQuizBinding implements ViewBinding {
  /**
   * The NestedScrollView root that bind casts to and that getRoot returns.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout playQuizMiddleAdView;

  @NonNull
  public final RelativeLayout playQuizTopAdView;

  @NonNull
  public final ErrorItemBinding quizErrorLayout;

  /**
   * Held as a nested binding because quiz_hint is an included layout, not a single view.
   */
  @NonNull
  public final ForyouVerticalArticleListItemBinding quizHint;

  @NonNull
  public final ImageView quizImage;

  @NonNull
  public final LinearLayout quizLayout;

  @NonNull
  public final RelativeLayout quizLoadLayout;

  @NonNull
  public final LinearLayout quizOptionParent;

  @NonNull
  public final TextView quizQuestion;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private FragmentPlayQuizBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout playQuizMiddleAdView, @NonNull RelativeLayout playQuizTopAdView,
      @NonNull ErrorItemBinding quizErrorLayout, @NonNull ForyouVerticalArticleListItemBinding quizHint,
      @NonNull ImageView quizImage, @NonNull LinearLayout quizLayout,
      @NonNull RelativeLayout quizLoadLayout, @NonNull LinearLayout quizOptionParent,
      @NonNull TextView quizQuestion) {
    this.rootView = rootView;
    this.playQuizMiddleAdView = playQuizMiddleAdView;
    this.playQuizTopAdView = playQuizTopAdView;
    this.quizErrorLayout = quizErrorLayout;
    this.quizHint = quizHint;
    this.quizImage = quizImage;
    this.quizLayout = quizLayout;
    this.quizLoadLayout = quizLoadLayout;
    this.quizOptionParent = quizOptionParent;
    this.quizQuestion = quizQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is detached and must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by the next step, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_play_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // is reassigned just before each search, it names the view that failed.
    missingId: {
      id = R.id.play_quiz_middle_ad_view;
      RelativeLayout playQuizMiddleAdView = ViewBindings.findChildViewById(rootView, id);
      if (playQuizMiddleAdView == null) {
        break missingId;
      }

      id = R.id.play_quiz_top_ad_view;
      RelativeLayout playQuizTopAdView = ViewBindings.findChildViewById(rootView, id);
      if (playQuizTopAdView == null) {
        break missingId;
      }

      id = R.id.quiz_error_layout;
      View quizErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizErrorLayout == null) {
        break missingId;
      }
      ErrorItemBinding binding_quizErrorLayout = ErrorItemBinding.bind(quizErrorLayout);

      id = R.id.quiz_hint;
      // Included layouts are looked up as plain View, since only the nested binding's bind needs
      // their concrete content.
      View quizHint = ViewBindings.findChildViewById(rootView, id);
      if (quizHint == null) {
        break missingId;
      }
      // Runs only once quizHint is known to be non-null.
      ForyouVerticalArticleListItemBinding binding_quizHint = ForyouVerticalArticleListItemBinding.bind(quizHint);

      id = R.id.quiz_image;
      ImageView quizImage = ViewBindings.findChildViewById(rootView, id);
      if (quizImage == null) {
        break missingId;
      }

      id = R.id.quiz_layout;
      LinearLayout quizLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizLayout == null) {
        break missingId;
      }

      id = R.id.quiz_load_layout;
      RelativeLayout quizLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizLoadLayout == null) {
        break missingId;
      }

      id = R.id.quiz_option_parent;
      LinearLayout quizOptionParent = ViewBindings.findChildViewById(rootView, id);
      if (quizOptionParent == null) {
        break missingId;
      }

      id = R.id.quiz_question;
      TextView quizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestion == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView, otherwise ClassCastException
      // is thrown here.
      return new FragmentPlayQuizBinding((NestedScrollView) rootView, playQuizMiddleAdView,
          playQuizTopAdView, binding_quizErrorLayout, binding_quizHint, quizImage, quizLayout,
          quizLoadLayout, quizOptionParent, quizQuestion);
    }
    // If, say, quiz_image is absent, the block exits with id equal to R.id.quiz_image, and the
    // message ends with its full resource name in package:id/quiz_image form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
