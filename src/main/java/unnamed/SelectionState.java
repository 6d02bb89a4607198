/*
 * Mutable holder pairing a ConfigStore item with a flag for whether it changed.
 */
package unnamed;

public final class SelectionState {
    public boolean hasChanged;
    public ConfigStore item;
}
