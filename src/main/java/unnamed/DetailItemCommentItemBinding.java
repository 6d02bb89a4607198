/*
 * Wraps a detail_item_comment_item view, keeping its LinearLayout root and the reply label.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

/**
 * The reply label of detail_item_comment_item under its LinearLayout root.
 */
public final class DetailItemCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReply;

  private DetailItemCommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up commentReply under the root. If it is missing, the labeled block is left and a
   * NullPointerException names the missing resource. A root that is not a LinearLayout throws
   * ClassCastException in the cast.
   */
  @NonNull
  public static DetailItemCommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      return new DetailItemCommentItemBinding((LinearLayout) rootView, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
