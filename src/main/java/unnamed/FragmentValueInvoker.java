/*
 * Lazily supplies one argument of a PaymentStateFragment as a Kotlin Function0. The index chosen
 * at construction picks the getter: 0 full name, 1 ticket type, 2 payment method, 3 transaction
 * id, 4 url. Any other index yields the payment status.
 */
package unnamed;

import com.belneza.kompas.official.events.paymentstate.PaymentStateFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentValueInvoker implements Function0 {
    public final int index;
    public final PaymentStateFragment fragment;

    public FragmentValueInvoker(PaymentStateFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Each call reads the fragment again instead of caching, so the value reflects the fragment's
     * current arguments.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                return PaymentStateFragment.argFullName(this.fragment);
            }
            case 1: {
                return PaymentStateFragment.argTicketType(this.fragment);
            }
            case 2: {
                return PaymentStateFragment.argPaymentMethod(this.fragment);
            }
            case 3: {
                return PaymentStateFragment.argTransactionId(this.fragment);
            }
            case 4: {
                return PaymentStateFragment.argUrl(this.fragment);
            }
            default: {
                return PaymentStateFragment.argPaymentStatus(this.fragment);
            }
        }
    }
}
