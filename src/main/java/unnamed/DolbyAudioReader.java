/*
 * Finds sync frames in an audio byte stream, parses each frame header to learn the format and
 * frame size, and forwards the whole frame to an output track with a timestamp. createTracks must
 * run before consume, because consume checks that output is set. consume drives a three-state
 * machine: state 0 scans for the two-byte sync word, state 1 fills a fixed-size header into
 * scratch, whose array bitArray also reads, and state 2 copies the rest of the frame.
 * packetStarted supplies timestamps, and each completed frame advances timeUs by that frame's
 * duration, so frames inside one packet get increasing times.
 */
package unnamed;

// Variant 0 reads AC-3/E-AC-3 sync frames (128-byte header buffer),
// any other variant reads AC-4 sync frames (16-byte header buffer).
public final class DolbyAudioReader implements StreamReader {
    /**
     * Bit view over the same byte array as scratch, so header bytes copied into scratch can be
     * read bit by bit without a copy.
     */
    public final BitReader bitArray;
    /**
     * Bytes of the current header (state 1) or frame (state 2) already handled, counting the two
     * sync bytes; it lets a header or frame split across consume calls resume where it stopped.
     */
    public int bytesRead;
    /**
     * Track output set by createTracks; consume requires it to be non-null.
     */
    public Cell output;
    /**
     * True when the last byte scanned in state 0 was a first sync byte, so a sync pair split
     * across two consume calls is still found.
     */
    public boolean foundSync;
    /**
     * Constructor string; it is written into the track format's language field.
     */
    public final String formatId;
    public int frameSize;
    /**
     * Id taken from the write context in createTracks; it is written into the track format's id
     * field.
     */
    public String language;
    /**
     * Last format sent to output, compared against each new header so a format is only re-sent
     * when something changed.
     */
    public MediaSourceKey format;
    public final Message2 scratch;
    /**
     * 0 means searching for sync, 1 reading the header, 2 copying the frame body.
     */
    public int state;
    /**
     * Timestamp in microseconds for the next frame; -9223372036854775807 marks it unknown, and
     * while it is unknown frames are still passed on but without sample metadata.
     */
    public long timeUs;
    /**
     * Duration of one frame in microseconds, derived from the header's sample count and the
     * format's sample rate.
     */
    public long sampleDurationUs;
    public final int variant;

