/*
 * KeyedEntry subtype that adds nothing; DEFAULT has a null key and flags 2.
 */
package unnamed;

public final class EnumOrdinalValue extends KeyedEntry {
   public static final EnumOrdinalValue DEFAULT = new EnumOrdinalValue(null, 2);

   public EnumOrdinalValue(String key, int flags) {
      super(key, flags);
   }
}
