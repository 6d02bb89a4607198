/*
 * Decodes run-length coded, palette-indexed pixel lines and holds the state of one image: start
 * and end times, a four-entry color table, a bounding box and two field offsets. decodeField fills
 * one interlaced field of a pixel array from a bit reader, so one call with evenLines true and one
 * with false cover every line.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class PixelRunDecoder {
    public int[] palette;
    public int dataOffset1;
    public long endTimeUs;

    public final int[] colors;
    public boolean hasPalette;
    public int dataOffset0;
    public boolean hasColors;
    public int planeWidth;
    public int planeHeight;
    public Rect boundingBox;
    public long startTimeUs;

    public PixelRunDecoder() {
        long unset = -9223372036854775807L;
        this.startTimeUs = unset;
        this.endTimeUs = unset;
        this.colors = new int[4];
        this.dataOffset0 = -1;
        this.dataOffset1 = -1;
    }

    public static int getPaletteColor(int index, int[] values) {
        // An out-of-range index falls back to entry 0 instead of throwing, though an empty array
        // still throws.
        return (index < 0 || index >= values.length) ? values[0] : values[index];
    }

    public static int applyAlpha(int color, int alpha) {
        // Scales a 4-bit alpha to 8 bits by multiplying by 17 and puts it in the top byte; e.g. 15
        // gives 255 and 8 gives 136.
        return (alpha * 17) << 24 | (color & 0xffffff);
    }

    /**
     * Decodes run-length encoded pixels of every second line into {@code pixels}, starting at
     * line 0 when {@code evenLines} is set and at line 1 otherwise.
     */
    public final void decodeField(ParsableBitArray bitArray, boolean evenLines, Rect rect, int[] pixels) {
        int width = rect.width();
        int height = rect.height();
        int line = !evenLines ? 1 : 0;
        int position = line * width;
        while (true) {
            int x = 0;
            while (true) {
                int limit = 1;
                int value = 0;
                int colorIndex;
                int runLength;
                // Reads nibbles until the code is complete; a value below 4 fills the rest of the line.
                while (true) {
                    // Codes grow one nibble at a time, to 4, 8, 12 or 16 bits, and stop once value
                    // reaches limit (1, 4, 16, 64). The color is the low two bits and the run is
                    // value >> 2; e.g. 0x0E gives a run of 3 in color 2.
                    if (value >= limit || limit > 64) {
                        colorIndex = value & 3;
                        runLength = value < 4 ? width : value >> 2;
                        break;
                    }
                    if (bitArray.bitsLeft() < 4) {
                        colorIndex = -1;
                        runLength = 0;
                        break;
                    }
                    value = value << 4 | bitArray.readBits(4);
                    limit <<= 2;
                }
                // The data ended before the field was filled; the lines not reached stay unset.
                if (colorIndex < 0) {
                    return;
                }
                // Runs are cut at the line end, so a fill-to-end code or an overlong run never
                // spills into the next line.
                int length = Math.min(runLength, width - x);
                if (length > 0) {
                    int end = position + length;
                    Arrays.fill(pixels, position, end, this.colors[colorIndex]);
                    x += length;
                    position = end;
                }
                if (x >= width) {
                    line += 2;
                    if (line >= height) {
                        return;
                    }
                    position = line * width;
                    // Each line starts on a byte boundary, so bits left over after its last code
                    // are skipped.
                    bitArray.byteAlign();
                    break;
                }
            }
        }
    }
}
