/*
 * Single-method source of a value, returned untyped as Object.
 */
package unnamed;

public interface Supplier {
    Object getValue();
}
