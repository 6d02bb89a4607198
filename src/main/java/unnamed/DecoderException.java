/*
 * Unchecked exception; neither constructor sets a message.
 */
package unnamed;

public class DecoderException extends RuntimeException {

  public DecoderException() {
  }

  public DecoderException(int bufferFlagEncrypted) {
    super();
  }
}
