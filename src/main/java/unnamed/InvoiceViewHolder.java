/*
 * Fills one transaction card in a list from a Transaction item. It sets the title, a subtitle
 * built from the service name and the formatted date, the amount passed through formatRupiah, and
 * the status label. The card tint and status text color come from matching the status string, with
 * a separate palette for dark and for light theme. The icon image is loaded with Glide from a URL
 * that also depends on the theme.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belneza.kompas.official.databinding.TransactionItemBinding;
import com.google.android.material.card.MaterialCardView;

import java.util.Locale;

public final class InvoiceViewHolder extends BaseViewHolder {

    public final TransactionItemBinding holder;
    public final AppUtils statusFormatter;

    public InvoiceViewHolder(TransactionItemBinding cardViewHolder) {
        super((MaterialCardView) cardViewHolder.root);
        this.holder = cardViewHolder;
        this.statusFormatter = AppUtils.INSTANCE;
    }

    @Override
    public final void bind(ListItem item) {
        // For any other item type bind returns without touching the views, so a recycled holder
        // keeps whatever the previous item showed.
        Transaction item2 = item instanceof Transaction ? (Transaction) item : null;
        if (item2 != null) {
            TransactionItemBinding cardViewHolder = this.holder;
            TextView tvTitle = (TextView) cardViewHolder.titleText;
            CardView cardLayout = (CardView) cardViewHolder.statusCard;
            TextView tvStatus = (TextView) cardViewHolder.statusText;
            tvTitle.setText(item2.title);
            TextView tvSubtitle = (TextView) cardViewHolder.subtitleText;
            // Lowercasing with Locale.ROOT gives the same string on every device locale, so a name
            // such as INTERNET is not changed differently under a Turkish locale before
            // capitalizeFirst runs.
            String lowerCase = item2.service.toLowerCase(Locale.ROOT);
            tvSubtitle.setText(CommonUtils.capitalizeFirst(lowerCase) + " • " + TextFormatter.formatDate(item2.date));
            ((TextView) cardViewHolder.amountText).setText(this.statusFormatter.formatRupiah(item2.amount));
            tvStatus.setText(item2.statusLabel);
            if (AppPreferences.INSTANCE.getDarkTheme()) {
                String status = item2.status;
                // Each numeric hash test is backed by an exact equals check. Only the exact
                // strings FAILED, PAID and WAITING FOR PAYMENT get their own colors. Any other
                // status, including a different case such as Paid, takes the fallback tint and
                // text color.
                int hashCode = status.hashCode();
                if (hashCode != -283466756) {
                    if (hashCode != 2448076) {
                        if (hashCode == 2066319421 && status.equals("FAILED")) {
                            cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3C150A")));
                            tvStatus.setTextColor(Color.parseColor("#F97066"));
                        } else {
                            cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                            tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    } else if (status.equals("PAID")) {
                        cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#042719")));
                        tvStatus.setTextColor(Color.parseColor("#32D583"));
                    } else {
                        cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                        tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                } else if (status.equals("WAITING FOR PAYMENT")) {
                    cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#391607")));
                    tvStatus.setTextColor(Color.parseColor("#FEDF89"));
                } else {
                    cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                    tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                // The light theme repeats the same status matching with its own tint and text
                // color for each known status, and uses the same fallback colors as the dark
                // theme.
                String status2 = item2.status;
                int hashCode2 = status2.hashCode();
                if (hashCode2 != -283466756) {
                    if (hashCode2 != 2448076) {
                        if (hashCode2 == 2066319421 && status2.equals("FAILED")) {
                            cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FEE4E2")));
                            tvStatus.setTextColor(Color.parseColor("#E53935"));
                        } else {
                            cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                            tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    } else if (status2.equals("PAID")) {
                        cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#DEF7EC")));
                        tvStatus.setTextColor(Color.parseColor("#057A55"));
                    } else {
                        cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                        tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                } else if (status2.equals("WAITING FOR PAYMENT")) {
                    cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FEF0C7")));
                    tvStatus.setTextColor(Color.parseColor("#93370D"));
                } else {
                    cardLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                    tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
            // The dark-theme icon URL is used only when the dark preference is on. Glide is tied
            // to the item view's context and loads straight into iconImage.
            String imageUrl = AppPreferences.INSTANCE.getDarkTheme() ? item2.iconDarkMode : item2.icon;
            com.bumptech.glide.Glide.with(this.itemView.getContext()).load(imageUrl).into((ImageView) cardViewHolder.iconImage);
        }
    }
}
