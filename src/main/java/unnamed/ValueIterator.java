/*
 * Iterator whose kind chooses between returning the current entry's value and BaseIterator's own
 * next result.
 */
package unnamed;

public final class ValueIterator extends BaseIterator {
    public final int kind;

    public ValueIterator(Source source, int kind) {
        super(source);
        this.kind = kind;
    }

    @Override
    public Object next() {
        // kind 1 yields the current entry's value
        switch (kind) {
            case 1:
                return current().value;
            default:
                // Every kind other than 1 keeps the base behavior.
                return super.next();
        }
    }
}
