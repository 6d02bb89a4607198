/*
 * Failure that carries only a message string, passed unchanged to its base class.
 */
package unnamed;

public final class StringFailure extends BaseFailure {
    public StringFailure(String str) {
        super(str);
    }
}
