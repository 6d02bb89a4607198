/*
 * Wraps a removed Entry so that toString prints it as Removed[entry].
 */
package unnamed;

public final class RemovedWrapper {
    public final Entry item;

    public RemovedWrapper(Entry entry) {
        this.item = entry;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
