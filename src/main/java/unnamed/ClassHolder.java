/*
 * Immutable holder for a single Class reference passed in at construction.
 */
package unnamed;

public final class ClassHolder {
    public final Class type;

    public ClassHolder(Class type) {
        this.type = type;
    }
}
