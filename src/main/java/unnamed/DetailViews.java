/*
 * Groups a ConstraintLayout with the date, channel and title TextViews so callers reach them
 * through one object. The references are final and set once in the constructor.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailViews {
    public final ConstraintLayout triggerId;
    public final TextView dateView;
    public final TextView channelView;
    public final TextView titleView;

    public DetailViews(ConstraintLayout triggerId, TextView dateView, TextView channelView, TextView titleView) {
        this.triggerId = triggerId;
        this.dateView = dateView;
        this.channelView = channelView;
        this.titleView = titleView;
    }
}
