/*
 * Inflates the notification center layout and wraps its root, clear button and list in one object.
 * Because the constructor is private, inflate is the only way to build one.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.fragment_notification_center: the stored pushes' list and the button that
 * clears them.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearNotification;

  @NonNull
  public final RecyclerView notificationListRV;

  private FragmentNotificationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearNotification, @NonNull RecyclerView notificationListRV) {
    this.rootView = rootView;
    this.clearNotification = clearNotification;
    this.notificationListRV = notificationListRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, using parent only for
    // its layout params when one is given, rather than returning parent itself.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    // Attaching is done by hand after inflation, so the returned root is the same view whether or
    // not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to LinearLayout and the two children are found by id with findViewById.
    return new FragmentNotificationCenterBinding((LinearLayout) root,
        root.findViewById(R.id.clearNotification), root.findViewById(R.id.notificationListRV));
  }
}
