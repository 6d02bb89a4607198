/*
 * Reads timestamps from nine-byte headers and keeps a set of timestamp fields. readTimestamp
 * checks fixed marker bits and assembles a 33-bit value without moving the buffer position.
 * readIntBigEndian decodes four bytes, and writePayload loads the start code into the shared
 * scratch buffer and sets headerWritten. The timestamp fields start at Long.MIN_VALUE + 1, the
 * same value readTimestamp returns when a header cannot be used.
 */
package unnamed;

public final class PacketTimestampReader {
    public final int kind;
    public boolean headerWritten;
    public final fj7 clock;
    public final ml5 scratch;
    public boolean seeking;
    public long lastTimestamp;
    public long pendingOffset;
    public long firstTimestamp;
    public boolean endOfStream;

    public PacketTimestampReader(int i) {
        this.kind = i;
        // Both kinds set up identical state: a clock built with 0, the three timestamp fields at
        // Long.MIN_VALUE + 1, and a new scratch buffer.
        switch (i) {
            case 1:
                this.clock = new fj7(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.pendingOffset = -9223372036854775807L;
                this.scratch = new ml5();
                break;
            default:
                this.clock = new fj7(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.pendingOffset = -9223372036854775807L;
                this.scratch = new ml5();
                break;
        }
    }

    public static int readIntBigEndian(int i, byte[] bytes) {
        // Needs bytes at i through i + 3, with the first byte most significant. Example: 01 02 03
        // 04 decodes to 0x01020304.
        return (bytes[i + 3] & 255) | ((bytes[i] & 255) << 24) | ((bytes[i + 1] & 255) << 16) | ((bytes[i + 2] & 255) << 8);
    }

    // Decodes the 33-bit timestamp from the nine bytes at the current position, leaving the position unchanged.
    public static long readTimestamp(ml5 buffer) {
        int position = buffer.b;
        // With fewer than nine readable bytes, the unset value is returned and nothing is read.
        if (buffer.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] header = new byte[9];
        buffer.k(0, header, 9);
        buffer.N(position);
        byte first = header[0];
        // Masking with 196 (0xC4) must leave 68 (0x44), so the top two bits must be 01 and bit 2
        // must be set. Bytes 2, 4, 5 and 8 carry further marker bits, checked below, and any
        // mismatch gives the unset value.
        if ((first & 196) != 68) {
            return -9223372036854775807L;
        }
        byte third = header[2];
        if ((third & 4) != 4) {
            return -9223372036854775807L;
        }
        byte fifth = header[4];
        if ((fifth & 4) != 4 || (header[5] & 1) != 1 || (header[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        long firstBits = first;
        // Bits 5 to 3 of byte 0 become bits 32 to 30, its bits 1 to 0 become bits 29 to 28, and
        // byte 1 fills bits 27 to 20. The masks discard the sign extension of the signed byte.
        long high = ((firstBits & 3L) << 28) | (((firstBits & 0x38L) >> 3) << 30) | ((header[1] & 0xffL) << 20);
        long thirdBits = third;
        // Byte 2 supplies bits 19 to 15 and 14 to 13, byte 3 supplies bits 12 to 5, and the top
        // five bits of byte 4 supply bits 4 to 0. Example: if every payload bit is zero except bit
        // 3 of byte 4, the result is 1.
        return ((thirdBits & 3L) << 13) | (high | (((thirdBits & 0xf8L) >> 3) << 15)) | ((header[3] & 0xffL) << 5) | ((fifth & 0xf8L) >> 3);
    }

    public final void writePayload(ra2 input) {
        // Both kinds do the same thing: copy ExoUtil.startCode into scratch, set headerWritten,
        // then call d on the input.
        switch (this.kind) {
            case 0:
                byte[] bytes = ExoUtil.startCode;
                ml5 buffer = this.scratch;
                // getClass() throws a NullPointerException if scratch is null, before L is
                // reached.
                buffer.getClass();
                buffer.L(bytes.length, bytes);
                this.headerWritten = true;
                input.d();
                return;
            default:
                byte[] otherBytes = ExoUtil.startCode;
                ml5 otherBuffer = this.scratch;
                otherBuffer.getClass();
                otherBuffer.L(otherBytes.length, otherBytes);
                this.headerWritten = true;
                input.d();
                return;
        }
    }
}
