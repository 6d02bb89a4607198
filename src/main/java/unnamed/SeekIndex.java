/*
 * Looks up windows by start time, finding the nearest one at or after, or at or before, a value.
 * In linear mode the start times are searched directly. Otherwise the search walks shuffledOrder,
 * which must list window positions sorted by start time. The constructor requires four arrays of
 * one length and flags the last window with bit 0x20000000.
 */
package unnamed;

public final class SeekIndex {
    public final long duration;
    public final int firstWindowIndex;
    public final int[] windowIndices;
    public final boolean isLinear;
    public final long[] windowOffsets;
    public final int windowCount;
    public final int[] shuffledOrder;
    public final long[] windowStartTimes;
    public final SampleTrack timeline;
    public final int[] windowFlags;

    public SeekIndex(SampleTrack timeline, long[] windowOffsets, int[] windowIndices, int firstWindowIndex, long[] windowStartTimes, int[] windowFlags, int[] shuffledOrder, boolean isLinear, long duration, int windowCount) {
        AmplificationUtils.checkArgument(windowIndices.length == windowStartTimes.length);
        AmplificationUtils.checkArgument(windowOffsets.length == windowStartTimes.length);
        AmplificationUtils.checkArgument(windowFlags.length == windowStartTimes.length);
        this.timeline = timeline;
        this.windowOffsets = windowOffsets;
        this.windowIndices = windowIndices;
        this.firstWindowIndex = firstWindowIndex;
        this.windowStartTimes = windowStartTimes;
        this.windowFlags = windowFlags;
        this.shuffledOrder = shuffledOrder;
        this.isLinear = isLinear;
        this.duration = duration;
        this.windowCount = windowCount;
        if (windowFlags.length > 0) {
            // Changes the caller's array in place, because the array reference is stored as given.
            windowFlags[windowFlags.length - 1] = windowFlags[windowFlags.length - 1] | 0x20000000;
        }
    }

    public final int getIndexAfter(long windowSequenceNumber) {
        if (this.windowStartTimes.length <= 0) {
            return -1;
        }
        if (this.isLinear) {
            return ExoUtil.binarySearchCeil(this.windowStartTimes, windowSequenceNumber, true);
        }
        int[] shuffledOrder = this.shuffledOrder;
        int high = shuffledOrder.length - 1;
        int low = 0;
        int found = -1;
        // Binary search for the leftmost position whose start time is at least the value. With
        // start times [10, 20, 20, 30] and a value of 20, found ends at position 1.
        while (low <= high) {
            // Computing (high - low) / 2 + low avoids the int overflow that (low + high) / 2 could
            // hit.
            int mid = (high - low) / 2 + low;
            if (this.windowStartTimes[shuffledOrder[mid]] >= windowSequenceNumber) {
                found = mid;
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        if (found == -1) {
            return -1;
        }
        long value = this.windowStartTimes[shuffledOrder[found]];
        // On an exact hit the search moves on to the last equal start time, so position 2 is
        // chosen in the example. A value above every start time returns -1.
        if (value == windowSequenceNumber) {
            while (found < shuffledOrder.length - 1) {
                int next = found + 1;
                if (this.windowStartTimes[shuffledOrder[next]] != value) {
                    break;
                }
                found = next;
            }
        }
        // Returns the window index stored at that position, not the position itself.
        return shuffledOrder[found];
    }

    public final int getIndexBefore(long windowSequenceNumber) {
        if (this.windowStartTimes.length <= 0) {
            return -1;
        }
        if (this.isLinear) {
            return ExoUtil.binarySearchFloor(this.windowStartTimes, windowSequenceNumber, false);
        }

        int[] shuffledOrder = this.shuffledOrder;
        int high = shuffledOrder.length - 1;
        int low = 0;
        int found = -1;
        // Mirror search for the rightmost start time at most the value. With [10, 20, 20, 30] and
        // 20 it stops at position 2, and then the loop below steps back to position 1.
        while (low <= high) {
            int mid = (high - low) / 2 + low;
            if (this.windowStartTimes[shuffledOrder[mid]] <= windowSequenceNumber) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        if (found == -1) {
            return -1;
        }
        long value = this.windowStartTimes[shuffledOrder[found]];
        if (value == windowSequenceNumber) {
            while (found > 0 && this.windowStartTimes[shuffledOrder[found - 1]] == value) {
                found--;
            }
        }
        return shuffledOrder[found];
    }
}
