/*
 * Mutable holder for a RestClient and a ready flag, which start as null and false.
 */
package unnamed;

public final class StateHolder {
    public RestClient state;
    public boolean ready;
}
