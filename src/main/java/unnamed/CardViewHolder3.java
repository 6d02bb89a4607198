/*
 * Holds one RecyclerView card row whose root, card and three text views come from an
 * AqiItemBinding, so an adapter can bind data straight to these fields without further view
 * lookups.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder3 extends RecyclerView.ViewHolder {
   public final MaterialCardView cardView;
   public final TextView primaryText;
   public final TextView secondaryText;
   public final TextView tertiaryText;

   public CardViewHolder3(AqiItemBinding binding) {
      // The binding root is cast to LinearLayout and becomes the holder's itemView, so a binding
      // whose root is any other type fails here with ClassCastException.
      super((LinearLayout) binding.root);
      MaterialCardView card = (MaterialCardView) binding.card;
      this.cardView = card;
      this.primaryText = (TextView) binding.primaryText;
      this.secondaryText = (TextView) binding.secondaryText;
      this.tertiaryText = (TextView) binding.tertiaryText;
   }
}
