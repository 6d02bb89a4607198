/*
 * Maps an IOException to a data source error code and wraps it; a cleartext-traffic failure gets
 * its own exception subclass.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class DataSourceIoException extends DataSourceException {
   public DataSourceIoException(IOException cause, int errorCode, int type) {
      // A code of 2000 becomes 2001 only when type is 1, so (cause, 2000, 1) stores 2001 while
      // (cause, 2000, 0) keeps 2000.
      super(errorCode == 2000 && type == 1 ? 2001 : errorCode, cause);
   }

   public static DataSourceIoException createFromIoException(IOException cause, int type) {
      String message = cause.getMessage();
      int errorCode;
      // The checks run in order, so a SocketTimeoutException, which is also an
      // InterruptedIOException, gets 2002 rather than 1004.
      if (cause instanceof SocketTimeoutException) {
         errorCode = 2002;
      } else if (cause instanceof InterruptedIOException) {
         errorCode = 1004;
      } else if (message != null && CoroutineScopes.toLowerCase(message).matches("cleartext.*not permitted.*")) {
         errorCode = 2007;
      } else {
         errorCode = 2001;
      }

      return errorCode == 2007 ? new CleartextNotPermittedException("Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted", cause, 2007) : new DataSourceIoException(cause, errorCode, type);
   }

   public DataSourceIoException(int errorCode) {
      super(errorCode);
   }

   public DataSourceIoException(String message, Exception cause, int errorCode) {
      super(message, cause, errorCode);
   }
}
