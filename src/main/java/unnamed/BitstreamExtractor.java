/*
 * Extractor that identifies which of three reader types a stream's first page holds, then drives
 * that reader through a state machine to emit a format, a seek map and timed samples on one track.
 * sniff and read both call detectBitstream, which peeks a page header and up to eight body bytes
 * and assigns reader. On each call read advances by reader.state: 0 parses header packets, 1 skips
 * to the payload, 2 handles seek positions and sample packets, and 3 reports end of input. seek
 * resets the page parser and either restarts the reader or hands a target granule to its seeker.
 * init must run before read, because read dereferences output.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public final class BitstreamExtractor implements Extractor {
    public ExtractorOutput output;
    public BitstreamReader reader;
    public boolean outputInitialized;
    @Override
    public final void seek(long position, long timeUs) {
        // Before a reader has been detected there is nothing to reset, so seek does nothing.
        BitstreamReader bitstreamReader = reader;
        if (bitstreamReader != null) {
            PacketReader pageReader = (PacketReader) bitstreamReader.packetReader;
            ((PageHeader) pageReader.pageHeader).type = 0;
            ((PageHeader) pageReader.pageHeader).granulePosition = 0L;
            ((PageHeader) pageReader.pageHeader).pageSegmentCount = 0;
            ((PageHeader) pageReader.pageHeader).headerSize = 0;
            ((PageHeader) pageReader.pageHeader).bodySize = 0;
            // The page header fields and the packet buffer are cleared because input resumes at a
            // new position and any partly parsed page is no longer valid.
            TokenBuffer scratch = (TokenBuffer) pageReader.packet;
            scratch.reset(0);
            PacketReader pageReader2 = (PacketReader) bitstreamReader.packetReader;
            // Segment index -1 with populated false makes the next readPacket begin from a fresh
            // page header.
            pageReader2.currentSegmentIndex = -1;
            pageReader2.populated = false;
            // A seek to 0 restarts the reader, and reset receives true only while no seek map has
            // been published yet.
            if (position == 0) {
                bitstreamReader.reset(!bitstreamReader.seekMapSet);
            } else if (bitstreamReader.state != 0) {
                long sampleRate = bitstreamReader.sampleRate;
                // Converts microseconds to granules at the sample rate; at 48000 and timeUs
                // 2,500,000 the target is 48000 * 2,500,000 / 1,000,000 = 120,000.
                bitstreamReader.targetGranule = (sampleRate * timeUs) / 1000000L;
                ByteSource2 timestampSeeker = (ByteSource2) bitstreamReader.seeker;
                long granule = bitstreamReader.targetGranule;
                String info = ExoUtil.INFO;
                // The seeker gets the target, and state 2 resumes sample reading; read drops
                // packets that end before targetGranule.
                timestampSeeker.skip(granule);
                bitstreamReader.state = 2;
            }
        }
    }
    @Override
    public final boolean sniff(ExtractorInput input) throws EOFException {
        // A ParserException during detection means the stream is not recognised, so it becomes
        // false; EOFException still propagates.
        try {
            return detectBitstream(input);
        } catch (ParserException e) {
            return false;
        }
    }
    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws EOFException, ParserException {
        ExtractorOutput extractorOutput = this.output;
        // getClass() is a null check: init must have set output before the first read.
        extractorOutput.getClass();
        // Detection runs here too when this instance has no reader, for example when sniff was not
        // called on it.
        if (reader == null) {
            if (!detectBitstream(input)) {
                throw ParserException.create(null, "Failed to determine bitstream type");
            }
            // Detection only peeks, so the peek position is rewound and the reader starts from the
            // first byte.
            input.resetPeekPosition();
        }
        // Track 0 of type 1 is created once and endTracks declares it the only track; the reader
        // gets both outputs and a full reset before any packet is parsed.
        if (!outputInitialized) {
            TrackOutput trackOutput = extractorOutput.track(0, 1);
            output.endTracks();
            BitstreamReader target = reader;
            target.output = output;
            target.trackOutput = trackOutput;
            target.reset(true);
            outputInitialized = true;
        }
        BitstreamReader bitstreamReader = reader;
        PacketReader pageReader = (PacketReader) bitstreamReader.packetReader;
        ((TrackOutput) bitstreamReader.trackOutput).getClass();
        String info = ExoUtil.INFO;
        int internalState = bitstreamReader.state;
        // State 0: packets are read as headers until readHeaders returns false, meaning setup is
        // complete.
        if (internalState == 0) {
            while (true) {
                boolean doSniff = pageReader.readPacket(input);
                PageHeader header = (PageHeader) pageReader.pageHeader;
                TokenBuffer scratch = (TokenBuffer) pageReader.packet;
                // Input ended before the headers were complete, so the state becomes 3 and -1
                // reports end of input.
                if (!doSniff) {
                    bitstreamReader.state = 3;
                    return -1;
                }
                long position = input.getPosition();
                long startPosition = bitstreamReader.payloadStartPosition;
                // Bytes consumed since the payload start; a positive value left here tells state 2
                // that a packet is already buffered and must be handled before another is read.
                bitstreamReader.lengthOfReadPacket = position - startPosition;
                boolean processHeader = bitstreamReader.readHeaders(scratch, startPosition, (SetupData) bitstreamReader.setupData);
                // True means more headers follow, so the payload start moves past this packet.
                if (processHeader) {
                    long position2 = input.getPosition();
                    bitstreamReader.payloadStartPosition = position2;
                } else {
                    // Headers are complete: the sample rate comes from the setup format, and
                    // formatSet ensures the format reaches the track only once, even when headers
                    // are parsed again after a seek to 0.
                    androidx.media3.common.b format = (androidx.media3.common.b) ((SetupData) bitstreamReader.setupData).format;
                    bitstreamReader.sampleRate = format.H;
                    if (!bitstreamReader.formatSet) {
                        ((TrackOutput) bitstreamReader.trackOutput).format(format);
                        bitstreamReader.formatSet = true;
                    }
                    // Seeker choice: the one from the setup data if present, else a
                    // TabIndicatorHelper when the input length is unknown (-1), else a
                    // BitstreamSeeker built from the payload start, input length, last page size
                    // and granule, and the end-of-stream bit (type & 4).
                    Seeker seeker = (Seeker) ((SetupData) bitstreamReader.setupData).seeker;
                    if (seeker != null) {
                        bitstreamReader.seeker = seeker;
                    } else if (input.getLength() == -1) {
                        bitstreamReader.seeker = new TabIndicatorHelper(5);
                    } else {
                        long j = bitstreamReader.payloadStartPosition;
                        long length = input.getLength();
                        boolean endOfStream = (header.type & 4) != 0;
                        int i = header.headerSize + header.bodySize;
                        long granulePosition = header.granulePosition;
                        bitstreamReader.seeker = new BitstreamSeeker(bitstreamReader, j, length, i, granulePosition, endOfStream, (byte) 0);
                    }
                    bitstreamReader.state = 2;
                    // The packet buffer is grown to at least 65025 bytes with its limit kept;
                    // returning 0 asks the caller to call read again.
                    byte[] bArr = scratch.data;
                    if (bArr.length != 65025) {
                        scratch.replaceData(scratch.limit, Arrays.copyOf(bArr, Math.max(65025, scratch.limit)));
                        return 0;
                    }
                    return 0;
                }
            }
        } else if (internalState == 1) {
            // State 1 skips payloadStartPosition bytes, narrowed to int, and then moves to sample
            // reading.
            int i2 = (int) bitstreamReader.payloadStartPosition;
            input.skipFully(i2);
            bitstreamReader.state = 2;
            return 0;
        } else if (internalState != 2) {
            if (internalState == 3) {
                return -1;
            }
            // States outside 0 to 3 are not expected here.
            Checks.unreachable();
            return 0;
        } else {
            // A result of 0 or more is a byte position to seek to (return 1 asks the caller to
            // reposition), -1 means continue, and values below -1 encode a granule: -5 gives -(-5
            // + 2) = 3.
            long read = ((ByteSource2) bitstreamReader.seeker).read(input);
            if (read >= 0) {
                seekPosition.position = read;
                return 1;
            }
            if (read < -1) {
                long j3 = -(read + 2);
                bitstreamReader.onSeekEnd(j3);
            }
            // The seek map comes from the seeker's timeout() and is published, together with the
            // track duration, only once.
            if (!bitstreamReader.seekMapSet) {
                SeekMap unseekable = ((ByteSource2) bitstreamReader.seeker).timeout();
                unseekable.getClass();
                ((ExtractorOutput) bitstreamReader.output).seekMap(unseekable);
                ((TrackOutput) bitstreamReader.trackOutput).setDurationUs(unseekable.getDurationUs());
                bitstreamReader.seekMapSet = true;
            }
            // With a positive lengthOfReadPacket the packet left over from header parsing is used
            // instead of reading a new one; otherwise end of input moves to state 3.
            if (bitstreamReader.lengthOfReadPacket <= 0L && !pageReader.readPacket(input)) {
                bitstreamReader.state = 3;
                return -1;
            }
            bitstreamReader.lengthOfReadPacket = 0L;
            TokenBuffer buffer = (TokenBuffer) pageReader.packet;
            // preparePayload yields the packet's granule count; a negative value skips output.
            long granules = bitstreamReader.preparePayload(buffer);
            if (granules >= 0) {
                long currentGranule = bitstreamReader.currentGranule;
                long j5 = bitstreamReader.targetGranule;
                // A packet is written only once it reaches targetGranule, and the target then
                // drops to -1 so every later packet passes; with currentGranule 1000, granules 960
                // and target 1500, 1960 >= 1500 so it is written.
                if (currentGranule + granules >= j5) {
                    // The timestamp is taken from the packet's first granule; granule 1000 at
                    // 48000 Hz gives 1,000,000,000 / 48000 = 20833 us after integer division.
                    long timeUs2 = (currentGranule * 1000000L) / bitstreamReader.sampleRate;
                    ((TrackOutput) bitstreamReader.trackOutput).sampleData(buffer.limit, buffer);
                    ((TrackOutput) bitstreamReader.trackOutput).sampleMetadata(timeUs2, 1, buffer.limit, 0, null);
                    bitstreamReader.targetGranule = -1L;
                }
            }
            bitstreamReader.currentGranule += granules;
            return 0;
        }
    }
    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
    }
    /**
     * Peeks without consuming input and leaves reader unchanged when it returns false.
     */
    public final boolean detectBitstream(ExtractorInput input) throws EOFException, ParserException {
        boolean success;
        PageHeader header = new PageHeader(1);
        // The first page must parse and have type bit 2 set, or no reader is chosen.
        success = header.populate(input, true) && (header.type & 2) == 2;
        if (!success) {
            return false;
        }
        // At most 8 body bytes are peeked, so a short body limits the checks; a 4-byte body
        // already fails the 5-byte test below.
        int min = Math.min(header.bodySize, 8);
        TokenBuffer scratch = new TokenBuffer(min);
        byte[] data = scratch.data;
        input.peekFully(0, data, min);
        scratch.setPosition(0);
        // The first test needs at least 5 bytes: a byte of 127 followed by the given 32-bit value
        // selects FlacReader.
        if (scratch.bytesLeft() >= 5 && scratch.readUnsignedByte() == 127 && scratch.readUnsignedInt() == 1179402563L) {
            reader = new FlacReader(1);
            return true;
        }
        scratch.setPosition(0);
        success = false;
        // Exceptions from verifyHeader are swallowed so a malformed candidate falls through to the
        // next test.
        try {
            success = StreamUtils.verifyHeader(1, scratch, true);
        } catch (ParserException e) {
        }
        if (success) {
            reader = new WavReader(1);
            return true;
        }
        // Each test starts again at position 0 because the previous test consumed bytes.
        scratch.setPosition(0);
        success = Mp3Reader.startsWith(scratch, Mp3Reader.SIGNATURE);
        if (!success) {
            return false;
        }
        reader = new Mp3Reader(1);
        return true;
    }
    @Override
    public final void release() {
    }
}
