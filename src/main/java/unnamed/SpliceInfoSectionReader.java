/*
 * Parses one splice information section from a byte buffer into a ParsedSection with one command
 * payload, or none for an unrecognised command type. A bit reader walks the bit-packed header, and
 * a byte reader over the same bytes walks the byte-aligned command body. A TimestampAdjuster kept
 * between calls converts splice times, and is replaced when the section's positionUs no longer
 * matches its lastTimestamp. Both readers and the adjuster are instance fields reused by every
 * call, so concurrent calls on one instance would share them.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInfoSectionReader extends DateFormatUtils {
    /**
     * Null until the first section arrives. After that, readSection replaces it whenever the
     * timing check fails.
     */
    public TimestampAdjuster adjuster;

    /**
     * Both readers are reloaded from the incoming bytes at the start of each call.
     */
    public final TokenBuffer sectionBuffer = new TokenBuffer();
    public final BitReader bitReader = new BitReader(3);

    @Override
    public final ParsedSection readSection(SectionTiming sectionTiming, ByteBuffer data) {
        TokenBuffer sectionBuffer = this.sectionBuffer;
        BitReader bitReader = this.bitReader;
        TimestampAdjuster adjuster = this.adjuster;

        // Reuse the adjuster only while the subsample offset is unchanged
        boolean reuseAdjuster = false;
        if (adjuster != null) {
            long positionUs = sectionTiming.positionUs;
            long lastTimestamp;
            synchronized (adjuster) {
                lastTimestamp = adjuster.lastTimestamp;
            }
            reuseAdjuster = positionUs == lastTimestamp;
        }
        if (!reuseAdjuster) {
            long timeUs = sectionTiming.timeUs;
            this.adjuster = new TimestampAdjuster(timeUs);
            // The adjuster is created with timeUs and initialised with timeUs minus positionUs.
            // For example, timeUs 5000000 and positionUs 1000000 give 4000000.
            this.adjuster.init(sectionTiming.timeUs - sectionTiming.positionUs);
        }

        // Bytes are taken from index 0 of the backing array up to limit, so the buffer must be
        // array-backed; array() throws otherwise.
        byte[] bytes = data.array();
        int length = data.limit();
        sectionBuffer.load(length, bytes);
        bitReader.reset(length, bytes);

        bitReader.skipBits(39);
        // pts combines one header bit, shifted to bit 32, with the next 32 bits.
        long pts = (long) bitReader.readBits(1) << 32 | bitReader.readBits(32);

        bitReader.skipBits(20);
        // sectionLength is used only by the private-command branch, to size the bytes it consumes.
        int sectionLength = bitReader.readBits(12);

        int commandType = bitReader.readBits(8);
        // The bit reader has now passed 39 + 1 + 32 + 20 + 12 + 8 = 112 bits, exactly 14 bytes, so
        // skipping 14 bytes puts the byte reader on the first byte of the command body.
        sectionBuffer.skipBytes(14);

        ItemListBase timestamp;
        // Command types other than 0, 4, 5, 6 and 255 leave timestamp null, which yields an empty
        // payload array.
        if (commandType != 0) {
            if (commandType != 4) {
                if (commandType != 5) {
                    if (commandType != 6) {
                        if (commandType != 255) {
                            timestamp = null;
                        } else {
                            // Private command
                            long identifier = sectionBuffer.readUnsignedInt();
                            // The 4 identifier bytes are already read, so sectionLength 10
                            // consumes 6 more. A sectionLength below 4 gives a negative array size
                            // and throws NegativeArraySizeException.
                            int commandLength = sectionLength - 4;
                            sectionBuffer.readBytes(0, new byte[commandLength], commandLength);
                            timestamp = new TimeSignalCommand(identifier, pts, 0);
                        }
                    } else {
                        // Time signal
                        TimestampAdjuster localAdjuster = this.adjuster;
                        long spliceTime = TimeSignalCommand.parseSpliceTime(pts, sectionBuffer);
                        long adjustedTime = localAdjuster.adjust(spliceTime);
                        // Both the raw splice time and its adjusted value are kept.
                        timestamp = new TimeSignalCommand(spliceTime, adjustedTime, 1);
                    }
                } else {
                    // Splice insert
                    TimestampAdjuster localAdjuster = this.adjuster;
                    sectionBuffer.readUnsignedInt();
                    // The 4-byte event id is skipped, and the top bit of the next byte marks
                    // cancellation. A cancelled event reads nothing more and uses the sentinel
                    // -9223372036854775807L for its time.
                    boolean spliceEventCancelIndicator = (sectionBuffer.readUnsignedByte() & 0x80) != 0;
                    List components = Collections.emptyList();
                    long programSplicePts;

                    if (!spliceEventCancelIndicator) {
                        int headerByte = sectionBuffer.readUnsignedByte();
                        boolean programSplice = (headerByte & 0x40) != 0;
                        boolean durationFlag = (headerByte & 0x20) != 0;
                        boolean spliceImmediate = (headerByte & 0x10) != 0;

                        // A time is read only for a program splice that is not immediate: flags
                        // 0x40 read one, while 0x50 or 0x00 do not.
                        programSplicePts = programSplice && !spliceImmediate
                                ? TimeSignalCommand.parseSpliceTime(pts, sectionBuffer)
                                : -9223372036854775807L;
                        if (!programSplice) {
                            // Each component takes one tag byte, followed by a time unless the
                            // splice is immediate.
                            int count = sectionBuffer.readUnsignedByte();
                            ArrayList componentList = new ArrayList<>(count);

                            for (int j = 0; j < count; j++) {
                                sectionBuffer.readUnsignedByte();
                                long componentPts = !spliceImmediate
                                        ? TimeSignalCommand.parseSpliceTime(pts, sectionBuffer)
                                        : -9223372036854775807L;
                                Object codecHelper = MediaCodecHelper.instance;
                                localAdjuster.adjust(componentPts);
                                componentList.add(new MediaCodecHelper(3));
                            }
                            components = componentList;
                        }
                        // A duration takes 5 bytes in total, one byte and then four, all read and
                        // discarded.
                        if (durationFlag) {
                            sectionBuffer.readUnsignedByte();
                            sectionBuffer.readUnsignedInt();
                        }
                        // The trailing 4 bytes are consumed so the reader ends after the command.
                        sectionBuffer.readUnsignedShort();
                        sectionBuffer.readUnsignedByte();
                        sectionBuffer.readUnsignedByte();
                    } else {
                        programSplicePts = -9223372036854775807L;
                    }
                    long adjustedPts = localAdjuster.adjust(programSplicePts);
                    timestamp = new SpliceInsertCommand(components, programSplicePts, adjustedPts);
                }
            } else {
                // Splice schedule
                int spliceCommandCount = sectionBuffer.readUnsignedByte();
                ArrayList componentsList = new ArrayList<>(spliceCommandCount);

                for (int together = 0; together < spliceCommandCount; together++) {
                    sectionBuffer.readUnsignedInt();
                    boolean cancelIndicator = (sectionBuffer.readUnsignedByte() & 0x80) != 0;
                    ArrayList spliceScheduleComponents = new ArrayList<>();
                    if (!cancelIndicator) {
                        int flags = sectionBuffer.readUnsignedByte();
                        boolean programSplice = (flags & 0x40) != 0;
                        boolean breakFlag = (flags & 0x20) != 0;
                        if (programSplice) {
                            // A program splice carries one 4-byte time in place of the component
                            // list.
                            sectionBuffer.readUnsignedInt();
                        }
                        if (!programSplice) {
                            int componentCount = sectionBuffer.readUnsignedByte();
                            spliceScheduleComponents = new ArrayList<>(componentCount);

                            for (int k = 0; k < componentCount; k++) {
                                // Each component is a 1-byte tag followed by a 4-byte time.
                                sectionBuffer.readUnsignedByte();
                                sectionBuffer.readUnsignedInt();
                                spliceScheduleComponents.add(new TabIndicatorHelper(3));
                            }
                        }

                        if (breakFlag) {
                            sectionBuffer.readUnsignedByte();
                            sectionBuffer.readUnsignedInt();
                        }
                        // These 4 trailing bytes must be consumed so the next event's id starts at
                        // the right offset.
                        sectionBuffer.readUnsignedShort();
                        sectionBuffer.readUnsignedByte();
                        sectionBuffer.readUnsignedByte();
                    }
                    // A cancelled event still adds a SpliceComponent, with an empty component
                    // list.
                    componentsList.add(new SpliceComponent(spliceScheduleComponents));
                }
                timestamp = new SpliceScheduleCommand(componentsList);
            }
        } else {
            timestamp = new SpliceNullCommand();
        }

        if (timestamp == null) {
            SectionPayload[] emptyPayloads = new SectionPayload[0];
            return new ParsedSection(emptyPayloads);
        }
        SectionPayload[] payloads = {timestamp};
        return new ParsedSection(payloads);
    }
}
