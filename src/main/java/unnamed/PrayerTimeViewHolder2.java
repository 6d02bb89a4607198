package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the living assistance prayer time card (icon, title, period, time, location), taken from the binding once.
 */
public final class PrayerTimeViewHolder2 extends RecyclerView.ViewHolder {
   public final MaterialCardView cardView;
   public final ImageView icon;
   public final TextView title;
   public final TextView period;
   public final TextView time;
   public final TextView location;

   public PrayerTimeViewHolder2(CardViewHolder binding) {
      super(binding.root);
      this.cardView = binding.card;
      this.icon = binding.icon;
      this.title = binding.title;
      this.period = binding.period;
      this.time = binding.time;
      this.location = binding.location;
   }
}
