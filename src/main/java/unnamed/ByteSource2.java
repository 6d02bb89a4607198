/*
 * Source contract that reads bytes into a Buffer, skips bytes and exposes a Timeout.
 */
package unnamed;

import java.io.EOFException;

public interface ByteSource2 {
  long read(Buffer p1) throws EOFException, ClosedStreamException;

  Timeout timeout();

  void skip(long p1);
}
