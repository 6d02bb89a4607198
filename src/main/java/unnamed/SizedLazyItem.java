/*
 * A LazyItem that passes 6 to its superclass and also keeps a TokenBuffer.
 */
package unnamed;

public final class SizedLazyItem extends LazyItem {

    public final TokenBuffer layoutHolder;

    public SizedLazyItem(int key, TokenBuffer layoutHolder) {
        super(key, 6);
        this.layoutHolder = layoutHolder;
    }
}
