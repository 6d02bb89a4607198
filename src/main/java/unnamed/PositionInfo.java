/*
 * Holds an item's index, whether it comes first, and a count that can change later.
 */
package unnamed;

public final class PositionInfo {

    public final int index;
    public final boolean isFirst;
    public int count;

    public PositionInfo(int index, boolean isFirst, int count) {
        this.index = index;
        this.isFirst = isFirst;
        this.count = count;
    }

}
