package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;

/**
 * Shows the empty state for a list with no transactions.
 */
public final class NoTransactionViewHolder extends BaseViewHolder {
   public final AqiItemBinding binding;

   public NoTransactionViewHolder(AqiItemBinding aqiItemBinding) {
      super((RelativeLayout)aqiItemBinding.root);
      this.binding = aqiItemBinding;
   }

   @Override
   public final void bind(ListItem item) {
      // Items of any other type leave the views as they were.
      if (item instanceof NoTransactionItem) {
         AqiItemBinding b = this.binding;
         ((TextView)b.title).setText("Belum ada transaksi");
         ((TextView)b.message).setText("Kamu belum memiliki transaksi apapun.");
         ((MaterialButton)b.button).setVisibility(8);
         // Loads the illustration with a fit-center transform into the image view.
         ImageRequestBuilder request = (ImageRequestBuilder)com.bumptech.glide.a.d(itemView.getContext()).g(R.drawable.illustration_no_transaction).x(new FitCenterTransform(), true);
         request.H((ImageView)b.image);
      }

   }
}
