package unnamed;

/**
 * Single-method interface, so it can be a lambda target.
 */
public interface ValueProvider2 {
    /**
     * Returns the provided value.
     */
    Object getValue();
}
