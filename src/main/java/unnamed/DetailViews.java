package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one item layout. Every field is final and set once in the constructor.
 */
public final class DetailViews {
    public final ConstraintLayout triggerId;
    public final TextView dateView;
    public final TextView channelView;
    public final TextView titleView;

    public DetailViews(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.triggerId = constraintLayout;
        this.dateView = textView;
        this.channelView = textView2;
        this.titleView = textView3;
    }
}
