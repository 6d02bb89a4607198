/*
 * Holds a fixed array of integer attribute identifiers in a public static field; the class is
 * abstract, so it is not instantiated directly.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] ATTRIBUTES = {
            16843071,
            16843072,
            2130968769,
            2130968770,
            2130968771,
            2130968773,
            2130968774,
            2130968775,
            2130968971,
            2130968972,
            2130968974,
            2130968975,
            2130968977,
    };
}
