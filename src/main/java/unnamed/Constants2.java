/*
 * Holds the NONE constant and creates an InitHook once, when the class is initialized.
 */
package unnamed;

public abstract class Constants2 {
    public static final int NONE = 0;

    static {
        new InitHook(0);
    }
}
