/*
 * Contract for a format reader: it is given an output sink, sniffs whether input fits, reads step
 * by step with a position holder, and can seek and be released.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface Extractor {
    void init(final ExtractorSink output);
    
    int read(final ExtractorSource input, final ReadPosition position) throws IOException;
    
    void seek(final long position, final long timeUs);
    
    boolean sniff(final ExtractorSource input) throws EOFException;
    
    void release();
    
    default Extractor getUnwrappedExtractor() {
        return this;
    }
    
    /**
     * By default reports no sniff failures, returning the shared empty list.
     */
    default List getSniffFailures() {
        final ListCursor emptyCursor = ImmutableLists.EMPTY_CURSOR;
        return ArrayBackedList.EMPTY;
    }
}
