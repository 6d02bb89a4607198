package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the living assistance shortcut card (icon, title), taken from the binding once.
 */
public final class ShortcutViewHolder2 extends RecyclerView.ViewHolder {
   public final MaterialCardView cardView;
   public final ImageView icon;
   public final TextView title;

   public ShortcutViewHolder2(ReportCommentBinding binding) {
      super(binding.root);
      this.cardView = binding.card;
      this.icon = binding.icon;
      this.title = binding.title;
   }
}
