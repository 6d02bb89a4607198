/*
 * A no-argument function bound to a MyTicketFragment whose kind, fixed at construction, decides
 * what invoke returns: kind 0 gives the ticket adapter, kind 1 gives the filter adapter, and any
 * other kind gives the page type read from the fragment.
 */
package unnamed;

import com.belneza.kompas.official.events.myticket.MyTicketFragment;

import kotlin.jvm.functions.Function0;

public final class TicketFragmentGetter implements Function0 {
    public final int kind;
    public final MyTicketFragment fragment;

    public TicketFragmentGetter(MyTicketFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MyTicketFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return MyTicketFragment.createMyTicketAdapter(fragment);
            case 1:
                return MyTicketFragment.createMyTicketFilterAdapter(fragment);
            default:
                return MyTicketFragment.readPageType(fragment);
        }
    }
}
