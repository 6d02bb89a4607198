package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The reply box of a comment row (kind 24 of the merged class): its layout, the text field and
 * the send button, bound by CommentItemBinding.
 */
public final class SystemContext {
  public final ConstraintLayout commentInputLayout;

  public final EditText commentEditText;

  public final ImageView commentSendButton;

  public final int kind;

  public SystemContext(ConstraintLayout commentInputLayout, EditText commentEditText,
      ImageView commentSendButton, int kind) {
    this.commentInputLayout = commentInputLayout;
    this.commentEditText = commentEditText;
    this.commentSendButton = commentSendButton;
    this.kind = kind;
  }

  public View getRoot() {
    return commentInputLayout;
  }
}
