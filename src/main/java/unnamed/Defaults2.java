/*
 * Defines NONE as 0 and builds a DefaultsEntry(0) at class initialization.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int NONE = 0;

    static {
        new DefaultsEntry(0);
    }
}
