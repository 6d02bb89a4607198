/*
 * ProgressCallback that only holds the ProgressSource given at construction and adds no behaviour
 * of its own.
 */
package unnamed;

public final class DelegatingHolder implements ProgressCallback {
    public final ProgressSource delegate;

    public DelegatingHolder(ProgressSource delegate) {
        this.delegate = delegate;
    }
}
