/*
 * Holds one Boolean reference, which may be null, set once at construction.
 */
package unnamed;

public final class BooleanHolder4 {
    public final Boolean value;

    public BooleanHolder4(Boolean value) {
        this.value = value;
    }
}
