/*
 * Binds the fragment_video_detail layout: a ConstraintLayout root holding an ad container, a
 * scroll view, title, author, date and description texts, a linear detail block and a player
 * container. inflate builds the tree and calls bind. bind resolves eight descendants by id in a
 * fixed order and reuses the root for the videoDetailLayout field. If any lookup returns null, the
 * block is left and a NullPointerException reports that view's resource name. Otherwise all ten
 * references, root included, are stored in the new binding.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

@SuppressWarnings("UnusedDeclaration")
public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adViewDetailVideo;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView videoAuthor;

  @NonNull
  public final TextView videoDate;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final LinearLayout videoDetail;

  /**
   * Same object as rootView, exposed again under the root's own layout id.
   */
  @NonNull
  public final ConstraintLayout videoDetailLayout;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final FrameLayout youtubePlayerContainer;

  private FragmentVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adViewDetailVideo, @NonNull NestedScrollView scrollview,
      @NonNull TextView videoAuthor, @NonNull TextView videoDate,
      @NonNull TextView videoDescription, @NonNull LinearLayout videoDetail,
      @NonNull ConstraintLayout videoDetailLayout, @NonNull TextView videoTitle,
      @NonNull FrameLayout youtubePlayerContainer) {
    this.rootView = rootView;
    this.adViewDetailVideo = adViewDetailVideo;
    this.scrollview = scrollview;
    this.videoAuthor = videoAuthor;
    this.videoDate = videoDate;
    this.videoDescription = videoDescription;
    this.videoDetail = videoDetail;
    this.videoDetailLayout = videoDetailLayout;
    this.videoTitle = videoTitle;
    this.youtubePlayerContainer = youtubePlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The view is inflated detached, so the parent only
   * lends layout parameters, and is then added explicitly.
   */
  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in id.
    int id;
    // The eight lookups run in field order and the first null wins. For example, with videoDate
    // and videoTitle both missing, the exception names videoDate.
    missingId: {
      id = R.id.adViewDetailVideo;
      RelativeLayout adViewDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (adViewDetailVideo == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.videoAuthor;
      TextView videoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (videoAuthor == null) {
        break missingId;
      }

      id = R.id.videoDate;
      TextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.videoDescription;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.videoDetail;
      LinearLayout videoDetail = ViewBindings.findChildViewById(rootView, id);
      if (videoDetail == null) {
        break missingId;
      }

      // There is no lookup or id assignment here, because findChildViewById skips the root itself.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout videoDetailLayout = (ConstraintLayout) rootView;

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.youtubePlayerContainer;
      FrameLayout youtubePlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as videoDetailLayout, so both fields
      // point to the same view.
      return new FragmentVideoDetailBinding((ConstraintLayout) rootView, adViewDetailVideo,
          scrollview, videoAuthor, videoDate, videoDescription, videoDetail, videoDetailLayout,
          videoTitle, youtubePlayerContainer);
    }
    // id holds the last value assigned before the break, which is the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
