/*
 * Text subtitle decoder built on a pool of two input and two output buffers. For each input, the
 * bytes up to the buffer limit go to a TextParser, and the parsed cue set, sample time and
 * subsample offset are written into the paired output buffer. A TextDecodeException from the
 * parser is returned as the result instead of being thrown, and null means success.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferedDecoder extends PooledDecoder implements TextDecoder {
    public final TextParser decoder;
    
    public BufferedDecoder(final TextParser decoder) {
        super(new TextInputBuffer[2], new TextOutputBuffer[2]);
        final int inputCount = this.availableInputCount;
        final InputBuffer[] inputBuffers = this.availableInputBuffers;
        // Requires every input buffer to be available at construction, so the loop below prepares
        // the whole pool.
        AmplificationUtils.checkState(inputCount == inputBuffers.length);
        for (final InputBuffer inputBuffer : inputBuffers) {
            inputBuffer.ensureSpace(1024);
        }
        this.decoder = decoder;
    }
    
    /**
     * Position updates are ignored; parser state is cleared only through the reset flag passed to
     * decode.
     */
    @Override
    public final void setPositionUs(final long n) {
    }
    
    @Override
    public final InputBuffer createInputBuffer() {
        return new TextInputBuffer(1);
    }
    
    @Override
    public final PoolItem createOutputBuffer() {
        return new TextOutputBuffer(this);
    }
    
    @Override
    public final AppException createUnexpectedDecodeException(final Throwable t) {
        return new TextDecodeException("Unexpected decode error", t);
    }
    
    @Override
    public final AppException decode(final InputBuffer inputBuffer, final PoolItem lvItem, final boolean b) {
        final TextInputBuffer textInputBuffer = (TextInputBuffer)inputBuffer;
        final TextOutputBuffer textOutputBuffer = (TextOutputBuffer)lvItem;
        try {
            final ByteBuffer data = textInputBuffer.data;
            data.getClass();
            final byte[] array = data.array();
            final int limit = data.limit();
            final TextParser decoder = this.decoder;
            // When the flag is set, the parser is reset before this sample so no earlier state
            // carries over.
            if (b) {
                decoder.reset();
            }
            // Parses from offset 0 to the limit, so only bytes written into the buffer are read,
            // not the array's full capacity.
            final CueSet parsed = decoder.parse(0, array, limit);
            final long timeUs = textInputBuffer.timeUs;
            final long offsetUs = textInputBuffer.subsampleOffsetUs;
            textOutputBuffer.timeUs = timeUs;
            textOutputBuffer.cues = parsed;
            // Long.MAX_VALUE means no subsample offset, and the sample time is used instead; for
            // example, timeUs 5,000,000 with offset MAX_VALUE gives subsampleOffsetUs 5,000,000.
            if (offsetUs != Long.MAX_VALUE) {
                textOutputBuffer.subsampleOffsetUs = offsetUs;
            }
            else {
                textOutputBuffer.subsampleOffsetUs = timeUs;
            }
            textOutputBuffer.skipped = false;
            return null;
        }
        catch (final TextDecodeException exception) {
            return exception;
        }
    }
}
