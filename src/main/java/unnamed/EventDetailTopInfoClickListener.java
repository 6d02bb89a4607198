/*
 * Routes clicks to one of two static handlers on EventDetailTopInfoViewHolder, passing the holder
 * and the clicked view. The mode given at construction picks the handler, so one class serves both
 * buttons.
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.events.eventdetail.itemview.EventDetailTopInfoViewHolder;

public final class EventDetailTopInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final EventDetailTopInfoViewHolder holder;

    public EventDetailTopInfoClickListener(EventDetailTopInfoViewHolder eventDetailTopInfoViewHolder, int i) {
        this.mode = i;
        this.holder = eventDetailTopInfoViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        EventDetailTopInfoViewHolder eventDetailTopInfoViewHolder = this.holder;
        // Only mode 0 calls onShareClick; every other mode value, not just 1, falls through to
        // onBackClick.
        switch (i) {
            case 0:
                EventDetailTopInfoViewHolder.onShareClick(eventDetailTopInfoViewHolder, view);
                return;
            default:
                EventDetailTopInfoViewHolder.onBackClick(eventDetailTopInfoViewHolder, view);
                return;
        }
    }
}
