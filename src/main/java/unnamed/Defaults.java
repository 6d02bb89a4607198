/*
 * Exposes the ThemeTokens.INSTANCE object as a constant shared by implementers.
 */
package unnamed;

public interface Defaults {

    ThemeTokens DEFAULT = ThemeTokens.INSTANCE;
}
