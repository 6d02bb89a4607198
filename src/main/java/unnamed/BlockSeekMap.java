/*
 * Maps playback time to byte offsets in audio data that is stored as fixed-size blocks, each
 * holding the same number of frames. The constructor computes the block count and duration once.
 * getSeekPoints turns a time into a clamped block index and returns that block's start, paired
 * with the next block when the target falls between the two.
 */
package unnamed;

public final class BlockSeekMap implements Listener {
    public final long blockCount;
    public final long dataStart;
    public final int framesPerBlock;
    public final WavFormat format;
    public final long durationUs;

    public BlockSeekMap(WavFormat format, int framesPerBlock, long dataStart, long dataEnd) {
        this.format = format;
        this.framesPerBlock = framesPerBlock;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial block; e.g. 10,000 bytes in 2,048-byte blocks
        // gives 4 blocks.
        long blockCount = (dataEnd - dataStart) / format.blockSize;
        this.blockCount = blockCount;
        this.durationUs =
                ClampUtil.scaleLargeTimestamp(blockCount * framesPerBlock, 1000000L, format.sampleRate);
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        WavFormat format = this.format;
        // Index = sampleRate × timeUs / (framesPerBlock × 1,000,000), clamped to 0..blockCount−1;
        // e.g. at 44,100 Hz, with 1,024 frames per block and 1 s, this gives 43.
        long blockIndex = ClampUtil.constrainValue((format.sampleRate * timeUs) / (((long) this.framesPerBlock) * 1000000), 0L, this.blockCount - 1);
        long position = this.dataStart + (format.blockSize * blockIndex);
        long seekTimeUs = ClampUtil.scaleLargeTimestamp(((long) this.framesPerBlock) * blockIndex, 1000000L, format.sampleRate);
        SeekPosition seekPosition = new SeekPosition(seekTimeUs, position);
        if (seekTimeUs < timeUs) {
            long lastBlockIndex = this.blockCount - 1;
            if (blockIndex != lastBlockIndex) {
                long nextBlockIndex = blockIndex + 1;
                long nextFrame = nextBlockIndex * ((long) this.framesPerBlock);
                int sampleRate = format.sampleRate;
                return new SeekPointPair(seekPosition, new SeekPosition(ClampUtil.scaleLargeTimestamp(nextFrame, 1000000L, (long) sampleRate), this.dataStart + (nextBlockIndex * (long) format.blockSize)));
            }
        }
        return new SeekPointPair(seekPosition, seekPosition);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
