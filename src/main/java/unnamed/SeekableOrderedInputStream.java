/*
 * Data input stream that marks its source at construction, so it can seek forward by skipping or
 * backward by resetting to the start.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableOrderedInputStream extends OrderedDataInputStream {
   public SeekableOrderedInputStream(InputStream inputStream) {
      super(inputStream);
      // Only mark-capable streams are accepted; a read limit of Integer.MAX_VALUE keeps the start
      // reachable.
      if (inputStream.markSupported()) {
         this.stream.mark(Integer.MAX_VALUE);
      } else {
         Logger2.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
         throw null;
      }
   }

   public SeekableOrderedInputStream(byte[] bytes) {
      super(bytes);
      this.stream.mark(Integer.MAX_VALUE);
   }

   public final void skipTo(long position) throws IOException {
      // Going backward resets to the start and skips the full target, while going forward skips
      // only the difference. For example at 100, skipTo(40) skips 40 after the reset and
      // skipTo(150) skips 50.
      if (this.position > position) {
         this.position = 0;
         this.stream.reset();
      } else {
         position -= (long)this.position;
      }

      this.skipFully((int)position);
   }
}
