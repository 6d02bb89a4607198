package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the living assistance gold card (icon, title, price, change in percent), taken from the binding once.
 */
public final class GoldViewHolder2 extends RecyclerView.ViewHolder {
   public final MaterialCardView cardView;
   public final ImageView icon;
   public final TextView title;
   public final TextView percentage;
   public final TextView price;

   public GoldViewHolder2(GoldItemBinding binding) {
      super(binding.root);
      this.cardView = binding.card;
      this.icon = binding.icon;
      this.title = binding.title;
      this.percentage = binding.firstValue;
      this.price = binding.secondValue;
   }
}
