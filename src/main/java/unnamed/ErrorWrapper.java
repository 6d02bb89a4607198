/*
 * Exception that carries an integer code and the exception that caused it.
 */
package unnamed;

public final class ErrorWrapper extends CodedException {
  public ErrorWrapper(int code, Exception cause) {
    super(code, cause);
  }
}
