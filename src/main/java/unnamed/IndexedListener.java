/*
 * Listener told when an object is indexed under an integer id.
 */
package unnamed;

public interface IndexedListener {
    void onIndexed(int id, Object objectWithId);
}
