/*
 * Keeps an observable integer range around a current index. The index is rounded down to a
 * multiple of blockSize, widened by radius on each side, and the lower bound is clamped at 0.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class IntRangeWindow implements StateValue {
    public int currentIndex;
    public final int blockSize;
    public final int radius;
    public final SnapshotStateRef rangeState;

    public IntRangeWindow(int initialIndex, int blockSize, int radius) {
        this.blockSize = blockSize;
        this.radius = radius;
        // For example, with index 25, blockSize 10 and radius 5, start is 20 and the range runs
        // from 15 to 35. Index 3 gives start 0, and the lower bound is clamped to 0.
        int start = (initialIndex / blockSize) * blockSize;
        this.rangeState = androidx.compose.runtime.d.g(RangeUtils.range(Math.max(start - radius, 0), start + blockSize + radius), LifecycleOwnerDefault.policy);
        this.currentIndex = initialIndex;
    }

    public final void setIndex(int newIndex) {
        if (newIndex == this.currentIndex) {
            return;
        }
        this.currentIndex = newIndex;
        int start = (newIndex / this.blockSize) * this.blockSize;
        IntRange newRange = RangeUtils.range(Math.max(start - this.radius, 0), start + this.blockSize + this.radius);
        this.rangeState.setValue(newRange);
    }

    @Override
    public final Object getValue() {
        return (IntRange)this.rangeState.getValue();
    }
}
