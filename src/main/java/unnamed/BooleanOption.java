/*
 * Immutable holder for a single boolean flag set at construction.
 */
package unnamed;

public final class BooleanOption {
    public final boolean enabled;

    public BooleanOption(boolean enabled, ExtractorSupplier extractorSupplier) {
        this.enabled = enabled;
    }
}
