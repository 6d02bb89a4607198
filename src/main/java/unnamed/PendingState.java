/*
 * Mutable pair of a RestClient target and an enabled flag, starting as null and false.
 */
package unnamed;

public final class PendingState {
    public RestClient target;
    public boolean enabled;
}
