package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.databinding.NoTransactionItemBinding;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.google.android.material.button.MaterialButton;

/**
 * Shows the empty state for a list with no transactions.
 */
public final class NoTransactionViewHolder extends BaseViewHolder {
   public final NoTransactionItemBinding binding;

   public NoTransactionViewHolder(NoTransactionItemBinding aqiItemBinding) {
      super((RelativeLayout)aqiItemBinding.root);
      this.binding = aqiItemBinding;
   }

   @Override
   public final void bind(ListItem item) {
      // Items of any other type leave the views as they were.
      if (item instanceof NoTransactionItem) {
         NoTransactionItemBinding b = this.binding;
         ((TextView)b.title).setText("Belum ada transaksi");
         ((TextView)b.message).setText("Kamu belum memiliki transaksi apapun.");
         ((MaterialButton)b.button).setVisibility(8);
         // Loads the illustration with a fit-center transform into the image view.
         com.bumptech.glide.Glide.with(itemView.getContext()).load(R.drawable.illustration_no_transaction).transform(new FitCenter()).into((ImageView)b.image);
      }

   }
}
