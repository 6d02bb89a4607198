/*
 * Holds a default TextStyle built once at class load by copying TextStyle.Default with a centred
 * LineHeightSpec.
 */
package unnamed;

public abstract class SharedDefaults {
   public static final TextStyle defaultFormat;

   static {
      LineHeightSpec lineHeight = new LineHeightSpec(LineHeightAlignment.CENTER, 0, 0);
      defaultFormat = TextStyle.copy(TextStyle.Default, 0L, null, null, 0L, 0L, lineHeight, 15204351);
   }
}
