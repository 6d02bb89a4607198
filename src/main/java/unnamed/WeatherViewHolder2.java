package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the living assistance weather card (icon, title, location, temperature), taken from the binding once.
 */
public final class WeatherViewHolder2 extends RecyclerView.ViewHolder {
   public final MaterialCardView cardView;
   public final ImageView icon;
   public final TextView title;
   public final TextView location;
   public final TextView temperature;

   public WeatherViewHolder2(GoldItemBinding binding) {
      super(binding.root);
      this.cardView = binding.card;
      this.icon = binding.icon;
      this.title = binding.title;
      this.location = binding.firstValue;
      this.temperature = binding.secondValue;
   }
}
