/*
 * Holds one shared default NullComposeValue built from DefaultValueLambda.INSTANCE.
 */
package unnamed;

public abstract class ConfigHolder {
   public static final NullComposeValue DEFAULT = new NullComposeValue(DefaultValueLambda.INSTANCE);
}
