/*
 * Holds one shared DefaultSettings, created when this class is initialised.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final DefaultSettings instance = new DefaultSettings();
}
