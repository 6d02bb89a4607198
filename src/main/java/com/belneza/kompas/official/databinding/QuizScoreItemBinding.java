/*
 * Wraps one inflated quiz_score_item row, a TableRow, and exposes its three TextViews as final
 * fields so callers can fill them without repeated lookups. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order and either returns a fully populated binding or
 * throws. The fields are set once in the private constructor and never change afterwards.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class QuizScoreItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView scoreName;

  @NonNull
  public final TextView scorePoint;

  @NonNull
  public final TextView scorePosition;

  private QuizScoreItemBinding(@NonNull TableRow rootView, @NonNull TextView scoreName,
      @NonNull TextView scorePoint, @NonNull TextView scorePosition) {
    this.rootView = rootView;
    this.scoreName = scoreName;
    this.scorePoint = scorePoint;
    this.scorePosition = scorePosition;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards so that root is always the new
    // TableRow, which bind needs; attaching during inflate would return parent instead. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.quiz_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizScoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block at
    // the first missing view leaves exactly that ID for the message below.
    missingId: {
      id = R.id.score_name;
      TextView scoreName = ViewBindings.findChildViewById(rootView, id);
      if (scoreName == null) {
        break missingId;
      }

      id = R.id.score_point;
      TextView scorePoint = ViewBindings.findChildViewById(rootView, id);
      if (scorePoint == null) {
        break missingId;
      }

      id = R.id.score_position;
      TextView scorePosition = ViewBindings.findChildViewById(rootView, id);
      if (scorePosition == null) {
        break missingId;
      }

      // The cast requires the layout root to be a TableRow; any other root type throws
      // ClassCastException here.
      return new QuizScoreItemBinding((TableRow) rootView, scoreName, scorePoint, scorePosition);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
