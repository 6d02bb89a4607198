/*
 * Holds the views of one medium headline card in the index list and fills them from a
 * HeadlineMedium model. The constructor looks up six child views by id under the binding's root
 * and fails at once if any is missing. bind skips any other model kind. Otherwise it tags the row
 * for its column and passes the views, the holder itself and the click listener to
 * ArticleRows.bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.databinding.IndexItemHeadlineMediumBinding;
import com.belneza.kompas.official.index.data.IndexItemUiModel;

import java.util.Objects;

@SuppressWarnings("unused")
public final class HeadlineMediumViewHolder extends IndexItemViewHolder {
   public final ConstraintLayout rootLayout;
   public final TextView channelView;
   public final TextView titleView;
   public final TextView dateView;
   public final ImageView imageView;
   public final ImageButton overflowButton;
   /**
    * Not set by the constructor, so it stays null until assigned; bind passes along whatever value
    * it holds at that moment.
    */
   public ItemClickHandler listener;
   public HeadlineMediumViewHolder(IndexItemHeadlineMediumBinding viewHolderParams) {
      super(viewHolderParams.getRoot());
      View itemView = this.itemView;
      Object obj = itemView.findViewById(R.id.headlineMediumRoot);
      // A missing id throws a NullPointerException here, during construction, rather than failing
      // later during binding.
      Objects.requireNonNull(obj);
      this.rootLayout = (ConstraintLayout)obj;
      obj = itemView.findViewById(R.id.headlineMediumChannel);
      Objects.requireNonNull(obj);
      this.channelView = (TextView)obj;
      obj = itemView.findViewById(R.id.headlineMediumTitle);
      Objects.requireNonNull(obj);
      this.titleView = (TextView)obj;
      obj = itemView.findViewById(R.id.headlineMediumDate);
      Objects.requireNonNull(obj);
      this.dateView = (TextView)obj;
      obj = itemView.findViewById(R.id.headlineMediumImage);
      Objects.requireNonNull(obj);
      this.imageView = (ImageView)obj;
      obj = itemView.findViewById(R.id.headlineMediumOverflow);
      Objects.requireNonNull(obj);
      this.overflowButton = (ImageButton)obj;
   }

   /**
    * Medium stories sit two to a row; even positions take the left column (tag "L", which the
    * spacing decoration reads).
    */
   @Override
   public final void bind(IndexItemUiModel model) {
      // Rows bound with another model kind are left exactly as they were.
      if (!(model instanceof IndexItemUiModel.HeadlineMedium)) {
         return;
      }
      IndexItemUiModel.ArticleListItem item = ((IndexItemUiModel.HeadlineMedium) model).getItem();
      // For example, position 3 gives 3 % 2 = 1, so the tag is "R".
      this.itemView.setTag(item.getPosition() % 2 == 0 ? "L" : "R");
      // An empty type falls back to "headline": type "" becomes "headline", while any non-empty
      // type passes through unchanged.
      ArticleRows.bind(this, item, item.getType().isEmpty() ? "headline" : item.getType(), channelView, titleView, dateView, imageView, overflowButton, listener);
   }
}
