/*
 * An iterator over an EntryMap whose kind decides what next returns: kind 1 yields each entry's
 * value, and any other kind defers to the superclass's next.
 */
package unnamed;

public final class TypedIterator extends EntryIterator {
    public final int kind;

    public TypedIterator(EntryMap iterator, int kind) {
        super(iterator);
        this.kind = kind;
    }

    @Override
    public Object next() {

        switch (kind) {
            case 1 -> {
                return nextEntry().value;
            }
            default -> {
                return super.next();
            }
        }
    }
}
