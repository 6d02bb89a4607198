/*
 * Contract for reading bytes into a SinkBuffer, with timeout access and byte-count requests.
 */
package unnamed;

import java.io.EOFException;

public interface ByteSource {

    long read(SinkBuffer sink) throws EOFException, WrappedIoException;

    Listener timeout();

    void request(long byteCount);
}
