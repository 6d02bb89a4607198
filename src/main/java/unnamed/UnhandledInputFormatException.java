/*
 * Checked exception whose message joins a text with the rejected input format.
 */
package unnamed;

public final class UnhandledInputFormatException extends Exception {

   public UnhandledInputFormatException(String message, InputFormat format) {
      // The text and format are joined by one space, e.g. "Unhandled input format: X" for a format
      // printing as X.
      super(message + " " + format);
   }

   public UnhandledInputFormatException(InputFormat format) {
      this("Unhandled input format:", format);
   }
}
