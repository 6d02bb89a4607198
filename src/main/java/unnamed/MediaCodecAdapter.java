/*
 * Wraps an Android MediaCodec behind the codec interface and forwards most calls directly, with a
 * few fixed choices: input data always starts at offset 0, dequeues never wait, and
 * output-buffers-changed signals are skipped. On API 35 and up an optional helper is attached at
 * construction and detached in release, so the codec should be released through release() to undo
 * that pairing.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MediaCodecAdapter implements CodecInterface {

    public final MediaCodec codec;

    public final CodecHelper helper;

    public MediaCodecAdapter(MediaCodec codec, CodecHelper helper) {
        super();

        this.codec = codec;
        this.helper = helper;
        // The helper is optional; when it is null or the API is older, nothing is attached, and
        // release repeats this same test before detaching.
        if (Build.VERSION.SDK_INT >= 35 && helper != null) helper.attach(codec);
    }

    @Override
    public final void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public final void queueInputBuffer(int bufferIndex, int size, int flags, long presentationTimeUs) {
        // The argument order differs from the framework call: offset is fixed at 0 and flags move
        // after the timestamp, so data must start at the beginning of the buffer.
        this.codec.queueInputBuffer(bufferIndex, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public final void setVideoScalingMode(int mode) {
        this.codec.setVideoScalingMode(mode);
    }

    @Override
    public final void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long timeUs, int flags) {

        // Passes the framework CryptoInfo held inside the wrapper, again with offset 0.
        this.codec.queueSecureInputBuffer(index, 0, cryptoInfo.frameworkCryptoInfo, timeUs, flags);
    }

    @Override
    public final ByteBuffer getInputBuffer(int index) {
        return this.codec.getInputBuffer(index);
    }

    @Override
    public final void flush() {
        this.codec.flush();
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public final void releaseOutputBuffer(int index, long renderTimestampNs) {
        this.codec.releaseOutputBuffer(index, renderTimestampNs);
    }

    @Override
    public final int dequeueInputBuffer() {

        // A zero timeout makes this non-blocking; when no buffer is free, MediaCodec returns
        // INFO_TRY_AGAIN_LATER (-1).
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override
    public final int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        do {
            // -3 is INFO_OUTPUT_BUFFERS_CHANGED, which is swallowed by looping, so callers see
            // only buffer indices or other codes such as -1 (try again) and -2 (format changed).
            dequeueOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);

        return dequeueOutputBuffer;
    }

    @Override
    public final ByteBuffer getOutputBuffer(int index) {
        return this.codec.getOutputBuffer(index);
    }

    @Override
    public final void setOnFrameRenderedListener(FrameListener frameListener, Handler handler) {

        // The listener is wrapped together with a reference to this adapter before being
        // registered; the handler decides which thread receives the callbacks.
        FrameListenerAdapter onFrameRenderedListener = new FrameListenerAdapter(this, frameListener, 1);
        this.codec.setOnFrameRenderedListener(onFrameRenderedListener, handler);
    }

    @Override
    public final void detachOutputSurface() {
        this.codec.detachOutputSurface();
    }

    @Override
    public final void releaseOutputBuffer(int index) {
        // Passing false returns the buffer to the codec without rendering it.
        this.codec.releaseOutputBuffer(index, false);
    }

    @Override
    public final void subscribeToVendorParameters(ArrayList arrayList) {
        this.codec.subscribeToVendorParameters(arrayList);
    }

    @Override
    public final void unsubscribeFromVendorParameters(ArrayList arrayList) {
        this.codec.unsubscribeFromVendorParameters(arrayList);
    }

    @Override
    public final void release() {
        CodecHelper helper = this.helper;
        MediaCodec codec = this.codec;
        try {
            // stop is called before release only on API 30 through 32.
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
                codec.stop();
            }
        } finally {
            // This runs in finally, so even if stop throws, the helper is still detached and the
            // codec released.
            if (Build.VERSION.SDK_INT >= 35 && helper != null) {
                helper.detach(codec);
            }
            codec.release();
        }
    }
}
