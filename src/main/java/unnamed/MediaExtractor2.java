/*
 * Declares the calls of a media extractor: sniff tests input, init takes an output sink, read
 * consumes input with a seek position, then seek and release.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public interface MediaExtractor2
{
    void init(final OutputSink p0);
    
    int read(final MediaInput p0, final SeekPosition p1) throws IOException;
    
    void release();
    
    void seek(final long p0, final long p1);
    
    boolean sniff(final MediaInput p0) throws EOFException;
}
