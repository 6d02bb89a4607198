/*
 * Decoder contract: handles tests a source and options, and decode turns the source into a
 * ResourceHolder2.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder {
  ResourceHolder2 decode(Object p1, int p2, int p3, DecodeOptions p4) throws IOException;

  boolean handles(Object p1, DecodeOptions p2) throws IOException;
}
