/*
 * An abstract item that keeps the ItemSource it was created from for use by its subclasses.
 */
package unnamed;

public abstract class SourceBackedItem extends AbstractItem {
    public final ItemSource source;

    public SourceBackedItem(ItemSource source) {
        super();
        this.source = source;
    }
}
