/*
 * Buffers an entire subtitle input in memory, parses it in one pass with a SubtitleParser, and
 * writes cues as samples on track 0. The state field orders the calls: init once from created,
 * then read until it returns -1, with seek allowed between reads and release ending use. Once
 * parsing is done, cues is sorted and cueTimesUs mirrors its times. A later seek moves to the
 * seeking state, where read skips the rest of the input and outputs the stored cues from the seek
 * point on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class SubtitleExtractor implements Extractor {

    private static final int STATE_CREATED = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_EXTRACTING = 2;
    private static final int STATE_SEEKING = 3;
    private static final int STATE_FINISHED = 4;
    private static final int STATE_RELEASED = 5;

    private static final long TIME_UNSET = -9223372036854775807L;

    /** Buffer size used when the input length is unknown. */
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    public final SubtitleParser subtitleParser;
    public final ParsableByteArray sampleBuffer;
    /**
     * Sorted after parsing and read by index when replaying; outputCue treats its entries as
     * CueSample.
     */
    public final ArrayList cues;
    public final androidx.media3.common.b format;

    public TrackOutput trackOutput;

    public int state;

    public byte[] subtitleData;
    public int dataSize;

    /**
     * Times of the sorted cues at matching indexes, searched to find where a replay after a seek
     * begins.
     */
    public long[] cueTimesUs;
    public long seekTimeUs;

    /**
     * Creates a new instance.
     *
     * @param subtitleParser A parser for the subtitle format.
     * @param format The format of the subtitle track, or null if it is not known.
     */
    public SubtitleExtractor(SubtitleParser subtitleParser, androidx.media3.common.b format) {
        this.subtitleParser = subtitleParser;
        subtitleData = ClampUtilAlt.EMPTY_BYTE_ARRAY;
        sampleBuffer = new ParsableByteArray();
        if (format != null) {
            // The track carries the parsed cues; the original sample MIME type becomes the codecs.
            FormatBuilder builder = format.a();
            builder.sampleMimeType = "application/x-media3-cues";
            builder.codecs = format.o;
            builder.cueReplacementBehavior = subtitleParser.getCueReplacementBehavior();
            this.format = builder.build();
        } else {
            this.format = null;
        }
        cues = new ArrayList<>();
        state = STATE_CREATED;
        cueTimesUs = ClampUtilAlt.EMPTY_LONG_ARRAY;
        seekTimeUs = TIME_UNSET;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        // Accepts any input without reading it, so choosing this extractor rests on the caller
        // already knowing the format.
        return true;
    }

    @Override
    public void init(ExtractorOutput output) {
        Assertions.checkState(state == STATE_CREATED);
        trackOutput = output.track(0, 3);

        // Without a known format, nothing is published here: no track format, no end of tracks and
        // no seek map.
        if (format != null) {
            trackOutput.setFormat(format);
            output.endTracks();
            // The one seek point pairs time 0 with byte 0, and the duration is unset.
            output.seekMap(
                    new IndexSeekMap(
                            new long[] {0L},
                            new long[] {0L},
                            TIME_UNSET));
        }
        state = STATE_INITIALIZED;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws ParserException {
        Assertions.checkState(
                state != STATE_CREATED && state != STATE_RELEASED);
        if (state == STATE_INITIALIZED) {
            // Sized from the input length when it is known, otherwise 1024 bytes; a larger buffer
            // from earlier is kept.
            int subtitleDataBufferSize =
                    input.getLength() != -1L
                            ? Ints.checkedCast(input.getLength())
                            : DEFAULT_BUFFER_SIZE;
            if (subtitleDataBufferSize > subtitleData.length) {
                subtitleData = new byte[subtitleDataBufferSize];
            }
            dataSize = 0;
            state = STATE_EXTRACTING;
        }

        if (state == STATE_EXTRACTING) {
            // A full buffer grows by 1024 bytes before the read, so an input of unknown length
            // grows 1024 → 2048 → 3072 for a 2,500-byte stream.
            if (subtitleData.length == dataSize) {
                subtitleData = Arrays.copyOf(subtitleData, subtitleData.length + DEFAULT_BUFFER_SIZE);
            }
            int bytesRead = input.read(subtitleData, dataSize, subtitleData.length - dataSize);
            if (bytesRead != -1) {
                dataSize += bytesRead;
            }
            long inputLength = input.getLength();
            // Parsing starts once the known length is reached or the input reports its end with
            // -1; until then read returns 0 and is called again.
            if ((inputLength != -1L && dataSize == inputLength) || bytesRead == -1) {
                try {
                    // A pending seek time goes to the parser through OutputOptions; when there is
                    // none, ALL_CUES is used.
                    OutputOptions outputOptions =
                            seekTimeUs != TIME_UNSET
                                    ? new OutputOptions(seekTimeUs, true)
                                    : OutputOptions.ALL_CUES;
                    subtitleParser.parse(
                            subtitleData,
                            0,
                            dataSize,
                            outputOptions,
                            new ActionAdapter2(this, 25));
                    Collections.sort(cues);
                    cueTimesUs = new long[cues.size()];
                    for (int i = 0; i < cues.size(); i++) {
                        cueTimesUs[i] = ((CueSample) cues.get(i)).timeUs;
                    }
                    subtitleData = ClampUtilAlt.EMPTY_BYTE_ARRAY;
                } catch (RuntimeException e) {
                    // Any runtime failure in parsing or sorting becomes a ParserException, and
                    // state stays at extracting.
                    throw ParserException.create(e, "SubtitleParser failed.");
                }
                state = STATE_FINISHED;
            }
        }

        if (state == STATE_SEEKING) {
            // Skips what is left of the input one chunk per call until skip reports -1, then
            // replays.
            int skipLength =
                    input.getLength() != -1L
                            ? Ints.checkedCast(input.getLength())
                            : DEFAULT_BUFFER_SIZE;
            if (input.skip(skipLength) == -1) {
                // Replay starts at the index that binarySearchFloor returns for seekTimeUs in
                // cueTimesUs, or at 0 when there is no seek time, and runs to the last cue.
                int outputIndex =
                        seekTimeUs == TIME_UNSET
                                ? 0
                                : ClampUtilAlt.binarySearchFloor(cueTimesUs, seekTimeUs, true);
                while (outputIndex < cues.size()) {
                    outputCue((CueSample) cues.get(outputIndex));
                    outputIndex++;
                }
                state = STATE_FINISHED;
            }
        }

        // -1 signals the end of input; 0 asks the caller to call read again.
        return state == STATE_FINISHED ? -1 : 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        Assertions.checkState(state != STATE_CREATED && state != STATE_RELEASED);
        // A seek during extraction restarts buffering from the start; a seek after finishing makes
        // the next read replay stored cues.
        seekTimeUs = timeUs;

        if (state == STATE_EXTRACTING) {
            state = STATE_INITIALIZED;
        }
        if (state == STATE_FINISHED) {
            state = STATE_SEEKING;
        }
    }

    @Override
    public void release() {
        if (state == STATE_RELEASED) {
            return;
        }
        subtitleParser.reset();
        state = STATE_RELEASED;
    }

    public void outputCue(CueSample cue) {
        Objects.requireNonNull(trackOutput);
        byte[] serializedSampleData = cue.data;
        int sampleSize = serializedSampleData.length;
        // The one sampleBuffer is reset to each cue's bytes before sampleData reads it, and the
        // sample is written at cue.timeUs with flags value 1 and offset 0.
        sampleBuffer.reset(serializedSampleData.length, serializedSampleData);
        trackOutput.sampleData(sampleSize, sampleBuffer);
        trackOutput.sampleMetadata(
                cue.timeUs,
                1,
                sampleSize,
                0,
                null);
    }
}
