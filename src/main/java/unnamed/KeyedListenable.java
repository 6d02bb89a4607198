/*
 * Something with a string key that also accepts Listener registrations.
 */
package unnamed;

public interface KeyedListenable {
    String getKey();

    void addListener(Listener listener);
}
