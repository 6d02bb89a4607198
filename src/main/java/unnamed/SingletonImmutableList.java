/*
 * Holds exactly one non-null element as an ImmutableCollection and answers size, membership,
 * copying, iteration, hashing and printing directly from it.
 */
package unnamed;

public final class SingletonImmutableList extends ImmutableCollection {
    public final transient Object element;

    @Override
    public final ImmutableList asImmutableList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final boolean contains(Object obj) {
        // Safe to call equals on element because the constructor rejects null. A null argument
        // gives false under the equals contract.
        return this.element.equals(obj);
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Writes at offset i and returns the next free index, so callers can chain several copies
        // into one array.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return new SingleValueIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    public SingletonImmutableList(Object obj) {
        // getClass throws NullPointerException on null, which keeps element non-null for contains,
        // hashCode and toString.
        obj.getClass();
        this.element = obj;
    }
}
