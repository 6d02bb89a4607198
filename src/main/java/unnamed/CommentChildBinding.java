package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.R;

/**
 * One reply row of comment_child: a comment item under a LinearLayout root. The reply adapter
 * looks the row's views up itself.
 */
public final class CommentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommentChildBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CommentChildBinding((LinearLayout) root);
  }
}
