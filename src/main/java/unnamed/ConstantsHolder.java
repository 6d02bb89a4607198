/*
 * Publishes z01.a as the constant defaults to every implementer of this interface.
 */
package unnamed;

public interface ConstantsHolder {
    z01 defaults = z01.a;
}
