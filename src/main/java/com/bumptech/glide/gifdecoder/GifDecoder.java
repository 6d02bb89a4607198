package com.bumptech.glide.gifdecoder;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * A class responsible for decoding GIF images from their raw data and converting the resulting
 * frames to Bitmaps.
 */
public class GifDecoder {
    private static final String TAG = GifDecoder.class.getSimpleName();

    private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Global status code of GIF data parsing.
     */
    private int status;

    /**
     * Max decoder pixel stack size.
     */
    private static final int MAX_STACK_SIZE = 4096;

    private GifHeader header;
    private byte[] data; // Raw GIF data from input source.

    private int framePointer;
    private int[] activeColorTable;

    // Raw data read working array.
    private ByteBuffer byteBuffer;
    private final byte[] block = new byte[256];

    private byte[] indexPixels;
    private int[] argbPixels;

    private byte[] pixelStack; // LZW decoding Working array
    private short[] prefix;
    private byte[] suffix;
    private Bitmap previousBitmap;

    private BitmapProvider bitmapProvider;

    // Whether any frame is disposed to the previous frame, so the previous bitmap must be kept.
    private boolean hasTransparency;

    /**
     * An interface that can be used to provide reused {@link android.graphics.Bitmap}s to
     * {@link GifDecoder} during frame decoding to save on memory allocations during decodes of
     * large GIFs.
     */
    // Public API.
    @SuppressWarnings("WeakerAccess")
    public interface BitmapProvider {
        /**
         * Returns an {@link Bitmap} with exactly the given dimensions and config to use for decoding
         * the current frame in {@link GifDecoder#getNextFrame()}.
         *
         * <p> Implementations should only return {@link android.graphics.Bitmap}s with mutable {@link
         * android.graphics.Bitmap#isMutable()} data. </p>
         *
         * @param width the width in pixels of the returned {@link Bitmap}
         * @param height the height in pixels of the returned {@link Bitmap}
         * @param config the {@link Bitmap.Config} of the returned {@link Bitmap}
         * @return A mutable {@link Bitmap} of the given dimensions and {@link
         * android.graphics.Bitmap.Config}, or null to have the decoder create one.
         */
        Bitmap obtain(int width, int height, Bitmap.Config config);

        /**
         * Releases a {@link android.graphics.Bitmap} that is no longer in use.
         *
         * @param bitmap a {@link Bitmap} that is no longer in use.
         */
        void release(Bitmap bitmap);
    }

    /**
     * Constructs a GifDecoder.
     *
     * @param provider An {@link com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider} for obtaining and
     * releasing frame {@link Bitmap}s.
     */
    // Public API.
    @SuppressWarnings("WeakerAccess")
    public GifDecoder(BitmapProvider provider) {
        bitmapProvider = provider;
        header = new GifHeader();
    }

    /**
     * Increments the pointer to the next frame, wrapping around after the last one. The
     * {@link android.graphics.Bitmap} of the next frame may be obtained via
     * {@link GifDecoder#getNextFrame()}.
     */
    public void advance() {
        framePointer = (framePointer + 1) % header.frameCount;
    }

    /**
     * Gets display duration for specified frame.
     *
     * @param frameIndex int index of frame.
     * @return the frame's delay, or -1 if the index is out of range.
     */
    // Public API.
    @SuppressWarnings("WeakerAccess")
    public int getDelay(int frameIndex) {
        int delay = -1;
        if ((frameIndex >= 0) && (frameIndex < header.frameCount)) {
            delay = header.frames.get(frameIndex).delay;
        }
        return delay;
    }

    /**
     * Gets display duration of the current frame. Equivalent to {@code
     * getDelay(getCurrentFrame())}.
     */
    // Public API.
    @SuppressWarnings("WeakerAccess")
    public int getCurrentDelay() {
        return (header.frameCount > 0 && framePointer >= 0) ? getDelay(framePointer) : -1;
    }

    /**
     * Gets the loop count read into the header.
     */
    public int getLoopCount() {
        return header.loopCount;
    }

