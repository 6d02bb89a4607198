/*
 * Declares how a list exposes its items by index: its size, lookup both ways, and binding an item
 * into a Composer, with a header that is null unless overridden.
 */
package unnamed;

public interface ItemProvider {
    default Object getHeader(int i) {
        return null;
    }

    Object getItem(int i);

    int getSize();

    int indexOf(Object obj);

    void bindItem(int i, Object obj, Composer composer, int i2);
}
