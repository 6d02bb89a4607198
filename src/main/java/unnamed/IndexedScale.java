/*
 * Immutable pair of an int index and a float weight.
 */
package unnamed;

public final class IndexedScale {
    public final int index;
    public final float weight;

    public IndexedScale(int index, float weight) {
        this.index = index;
        this.weight = weight;
    }
}