    /**
     * Gets the next frame in the animation sequence.
     */
    public synchronized Bitmap getNextFrame() {
        Bitmap result;
        if (header.frameCount <= 0 || framePointer < 0) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "unable to decode frame" + ", frameCount=" + header.frameCount + " framePointer="
                        + framePointer);
            }
            status = STATUS_FORMAT_ERROR;
        }

        if (status == STATUS_FORMAT_ERROR || status == STATUS_OPEN_ERROR) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Unable to decode frame, status=" + status);
            }
            result = null;
        } else {
            status = STATUS_OK;

            GifFrame currentFrame = header.frames.get(framePointer);
            int previousFrameIndex = framePointer - 1;
            GifFrame previousFrame =
                    previousFrameIndex >= 0 ? header.frames.get(previousFrameIndex) : null;

            // Set the appropriate color table.
            if (currentFrame.lct == null) {
                activeColorTable = header.gct;
            } else {
                activeColorTable = currentFrame.lct;
                if (header.bgIndex == currentFrame.transIndex) {
                    header.bgColor = 0;
                }
            }

            int save = 0;
            if (currentFrame.transparency) {
                save = activeColorTable[currentFrame.transIndex];
                activeColorTable[currentFrame.transIndex] = 0;
            }

            if (activeColorTable == null) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "No Valid Color Table");
                }
                status = STATUS_FORMAT_ERROR;
                result = null;
            } else {
                result = renderFrame(currentFrame, previousFrame);
                if (currentFrame.transparency) {
                    activeColorTable[currentFrame.transIndex] = save;
                }
            }
        }

        return result;
    }

    /**
     * Frees any resources associated with this decoder.
     */
    // Public API.
    @SuppressWarnings("WeakerAccess")
    public void clear() {
        header = null;
        data = null;
        indexPixels = null;
        argbPixels = null;
        if (previousBitmap != null) {
            bitmapProvider.release(previousBitmap);
        }
        previousBitmap = null;
        byteBuffer = null;
    }

    /**
     * Sets the already parsed header and the raw GIF data to decode frames from, and resets the
     * frame pointer.
     */
    public void setData(GifHeader header, byte[] buffer) {
        this.header = header;
        data = buffer;
        status = STATUS_OK;

        // Initialize the raw data buffer.
        framePointer = -1;

        byteBuffer = ByteBuffer.wrap(data);
        ((Buffer) byteBuffer).rewind();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // Determine if any frame is disposed to the previous frame.
        hasTransparency = false;
        for (GifFrame frame : header.frames) {
            if (frame.dispose == 3) {
                hasTransparency = true;
                break;
            }
        }

        indexPixels = new byte[header.width * header.height];
        argbPixels = new int[header.width * header.height];
    }

    /**
     * Renders the given frame on top of the previous frame's disposal result.
     */
    private Bitmap renderFrame(GifFrame currentFrame, GifFrame previousFrame) {
        int width = header.width;
        int height = header.height;
        int[] destination = argbPixels;

        // Start with is a copy of the previous frame if there is one.
        if (previousFrame != null && previousFrame.dispose > 0) {
            if (previousFrame.dispose == DISPOSAL_BACKGROUND) {
                int c = !currentFrame.transparency ? header.bgColor : 0;
                Arrays.fill(destination, c);
            } else if (previousFrame.dispose == DISPOSAL_PREVIOUS && previousBitmap != null) {
                previousBitmap.getPixels(destination, 0, width, 0, 0, width, height);
            }
        }

        // Decode pixels for this frame into indexPixels.
        decompressPixels(currentFrame);

        // Copy the indexed pixels into RGB int pixels.
        int i = 0;
        int pass = 1; // The interlace pass.
        int inc = 8; // The interlace "increment".
        int iline = 0; // The current interlaced line.
        for (int line = 0; line < currentFrame.ih; line++) {
            int k = line;
            if (currentFrame.interlace) { // Use an interlaced line index.
                if (iline >= currentFrame.ih) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                            break;
                        default:
                            break;
                    }
                }
                k = iline;
                iline += inc;
            }
            k += currentFrame.iy;
            // Is this line in the visible range?
            if (k < header.height) {
                // Start of line in the global array.
                int offset = k * header.width;
                // Start of row in visible bounds of the global array.
                int dx = offset + currentFrame.ix;
                // End of row in visible bounds of the global array.
                int dlim = dx + currentFrame.iw;
                // Start of row in the raw frame data.
                int sx = i * currentFrame.iw;
                // Clamp the end.
                if (offset + header.width < dlim) {
                    dlim = offset + header.width;
                }
                // Generate pixels for this row.
                for (; dx < dlim; sx++, dx++) {
                    int index = indexPixels[sx] & 0xff;
                    int color = activeColorTable[index];
                    if (color != 0) {
                        destination[dx] = color;
                    }
                }
            }
            i++;
        }

        if (hasTransparency
                && (currentFrame.dispose == 0 || currentFrame.dispose == 1)) {
            if (previousBitmap == null) {
                previousBitmap = obtainBitmap();
            }
            previousBitmap.setPixels(destination, 0, width, 0, 0, width, height);
        }

        Bitmap image = obtainBitmap();
        image.setPixels(destination, /*offset=*/ 0, /*stride=*/ width, /*x=*/ 0, /*y=*/0, width,
                height);

        return image;
    }

    private static final int STATUS_OK = 0;
    private static final int STATUS_FORMAT_ERROR = 1;
    private static final int STATUS_OPEN_ERROR = 2;

    /**
     * The frame's image data ended early or held an invalid code.
     */
    private static final int STATUS_PARTIAL_DECODE = 3;

    private static final int DISPOSAL_BACKGROUND = 2;
    private static final int DISPOSAL_PREVIOUS = 3;

    /**
     * Decodes LZW image data into pixel array.
     */
    private void decompressPixels(GifFrame frame) {
        if (frame != null) {
            // Jump to the start of this frame's image data.
            ((Buffer) byteBuffer).position(frame.bufferFrameStart);
        }
        int pixelCount = (frame == null) ? header.width * header.height : frame.iw * frame.ih;

        // Initialize GIF data stream decoder.
        if (indexPixels == null || indexPixels.length < pixelCount) {
            indexPixels = new byte[pixelCount]; // Allocate new pixel array.
        }
        if (prefix == null) {
            prefix = new short[MAX_STACK_SIZE];
        }
        if (suffix == null) {
            suffix = new byte[MAX_STACK_SIZE];
        }
        if (pixelStack == null) {
            pixelStack = new byte[MAX_STACK_SIZE + 1];
        }

        // Minimum code size from the data stream.
        int dataSize = read();
        if (dataSize >= Integer.numberOfTrailingZeros(MAX_STACK_SIZE)) {
            status = STATUS_PARTIAL_DECODE;
            Arrays.fill(indexPixels, 0, pixelCount, (byte) 0);
            return;
        }
        // Clear code.
        int clear = 1 << dataSize;
        // End-of-Information code.
        int endOfInformation = clear + 1;
        // First free decoder code.
        int available = clear + 2;
        // Last decoder code read.
        int old = -1;
        // Number of bits/code.
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        for (int code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }

        // Decode GIF pixel stream.
        // Used to read bits from the raw data block.
        int datum = 0;
        // Number of pixels decoded so far.
        int decoded = 0;
        // Size of decoder stack.
        int stackSize = 0;
        // First pixel of the last decoded string.
        int first = 0;
        // Number of bits held in datum.
        int bits = 0;
        // Current byte offset being read in the raw data block.
        int bytePointer = 0;
        // Bytes left in the current data block.
        int blockSize = 0;
        // Index in the decoded buffer at which pixels will be written.
        int pi = 0;
        while (decoded < pixelCount) {
            if (blockSize == 0) {
                // Read a new data block.
                blockSize = readBlock();
                if (blockSize <= 0) {
                    status = STATUS_PARTIAL_DECODE;
                    break;
                }
                bytePointer = 0;
            }
            datum += (block[bytePointer] & 0xFF) << bits;
            bits += 8;
            bytePointer++;
            blockSize--;
            while (bits >= codeSize) {
                // Get the next code.
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;

                if (code == clear) {
                    // Reset decoder.
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    old = -1;
                    continue;
                }
                if (code > available) {
                    status = STATUS_PARTIAL_DECODE;
                    break;
                }
                // Check for explicit end-of-stream.
                if (code == endOfInformation) {
                    break;
                }
                // First code after a reset is a plain pixel.
                if (old == -1) {
                    if (pi < pixelCount) {
                        indexPixels[pi++] = suffix[code];
                        decoded++;
                    }
                    old = code; // Save the current code as the "old" code for the next round.
                    first = code;
                    continue;
                }
                int in = code;
                // Code not yet in the table: it is the old string plus its first pixel.
                if (code >= available) {
                    pixelStack[stackSize++] = (byte) first;
                    code = old;
                }
                // Unpack LZW strings.
                while (code >= clear) {
                    pixelStack[stackSize++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xFF;
                pixelStack[stackSize++] = (byte) first;
                // Add a new table entry, growing the code size when the table fills up.
                if (available < MAX_STACK_SIZE) {
                    prefix[available] = (short) old;
                    suffix[available] = (byte) first;
                    available++;
                    if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                        codeSize++;
                        codeMask += available;
                    }
                }
                // Pop the decoded pixels off the pixel stack.
                while (stackSize > 0 && pi < pixelCount) {
                    stackSize--;
                    indexPixels[pi] = pixelStack[stackSize];
                    decoded++;
                    pi++;
                }
                stackSize = 0;
                old = in;
            }
        }

        for (; pi < pixelCount; pi++) {
            indexPixels[pi] = 0; // clear missing pixels
        }
    }

    /**
     * Reads a single byte from the input stream.
     */
    private int read() {
        int curByte = 0;
        try {
            curByte = byteBuffer.get() & ((1 << 8) - 1);
        } catch (Exception e) {
            status = STATUS_FORMAT_ERROR;
        }
        return curByte;
    }

    /**
     * Reads next variable length block from input.
     */
    private int readBlock() {
        int blockSize = read();
        int n = 0;
        if (blockSize > 0) {
            while (n < blockSize) {
                int count = blockSize - n;
                try {
                    byteBuffer.get(block, n, count);
                    n += count;
                } catch (Exception e) {
                    Log.w(TAG, "Error Reading Block", e);
                    status = STATUS_FORMAT_ERROR;
                    break;
                }
            }
        }
        return n;
    }

    private Bitmap obtainBitmap() {
        Bitmap result =
                bitmapProvider.obtain(header.width, header.height, DEFAULT_CONFIG);
        if (result == null) {
            result = Bitmap.createBitmap(header.width, header.height, DEFAULT_CONFIG);
        }
        enableAlpha(result);
        return result;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private static void enableAlpha(Bitmap result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            result.setHasAlpha(true);
        }
    }

    public int getFrameCount() {
        return header.frameCount;
    }

    public int getCurrentFrame() {
        return framePointer;
    }
}
