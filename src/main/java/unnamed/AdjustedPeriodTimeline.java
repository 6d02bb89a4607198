/*
 * Wraps a timeline and rewrites the period data it returns, in one of two modes chosen by the
 * constructor. Variant 1 is built with an AdState, needs a timeline with exactly one period and
 * one window, and attaches that ad state to the period while filling in an unset duration. Variant
 * 0 owns a scratch Window2 and uses it to check whether the period's window is live.
 */
package unnamed;

public final class AdjustedPeriodTimeline extends SourceInfo {
    public final Object adjustment;
    public final int variant;

    public AdjustedPeriodTimeline(TimelineSnapshot2 timeline, AdState adState) {
        super(timeline);
        this.variant = 1;
        // Construction fails here unless the timeline has exactly one period and exactly one
        // window.
        AmplificationUtils.checkState(timeline.getPeriodCount() == 1);
        AmplificationUtils.checkState(timeline.getWindowCount() == 1);
        this.adjustment = adState;
    }

    @Override
    public final PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
        TimelineSnapshot2 timeline = this.timeline;
        PeriodInfo result;
        switch (this.variant) {
            case 0:
                result = timeline.getPeriod(index, period, setIds);
                // The one scratch Window2 is reused on every lookup. A live window has its period
                // reset with AdState.NONE and placeholder true, and any other window only has
                // isPlaceholder set to true, so both branches end marked as placeholder.
                if (timeline.getWindow(result.windowIndex, (Window2) this.adjustment, 0).isLive()) {
                    AdState none = AdState.NONE;
                    result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, none, true);
                } else {
                    result.isPlaceholder = true;
                }
                return result;
            default:
                timeline.getPeriod(index, period, setIds);
                long durationUs = period.durationUs;
                // An unset duration is replaced by the ad state's content duration.
                long adjustedDurationUs = durationUs == -9223372036854775807L ? ((AdState) this.adjustment).contentDurationUs : durationUs;
                // Example: with durationUs -9223372036854775807 and an ad state whose
                // contentDurationUs is 5000000, the period comes back with duration 5000000. Any
                // other duration is kept, and the ad state is attached either way.
                period.set(period.id, period.uid, period.windowIndex, adjustedDurationUs, period.positionInWindowUs, (AdState) this.adjustment, period.isPlaceholder);
                return period;
        }
    }

    public AdjustedPeriodTimeline(TimelineSnapshot2 timelineSnapshot2) {
        super(timelineSnapshot2);
        this.variant = 0;
        this.adjustment = new Window2();
    }
}
