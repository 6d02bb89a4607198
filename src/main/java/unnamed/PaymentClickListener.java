/*
 * One click listener class serves two buttons of a PaymentStateFragment; the int given at
 * construction decides which static handler a click calls.
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.events.paymentstate.PaymentStateFragment;

public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentStateFragment RemoveJsonFormatData;
    public final int contains;

    public PaymentClickListener(PaymentStateFragment paymentStateFragment, int i) {
        this.contains = i;
        this.RemoveJsonFormatData = paymentStateFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.contains;
        PaymentStateFragment paymentStateFragment = this.RemoveJsonFormatData;
        // 0 goes to onPrimaryButtonClick; every other value goes to onSecondaryButtonClick, not
        // only 1.
        switch (i) {
            case 0:
                PaymentStateFragment.onPrimaryButtonClick(paymentStateFragment, view);
                return;
            default:
                PaymentStateFragment.onSecondaryButtonClick(paymentStateFragment, view);
                return;
        }
    }
}
