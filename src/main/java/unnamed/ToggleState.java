/*
 * Mutable holder of a RestClient target with enabled and dirty flags.
 */
package unnamed;

public final class ToggleState {
    public RestClient target;
    public boolean enabled;
    public boolean dirty;
}
