/*
 * Adapts a MyTicketFragment call to a one-argument function. Kind 0 passes a List to
 * submitTickets, and any other kind passes an Integer to showErrorDialog.
 */
package unnamed;

import com.belneza.kompas.official.events.myticket.MyTicketFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MyTicketCallback implements Function1 {
    public final MyTicketFragment fragment;
    public final int kind;

    public MyTicketCallback(MyTicketFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            case 0: return MyTicketFragment.submitTickets(this.fragment, (List) t);
            default: return MyTicketFragment.showErrorDialog(this.fragment, (Integer) t);
        }
    }
}
