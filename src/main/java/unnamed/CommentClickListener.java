/*
 * Routes a click on a comment row to one of three static adapter handlers, chosen by kind: 0
 * likes, 1 dislikes, and any other value toggles the reply total. Each handler gets the comment,
 * the adapter, the view holder and the clicked view.
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.detail.data.DetailItemUiModel;
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListAdapter;

public final class CommentClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailItemUiModel.Comment comment;
    public final DetailCommentListAdapter adapter;
    public final DetailCommentListAdapter.CommentItemViewHolder holder;

    /**
     * This constructor fixes the kind at 2, so a listener built with it only toggles the reply
     * total.
     */
    public CommentClickListener(DetailCommentListAdapter.CommentItemViewHolder holder, DetailCommentListAdapter adapter, DetailItemUiModel.Comment comment) {
        this.kind = 2;
        this.holder = holder;
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailCommentListAdapter.handleLike(this.comment, this.adapter, this.holder, view);
                break;
            case 1:
                DetailCommentListAdapter.handleDislike(this.comment, this.adapter, this.holder, view);
                break;
            default:
                // Takes its arguments in a different order from the like and dislike handlers:
                // holder first, then adapter and comment.
                DetailCommentListAdapter.toggleReplyTotal(this.holder, this.adapter, this.comment, view);
                break;
        }
    }

    /**
     * General constructor, where the caller chooses the handler through kind.
     */
    public CommentClickListener(int kind, DetailItemUiModel.Comment comment, DetailCommentListAdapter.CommentItemViewHolder holder, DetailCommentListAdapter adapter) {
        this.kind = kind;
        this.comment = comment;
        this.adapter = adapter;
        this.holder = holder;
    }
}
