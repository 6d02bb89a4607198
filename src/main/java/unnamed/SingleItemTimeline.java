/*
 * CueTimeline with exactly one event, at time 0. From time 0 onward getCues returns the whole
 * stored list, and for earlier times it returns an empty list. Both constructors give the same
 * results. The ArrayList one stores an unmodifiable view and sets the mode to 1; the List one
 * stores the list as given and sets the mode to 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SingleItemTimeline implements CueTimeline {
    public final int InitialToFinalLeg;
    public final List horizontalContentSwitchJob;

    public SingleItemTimeline(ArrayList arrayList) {
        this.InitialToFinalLeg = 1;
        // The view blocks changes made through getCues results, but later changes to arrayList
        // itself still show through.
        this.horizontalContentSwitchJob = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final long getEventTime(int i) {
        switch (this.InitialToFinalLeg) {
            case 0:
                // Only index 0 is valid; checkArgument gets false for any other index.
                StateCollector.checkArgument(i == 0);
                return 0L;
            default:
                StateCollector.checkArgument(i == 0);
                return 0L;
        }
    }

    @Override
    public final int getEventCount() {
        switch (this.InitialToFinalLeg) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final int getNextEventTimeIndex(long j) {
        switch (this.InitialToFinalLeg) {
            case 0:
                // The one event is at time 0, so any earlier time, e.g. -5, returns its index 0;
                // times from 0 onward return -1 because no event follows.
                return j < 0 ? 0 : -1;
            default:
                return j < 0 ? 0 : -1;
        }
    }

    @Override
    public final List getCues(long j) {
        switch (this.InitialToFinalLeg) {
            case 0:
                // Time 0 counts as reached: getCues(0) returns the list, while getCues(-1) returns
                // Collections.EMPTY_LIST.
                return j >= 0 ? this.horizontalContentSwitchJob : Collections.EMPTY_LIST;
            default:
                return j >= 0 ? this.horizontalContentSwitchJob : Collections.EMPTY_LIST;
        }
    }

    public SingleItemTimeline(List list) {
        this.InitialToFinalLeg = 0;
        this.horizontalContentSwitchJob = list;
    }
}