    /**
     * Both buffers are created here and never replaced; scratch and bitArray wrap the same array,
     * so bytes written through one are visible to the other.
     */
    public DolbyAudioReader(String str, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                {
                    byte[] data;
                    this.bitArray = new BitReader(data = new byte[16], 16, 2, (byte) 0);
                    this.scratch = new Message2(data);
                    this.state = 0;
                    this.bytesRead = 0;
                    this.foundSync = false;
                    // Starts unknown, so no sample metadata is written until packetStarted gives a
                    // real time.
                    this.timeUs = -9223372036854775807L;
                    this.formatId = str;
                    return;
                }
            default:
                {
                    byte[] data;
                    this.bitArray = new BitReader(data = new byte[128], 128, 2, (byte) 0);
                    this.scratch = new Message2(data);
                    this.state = 0;
                    // bytesRead and foundSync keep Java's default values of 0 and false in this
                    // branch.
                    this.timeUs = -9223372036854775807L;
                    this.formatId = str;
                    return;
                }
        }
    }

    private final void discardPending() {
    }

    private final void discardBuffer() {
    }

    /**
     * Both variants go back to sync search and forget the timestamp, dropping any partly read
     * header or frame; format and frameSize are kept and overwritten by the next header.
     */
    @Override
    public final void seek() {
        switch (this.variant) {
            case 0:
                this.state = 0;
                this.bytesRead = 0;
                this.foundSync = false;
                this.timeUs = -9223372036854775807L;
                return;
            default:
                this.state = 0;
                this.bytesRead = 0;
                this.foundSync = false;
                this.timeUs = -9223372036854775807L;
                return;
        }
    }

    @Override
    public final void consume(Message2 message2) {
        switch (this.variant) {
            case 0:
                // Fails here if createTracks has not run yet.
                StateCollector.checkNotNull(this.output);
                // Runs until the message is drained; each state consumes bytes and may switch
                // state, and an unfinished header or frame carries over to the next call through
                // bytesRead.
                while (message2.bytesLeft() > 0) {
                    int currentState = this.state;
                    if (currentState != 0) {
                        if (currentState != 1) {
                            if (currentState != 2) {
                                continue;
                            }
                            // Copies at most the rest of the frame, so bytes of the next frame
                            // stay in message2; e.g. frameSize 1792, bytesRead 128 and 4000 bytes
                            // left copies 1664.
                            int bytesToRead = Math.min(message2.bytesLeft(), this.frameSize - this.bytesRead);
                            this.output.sampleData(bytesToRead, message2);
                            this.bytesRead += bytesToRead;
                            if (this.bytesRead == this.frameSize) {
                                long sampleTimeUs = this.timeUs;
                                if (sampleTimeUs != -9223372036854775807L) {
                                    // Flag 1 marks each frame as a sync sample; the size is the
                                    // whole frame, header included.
                                    this.output.sampleMetadata(sampleTimeUs, 1, this.frameSize, 0, null);
                                    this.timeUs += this.sampleDurationUs;
                                }
                                // Back to sync search; bytesRead is reset only when the next sync
                                // word is found.
                                this.state = 0;
                            }
                            continue;
                        }
                        byte[] headerData = this.scratch.data;
                        // Appends after the bytes already in the buffer, so the header continues
                        // from index 2, right after the sync word, and can span several calls.
                        int bytesToRead = Math.min(message2.bytesLeft(), 128 - this.bytesRead);
                        message2.readBytes(this.bytesRead, headerData, bytesToRead);
                        this.bytesRead += bytesToRead;
                        if (this.bytesRead == 128) {
                            BitReader bits = this.bitArray;
                            bits.setPosition(0);
                            int[] channelCounts = Ac3Tables.channelCounts;
                            int[] sampleRates = Ac3Tables.sampleRates;
                            // Remembers the starting bit so the reader can peek ahead and come
                            // back.
                            int initialPosition = bits.byteOffset * 8 + bits.bitOffset;
                            bits.skipBits(40);
                            // Peeks at the 5-bit bitstream id 40 bits into the header; values
                            // above 10 choose the E-AC-3 layout, others the AC-3 layout.
                            boolean isEac3 = bits.readBits(5) > 10;
                            bits.setPosition(initialPosition);
                            int frameBytes;
                            int sampleRate;
                            int sampleCount;
                            int channelCount;
                            String mimeType;
                            if (isEac3) {
                                // Skips the 16-bit sync word.
                                bits.skipBits(16);
                                int streamTypeCode = bits.readBits(2);
                                int streamType;
                                // Stream type codes 0 to 2 are kept; code 3 becomes -1 so none of
                                // the type-specific branches below apply.
                                if (streamTypeCode == 0) {
                                    streamType = 0;
                                } else if (streamTypeCode == 1) {
                                    streamType = 1;
                                } else if (streamTypeCode == 2) {
                                    streamType = 2;
                                } else {
                                    streamType = -1;
                                }
                                bits.skipBits(3);
                                // The field counts 16-bit words minus one; e.g. 767 gives (767 +
                                // 1) * 2 = 1536 bytes.
                                frameBytes = (bits.readBits(11) + 1) * 2;
                                int fscod = bits.readBits(2);
                                int audioBlocks;
                                int numblkscod;
                                // Rate code 3 means the next 2 bits pick a reduced rate, and the
                                // frame then always has 6 blocks, with numblkscod treated as 3.
                                if (fscod == 3) {
                                    sampleRate = Ac3Tables.reducedSampleRates[bits.readBits(2)];
                                    numblkscod = 3;
                                    audioBlocks = 6;
                                } else {
                                    numblkscod = bits.readBits(2);
                                    audioBlocks = Ac3Tables.blocksPerSyncframe[numblkscod];
                                    sampleRate = sampleRates[fscod];
                                }
                                // Each block holds 256 samples, so 6 blocks give 1536 samples per
                                // frame.
                                sampleCount = audioBlocks * 256;
                                int acmod = bits.readBits(3);
                                int lfeon = bits.readBit() ? 1 : 0;
                                // Channel-mode table entry plus one when the low-frequency channel
                                // bit is set.
                                channelCount = channelCounts[acmod] + lfeon;
                                // Skips the bitstream id and dialogue normalisation, 5 bits each.
                                bits.skipBits(10);
                                // The rest of the header is walked only to reach the extension
                                // fields at its end; each optional field is skipped when its flag
                                // bit is set, and the reads must follow the header layout exactly,
                                // or the final MIME test reads the wrong bits.
                                if (bits.readBit()) {
                                    bits.skipBits(8);
                                }
                                // Channel mode 0 carries a second dialogue normalisation and an
                                // optional compression byte.
                                if (acmod == 0) {
                                    bits.skipBits(5);
                                    if (bits.readBit()) {
                                        bits.skipBits(8);
                                    }
                                }
                                // Dependent streams (type 1) may carry a 16-bit channel map.
                                if (streamType == 1 && bits.readBit()) {
                                    bits.skipBits(16);
                                }
                                if (bits.readBit()) {
                                    if (acmod > 2) {
                                        bits.skipBits(2);
                                    }
                                    if ((acmod & 1) != 0 && acmod > 2) {
                                        bits.skipBits(6);
                                    }
                                    if ((acmod & 4) != 0) {
                                        bits.skipBits(6);
                                    }
                                    if (lfeon != 0 && bits.readBit()) {
                                        bits.skipBits(5);
                                    }
                                    // These mixing fields exist only in independent streams (type
                                    // 0).
                                    if (streamType == 0) {
                                        if (bits.readBit()) {
                                            bits.skipBits(6);
                                        }
                                        if (acmod == 0 && bits.readBit()) {
                                            bits.skipBits(6);
                                        }
                                        if (bits.readBit()) {
                                            bits.skipBits(6);
                                        }
                                        // Mix level types 1 and 2 have fixed sizes of 5 and 12
                                        // bits; type 3 starts with a length field and has optional
                                        // parts.
                                        int mixLevelType = bits.readBits(2);
                                        if (mixLevelType == 1) {
                                            bits.skipBits(5);
                                        } else if (mixLevelType == 2) {
                                            bits.skipBits(12);
                                        } else if (mixLevelType == 3) {
                                            int mixdefLength = bits.readBits(5);
                                            if (bits.readBit()) {
                                                bits.skipBits(5);
                                                if (bits.readBit()) {
                                                    bits.skipBits(4);
                                                }
                                                if (bits.readBit()) {
                                                    bits.skipBits(4);
                                                }
                                                if (bits.readBit()) {
                                                    bits.skipBits(4);
                                                }
                                                if (bits.readBit()) {
                                                    bits.skipBits(4);
                                                }
                                                if (bits.readBit()) {
                                                    bits.skipBits(4);
                                                }
                                                if (bits.readBit()) {
                                                    bits.skipBits(4);
                                                }
                                                if (bits.readBit()) {
                                                    bits.skipBits(4);
                                                }
                                                if (bits.readBit()) {
                                                    if (bits.readBit()) {
                                                        bits.skipBits(4);
                                                    }
                                                    if (bits.readBit()) {
                                                        bits.skipBits(4);
                                                    }
                                                }
                                            }
                                            if (bits.readBit()) {
                                                bits.skipBits(5);
                                                if (bits.readBit()) {
                                                    bits.skipBits(7);
                                                    if (bits.readBit()) {
                                                        bits.skipBits(8);
                                                    }
                                                }
                                            }
                                            // Skips the rest of the mixing definition, sized as
                                            // length plus 2 bytes, e.g. length 3 skips 40 bits,
                                            // then moves to the next byte boundary.
                                            bits.skipBits((mixdefLength + 2) * 8);
                                            bits.byteAlign();
                                        }
                                        // Pan fields appear only for channel modes 0 and 1, with a
                                        // second one for mode 0.
                                        if (acmod < 2) {
                                            if (bits.readBit()) {
                                                bits.skipBits(14);
                                            }
                                            if (acmod == 0 && bits.readBit()) {
                                                bits.skipBits(14);
                                            }
                                        }
                                        // One 5-bit field when numblkscod is 0, otherwise an
                                        // optional 5-bit field for each block.
                                        if (bits.readBit()) {
                                            if (numblkscod == 0) {
                                                bits.skipBits(5);
                                            } else {
                                                for (int block = 0; block < audioBlocks; block++) {
                                                    if (bits.readBit()) {
                                                        bits.skipBits(5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Optional informational block; its size depends on channel mode
                                // and sample rate code.
                                if (bits.readBit()) {
                                    bits.skipBits(5);
                                    if (acmod == 2) {
                                        bits.skipBits(4);
                                    }
                                    if (acmod >= 6) {
                                        bits.skipBits(2);
                                    }
                                    if (bits.readBit()) {
                                        bits.skipBits(8);
                                    }
                                    if (acmod == 0 && bits.readBit()) {
                                        bits.skipBits(8);
                                    }
                                    if (fscod < 3) {
                                        bits.skipBit();
                                    }
                                }
                                // Independent streams with fewer than 6 blocks carry one
                                // conversion-sync bit.
                                if (streamType == 0 && numblkscod != 3) {
                                    bits.skipBit();
                                }
                                // Type 2 streams carry a block-start field, always present with 6
                                // blocks and otherwise only when its flag is set.
                                if (streamType == 2 && (numblkscod == 3 || bits.readBit())) {
                                    bits.skipBits(6);
                                }
                                // When the extra bitstream info flag is set and its next 6-bit and
                                // 8-bit fields both equal 1, the stream is reported as
                                // audio/eac3-joc.
                                if (bits.readBit() && bits.readBits(6) == 1 && bits.readBits(8) == 1) {
                                    mimeType = "audio/eac3-joc";
                                } else {
                                    mimeType = "audio/eac3";
                                }
                            } else {
                                // Skips the 16-bit sync word and the 16-bit CRC.
                                bits.skipBits(32);
                                int fscod = bits.readBits(2);
                                // Rate code 3 has no sample rate here, so the MIME type becomes
                                // null and the sample rate -1 below.
                                mimeType = fscod == 3 ? null : "audio/ac3";
                                frameBytes = Ac3Tables.syncframeSize(fscod, bits.readBits(6));
                                // Skips the 5-bit bitstream id and 3-bit mode.
                                bits.skipBits(8);
                                int acmod = bits.readBits(3);
                                // Optional 2-bit fields depend on channel mode: one when the mode
                                // is odd and not 1, one when bit 4 is set, and one for mode 2.
                                if ((acmod & 1) != 0 && acmod != 1) {
                                    bits.skipBits(2);
                                }
                                if ((acmod & 4) != 0) {
                                    bits.skipBits(2);
                                }
                                if (acmod == 2) {
                                    bits.skipBits(2);
                                }
                                sampleRate = fscod < 3 ? sampleRates[fscod] : -1;
                                int lfeon = bits.readBit() ? 1 : 0;
                                channelCount = channelCounts[acmod] + lfeon;
                                // AC-3 frames always hold 1536 samples.
                                sampleCount = 1536;
                            }
                            // A new format is sent only when channel count, sample rate or MIME
                            // type differ from the last one, so repeated identical headers do not
                            // re-announce the track.
                            MediaSourceKey currentFormat = this.format;
                            if (currentFormat == null || channelCount != currentFormat.channelCount
                                    || sampleRate != currentFormat.sampleRate
                                    || !Constants4.areEqual(mimeType, currentFormat.sampleMimeType)) {
                                TrackFormat trackFormat = new TrackFormat();
                                trackFormat.id = this.language;
                                trackFormat.sampleMimeType = mimeType;
                                trackFormat.channelCount = channelCount;
                                trackFormat.sampleRate = sampleRate;
                                trackFormat.language = this.formatId;
                                MediaSourceKey newFormat = this.format = new MediaSourceKey(trackFormat);
                                this.output.format(newFormat);
                            }
                            this.frameSize = frameBytes;
                            // E.g. 1536 samples at 48000 Hz gives 32000 microseconds; it uses the
                            // stored format, whose rate matches this header after the check above.
                            this.sampleDurationUs = sampleCount * 1000000L / this.format.sampleRate;
                            this.scratch.setPosition(0);
                            // Sends the 128 buffered header bytes as the start of the frame;
                            // bytesRead stays 128, so state 2 copies only frameSize - 128 more
                            // bytes.
                            this.output.sampleData(128, this.scratch);
                            this.state = 2;
                        }
                        continue;
                    }
                    // Scans for the sync pair 11, 119; a second 11 keeps foundSync set so an
                    // overlapping candidate is not missed.
                    while (message2.bytesLeft() > 0) {
                        if (!this.foundSync) {
                            this.foundSync = message2.readUnsignedByte() == 11;
                            continue;
                        }
                        int secondByte = message2.readUnsignedByte();
                        if (secondByte == 119) {
                            this.foundSync = false;
                            this.state = 1;
                            byte[] headerData = this.scratch.data;
                            // The sync bytes were already consumed from message2, so they are
                            // written back into the header buffer and counting starts at 2.
                            headerData[0] = 11;
                            headerData[1] = 119;
                            this.bytesRead = 2;
                            // Stops scanning so the outer loop moves on to reading the header.
                            break;
                        }
                        this.foundSync = secondByte == 11;
                    }
                }
                return;
            default:
                StateCollector.checkNotNull(this.output);
                while (message2.bytesLeft() > 0) {
                    int currentState = this.state;
                    if (currentState != 0) {
                        if (currentState != 1) {
                            if (currentState != 2) {
                                continue;
                            }
                            int bytesToRead = Math.min(message2.bytesLeft(), this.frameSize - this.bytesRead);
                            this.output.sampleData(bytesToRead, message2);
                            this.bytesRead += bytesToRead;
                            if (this.bytesRead == this.frameSize) {
                                long sampleTimeUs = this.timeUs;
                                if (sampleTimeUs != -9223372036854775807L) {
                                    this.output.sampleMetadata(sampleTimeUs, 1, this.frameSize, 0, null);
                                    this.timeUs += this.sampleDurationUs;
                                }
                                this.state = 0;
                            }
                            continue;
                        }
                        byte[] headerData = this.scratch.data;
                        // Same header fill as the other variant, but only 16 bytes.
                        int bytesToRead = Math.min(message2.bytesLeft(), 16 - this.bytesRead);
                        message2.readBytes(this.bytesRead, headerData, bytesToRead);
                        this.bytesRead += bytesToRead;
                        if (this.bytesRead == 16) {
                            this.bitArray.setPosition(0);
                            // StateCollector.parseAc4SyncframeInfo reads the header; only its
                            // sample rate, frame size and sample count are used here.
                            Ac4FrameInfo frameInfo = StateCollector.parseAc4SyncframeInfo(this.bitArray);
                            int sampleRate = frameInfo.sampleRate;
                            MediaSourceKey currentFormat = this.format;
                            // This path always announces 2-channel audio/ac4, so once a format is
                            // set only a sample-rate change sends a new one.
                            if (currentFormat == null || 2 != currentFormat.channelCount
                                    || sampleRate != currentFormat.sampleRate
                                    || !"audio/ac4".equals(currentFormat.sampleMimeType)) {
                                TrackFormat trackFormat = new TrackFormat();
                                trackFormat.id = this.language;
                                trackFormat.sampleMimeType = "audio/ac4";
                                trackFormat.channelCount = 2;
                                trackFormat.sampleRate = sampleRate;
                                trackFormat.language = this.formatId;
                                MediaSourceKey newFormat = this.format = new MediaSourceKey(trackFormat);
                                this.output.format(newFormat);
                            }
                            // bytesRead is 16 here, so state 2 counts the header already sent
                            // toward frameSize.
                            this.frameSize = frameInfo.frameSize;
                            this.sampleDurationUs = frameInfo.sampleCount * 1000000L / this.format.sampleRate;
                            this.scratch.setPosition(0);
                            this.output.sampleData(16, this.scratch);
                            this.state = 2;
                        }
                        continue;
                    }
                    while (message2.bytesLeft() > 0) {
                        if (!this.foundSync) {
                            // The sync word is 172 followed by 64 or 65; 65 marks a frame that
                            // carries a CRC.
                            boolean isSyncByte = message2.readUnsignedByte() == 172;
                            this.foundSync = isSyncByte;
                            continue;
                        }
                        int secondByte = message2.readUnsignedByte();
                        // A second byte of 172 can itself start a new sync pair, so foundSync is
                        // set from it before the 64/65 test.
                        this.foundSync = secondByte == 172;
                        if (secondByte != 64 && secondByte != 65) {
                            continue;
                        }
                        boolean hasCrc = secondByte == 65;
                        this.state = 1;
                        byte[] headerData = this.scratch.data;
                        // -84 is 172 as a signed byte; the sync pair is written back so the parser
                        // sees the complete header.
                        headerData[0] = -84;
                        int syncWordLow = 64;
                        if (hasCrc) {
                            syncWordLow = 65;
                        }
                        headerData[1] = (byte) syncWordLow;
                        this.bytesRead = 2;
                        break;
                    }
                }
                return;
        }
    }

    /**
     * Only a known time replaces timeUs; an unknown one leaves the running timestamp, advanced by
     * frame durations, in place. The int argument is not used.
     */
    @Override
    public final void packetStarted(int i,
                        long j) {
        switch (this.variant) {
            case 0:
                if (j != -9223372036854775807L) {
                    this.timeUs = j;
                }
                return;
            default:
                if (j != -9223372036854775807L) {
                    this.timeUs = j;
                }
                return;
        }
    }

    /**
     * Nothing to flush, since each frame is emitted as soon as its last byte arrives.
     */
    @Override
    public final void packetFinished() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Must run before consume. It generates a new id in the write context, keeps its formatId as
     * language, and opens output track type 1 for the context's trackId, calling ensureInitialized
     * before each read from the context.
     */
    @Override
    public final void createTracks(EventSink eventSink, WriteContext writeContext) {
        switch (this.variant) {
            case 0:
                writeContext.generateNewId();
                writeContext.ensureInitialized();
                this.language = (String) writeContext.formatId;
                writeContext.ensureInitialized();
                this.output = eventSink.track(writeContext.trackId, 1);
                return;
            default:
                writeContext.generateNewId();
                writeContext.ensureInitialized();
                this.language = (String) writeContext.formatId;
                writeContext.ensureInitialized();
                this.output = eventSink.track(writeContext.trackId, 1);
                return;
        }
    }
}
