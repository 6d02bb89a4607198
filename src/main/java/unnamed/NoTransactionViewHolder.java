/*
 * View holder for an empty transaction list: bound to a NoTransactionItem it sets fixed title and
 * message text, hides the button and loads the illustration with Glide, scaled by FitCenter.
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.databinding.NoTransactionItemBinding;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public final class NoTransactionViewHolder extends BaseViewHolder {
   public final NoTransactionItemBinding binding;

   public NoTransactionViewHolder(NoTransactionItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }

   @Override
   public final void bind(ListItem item) {
      // Other item types leave the recycled view as it was.
      if (item instanceof NoTransactionItem) {
         NoTransactionItemBinding b = this.binding;
         b.title.setText("Belum ada transaksi");
         b.message.setText("Kamu belum memiliki transaksi apapun.");
         b.button.setVisibility(View.GONE);
         com.bumptech.glide.Glide.with(itemView.getContext()).load(R.drawable.illustration_no_transaction).transform(new FitCenter()).into(b.image);
      }

   }
}
