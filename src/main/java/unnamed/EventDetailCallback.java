/*
 * Lazy callback bound to an EventDetailFragment. The index chooses which fragment helper invoke()
 * runs: 0 builds the event detail adapter, 1 reads the event id argument, and any other value
 * reads the clicked-from argument.
 */
package unnamed;

import com.belneza.kompas.official.events.eventdetail.EventDetailFragment;

import kotlin.jvm.functions.Function0;

public final class EventDetailCallback implements Function0 {
    public final EventDetailFragment fragment;
    public final int index;

    public EventDetailCallback(EventDetailFragment eventDetailFragment, int i) {
        this.index = i;
        this.fragment = eventDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return EventDetailFragment.createEventDetailAdapter(this.fragment);
            case 1:
                return EventDetailFragment.readEventIdArgument(this.fragment);
            default:
                return EventDetailFragment.readClickedFromArgument(this.fragment);
        }
    }
}
