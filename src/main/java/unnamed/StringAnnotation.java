/*
 * Text annotation wrapping one string, equal to and hashed by that string alone; value must be
 * non-null for equals and hashCode.
 */
package unnamed;

public final class StringAnnotation implements TextAnnotation {
   public final String value;

   public StringAnnotation(String value) {
      this.value = value;
   }

   public final boolean equals(Object other) {
      return other instanceof StringAnnotation && this.value.equals(((StringAnnotation)other).value);
   }

   public final int hashCode() {
      return this.value.hashCode();
   }

   public final String toString() {
      return "StringAnnotation(value=" + this.value + ')';
   }
}
