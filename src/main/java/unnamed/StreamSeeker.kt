package unnamed

import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

/**
 * Seeks within a bitstream while its pages are read.
 */
interface StreamSeeker {
    /** Reads towards a pending seek; returns the position to read from next, or -1 when none. */
    fun read(input: ExtractorInput): Long

    /** The seek map of the stream. */
    fun timeout(): SeekMap

    fun skip(byteCount: Long)
}
