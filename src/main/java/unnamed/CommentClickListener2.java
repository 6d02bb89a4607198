/*
 * Click listener that captures a comment, its view holder, the owning adapter and an int when it
 * is created. On each click it hands all four, plus the clicked view, to the static
 * DetailCommentListAdapter.toggleReply.
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.detail.data.DetailItemUiModel;
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListAdapter;

public final class CommentClickListener2 implements View.OnClickListener {
    public final int BACKGROUND;
    public final DetailCommentListAdapter.CommentItemViewHolder IsLayoutRequested;
    public final DetailItemUiModel.Comment contains;
    public final DetailCommentListAdapter onClick;

    /**
     * The values are fixed here, so a click always reports the comment, holder and int that were
     * bound when this listener was made, even if the holder later shows another item.
     */
    public CommentClickListener2(int i, DetailItemUiModel.Comment comment, DetailCommentListAdapter.CommentItemViewHolder commentItemViewHolder, DetailCommentListAdapter detailCommentListAdapter) {
        this.onClick = detailCommentListAdapter;
        this.BACKGROUND = i;
        this.IsLayoutRequested = commentItemViewHolder;
        this.contains = comment;
    }

    @Override
    public final void onClick(View view) {
        DetailCommentListAdapter.CommentItemViewHolder commentItemViewHolder = this.IsLayoutRequested;
        DetailItemUiModel.Comment comment = this.contains;
        // The static call takes the adapter explicitly as its first argument.
        DetailCommentListAdapter.toggleReply(this.onClick, this.BACKGROUND, commentItemViewHolder, comment, view);
    }
}
