/*
 * Iterator over exactly one value, which may be null. The first next returns it and sets consumed;
 * after that hasNext is false and next calls throwNoSuchElement.
 */
package unnamed;

public final class SingleValueIterator extends ReadOnlyIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object t) {
        value = t;
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        if (!consumed) {
            consumed = true;
            return value;
        }
        TypedBundleCodec.throwNoSuchElement();
        return null;
    }
}
