/*
 * Decodes still images into pooled bitmaps, using one input buffer and one output buffer. decode
 * requires array-backed input at offset 0, picks a size hint, passes the bytes to BitmapDecoding
 * and, on success, copies the input timestamp onto the output. Failures are returned as
 * ImageDecodeException rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class WebpImageDecoder extends BufferedDecoder
{
    public final Context context;
    public final int inSampleSize;
    
    public WebpImageDecoder(final Context context) {
        super(new DecodeInputBuffer[1], new PooledBitmap[1]);
        this.context = context;
        // -1 means no fixed hint, so decode derives one from the display on each call.
        this.inSampleSize = -1;
    }
    
    @Override
    public final DecodeInputBuffer createInputBuffer() {
        return new DecodeInputBuffer(1);
    }
    
    @Override
    public final PoolItem createOutputBuffer() {
        return new PooledBitmap(this);
    }
    
    @Override
    public final AppException createUnexpectedDecodeException(final Throwable t) {
        return new ImageDecodeException("Unexpected decode error", t);
    }
    
    @Override
    public final AppException decode(final DecodeInputBuffer inputBuffer, final PoolItem poolItem, final boolean b) {
        final PooledBitmap pooledBitmap = (PooledBitmap)poolItem;
        final ByteBuffer data = inputBuffer.data;
        data.getClass();
        // The bytes are read through data.array() directly, so the buffer must expose its array
        // and start at offset 0.
        AmplificationUtils.checkArgument(data.hasArray());
        AmplificationUtils.checkState(data.arrayOffset() == 0);
        try {
            int inSampleSize;
            // The constructor always sets -1, so this branch always runs.
            if ((inSampleSize = this.inSampleSize) == -1) {
                final Context context = this.context;
                if (context != null) {
                    final Point displaySize = ExoUtil.getDisplaySize(context);
                    final int x = displaySize.x;
                    final int y = displaySize.y;
                    final androidx.media3.common.b g = inputBuffer.format;
                    int n = x;
                    int n2 = y;
                    if (g != null) {
                        final int n3 = g.N;
                        if (n3 != -1) {
                            // A format value other than -1 multiplies a display dimension: N
                            // scales the width and O scales the height.
                            n = x * n3;
                        }
                        final int n4 = g.O;
                        if (n4 != -1) {
                            n2 = y * n4;
                        }
                    }
                    // Example: a 1080 by 2400 display with no format gives max 2400, and 2400
                    // times 2 minus 1 is 4799.
                    inSampleSize = Math.max(n, n2) * 2 - 1;
                }
                else {
                    // Without a context, the hint falls back to 4096.
                    inSampleSize = 4096;
                }
            }
            pooledBitmap.bitmap = BitmapDecoding.decode(data.remaining(), data.array(), inSampleSize);
        }
        catch (final DecodeParseException ex) {
            // Parse and I/O failures both come back as returned errors, and the bitmap field is
            // left unassigned.
            return new ImageDecodeException("Could not decode image data with BitmapFactory.", ex);
        }
        catch (final IOException ex) {
            return new ImageDecodeException(ex);
        }
        // The timestamp is set only after a successful decode.
        pooledBitmap.timeUs = inputBuffer.timeUs;
        return null;
    }
}
