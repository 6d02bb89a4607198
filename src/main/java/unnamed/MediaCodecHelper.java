/*
 * Groups many small implementations in one class: codec creation and start-up with tracing,
 * ByteBuffer-backed sources for extractors and retrievers, path helpers, string conversions, a
 * clock, and an OkHttp callback that reports errors from listing-viewability requests. The only
 * per-instance state is kind, and only now() and toString() read it. Several interface methods are
 * no-ops or return fixed values, such as a subtitle parser factory that supports no formats.
 * createCodecWrapper builds on createMediaCodec and releases the codec if a later step fails.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import com.google.ads.interactivemedia.v3.internal.zzvu;
import com.outbrain.OBSDK.Errors.OBErrorReporting;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public final class MediaCodecHelper implements SeekSupport, MediaInitializer, ByteSource, DataLoaderFactory, StringConverter, CodecFactory, ClockSource, Callback, ParserFactory, InAppFetchCallback, ValueConverter, zzvu {
    public static MediaCodecHelper instance = null;
    /**
     * In now(), 12 selects elapsedRealtime and any other value selects wall-clock time. In
     * toString(), 4 gives a fixed label and any other value gives the default.
     */
    public final int kind;

    public MediaCodecHelper(int i) {
        this.kind = i;
    }

    /**
     * The object argument is ignored; only the kind is kept.
     */
    public MediaCodecHelper(Object obj, int i) {
        this.kind = i;
    }

    @Override
    public Object create() {
        return new ServiceHandle("IntegrityService");
    }

    /**
     * Takes the last path segment, looking for the primary separator first and then the alternate
     * one. The name is then checked against ".class" with the flag true, and the result of that
     * check is negated.
     */
    public static final boolean isNotClassFile(FsPath fsPath) {
        FsPath fsPath2 = FsPaths.root;
        Bytes name = fsPath.path;
        int k = Bytes.lastIndexOf(name, PathSeparators.primary);
        if (k == -1) {
            k = Bytes.lastIndexOf(fsPath.path, PathSeparators.alternate);
        }
        if (k != -1) {
            // Keeps the bytes after the separator; for "a/b/C.class" the name becomes "C.class".
            name = Bytes.substring(name, k + 1, 0, 2);
        } else if (fsPath.windowsDriveLetter() != null && name.size() == 2) {
            name = Bytes.EMPTY;
        }
        return !kotlin.text.c.h(name.utf8(), ".class", true);
    }

    // Reads the 15-bit field at index i of the packed value.
    public static final int extractBits(int i, long j) {
        int i2 = ThrowableKeys.n;
        // For i = 2 the value is shifted right by 30 and masked with 32767, keeping bits 30 to 44.
        // Casting to int is safe because the mask limits the result to 15 bits.
        return (int) ((j >> (i * 15)) & 32767);
    }

    /**
     * The codec name comes from the codec info. Creation is wrapped in a trace section named after
     * the codec so it shows up in system traces.
     */
    public static MediaCodec createMediaCodec(BannerViewRefs bannerViewRefs) throws IOException {
        String str = ((CodecInfo) bannerViewRefs.codecInfo).name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }

    public static FsPath relativize(FsPath fsPath, FsPath fsPath2) {
        fsPath.getClass();
        fsPath2.getClass();
        FsPath fsPath3 = FsPaths.root;
        return fsPath3.resolve(StringsKt.K(fsPath.path.utf8(), fsPath2.path.utf8()).replace('\\', '/'));
    }

    @Override
    public void setExtractorDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        mediaExtractor.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
    }

    @Override
    public void setRetrieverDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
    }

    @Override
    public CodecWrapper createCodecWrapper(BannerViewRefs bannerViewRefs) throws IOException {
        MediaCodec createMediaCodec = null;
        try {
            createMediaCodec = createMediaCodec(bannerViewRefs);
            Trace.beginSection("configureCodec");
            // The surface may be null. In that case flag 8 is used only when the codec info
            // reports detached-surface support and the SDK is 35 or higher; otherwise the flag is
            // 0.
            Surface surface = (Surface) bannerViewRefs.surface;
            // Flag 8 configures the codec for a detached surface when no surface is given.
            createMediaCodec.configure((MediaFormat) bannerViewRefs.format, surface, (MediaCrypto) bannerViewRefs.crypto, (surface != null || !((CodecInfo) bannerViewRefs.codecInfo).detachedSurfaceSupported || Build.VERSION.SDK_INT < 35) ? 0 : 8);
            Trace.endSection();
            Trace.beginSection("startCodec");
            createMediaCodec.start();
            Trace.endSection();
            // The adapter takes ownership of the started codec, together with the controller from
            // the same refs.
            return new MediaCodecAdapter(createMediaCodec, (CodecController) bannerViewRefs.controller);
        } catch (IOException | RuntimeException e) {
            // The codec is null when creation itself threw. Otherwise it is released so the
            // half-set-up codec is not leaked, and the original exception is rethrown unchanged.
            if (createMediaCodec != null) {
                createMediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public SeekTable timeout() {
        // The table is built with Long.MIN_VALUE + 1 as its argument.
        return new UnseekableTable(-9223372036854775807L);
    }

    @Override
    public Object convert(String str) {
        return str;
    }

    @Override
    public void onReset() {
    }

    @Override
    public int getSupportedFormatCount(androidx.media3.common.Format format) {
        // Reports one supported format for every input.
        return 1;
    }

    @Override
    public void request(long j) {
    }

    @Override
    public Object objectToString(Object obj) {
        return obj.toString();
    }

    @Override
    public long read(InputReader input) {
        // Always returns -1 and never touches the input.
        return -1L;
    }

    public long now() {
        switch (this.kind) {
            case 12:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    @Override
    public Object numberToString(Number number) {
        return number.toString();
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // The IOException is forwarded to the SDK error reporter together with a fixed prefix.
        OBErrorReporting.getInstance().reportErrorToServer("Error in sendListingViewabilityDataToServer:", (Exception) iOException);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String str;
        // Non-success responses produce one error report that holds the response code, the request
        // and the request body's text.
        if (!response.isSuccessful()) {
            StringBuilder append = new StringBuilder("Error in sendListingViewabilityDataToServer Unexpected response code: ").append(response.code()).append(" request: ").append(call.request()).append(" body: ");
            Request request = call.request();
            try {
                // Builds a copy of the request so its body can be written into a DataBuffer and
                // read back as text. A missing body or an IOException gives the placeholder
                // "bodyToString() failed".
                Request build = request.newBuilder().build();
                if (build.body() != null) {
                    DataBuffer dataBuffer = new DataBuffer();
                    build.body().writeTo(dataBuffer);
                    str = dataBuffer.readText();
                } else {
                    str = "bodyToString() failed";
                }
            } catch (IOException unused) {
                str = "bodyToString() failed";
            }
            String sb = append.append(str).toString();
            OBErrorReporting.getInstance().reportErrorToServer(sb);
        } else {
            Log.i("OBSDK", "sendListingViewabilityDataToServer - success: " + response.code());
        }
        // The response body is closed on both the success path and the error path, which releases
        // the OkHttp connection.
        if (response.body() != null) {
            response.body().close();
        }
    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public Object booleanToString(Boolean bool) {
        return bool.toString();
    }

    @Override
    public boolean supportsFormat(androidx.media3.common.Format format) {
        return false;
    }

    @Override
    public CueParser createSubtitleParser(androidx.media3.common.Format format) {
        // Matches supportsFormat returning false: no format can reach this factory, so any call
        // fails.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    @Override
    public DataLoader createDataSourceFactory(ReportCommentBinding2 reportCommentBinding2) {
        // Asks the binding for a loader from Uri to ParcelFileDescriptor and wraps it in
        // DelegatingDataLoader with argument 0.
        return new DelegatingDataLoader(reportCommentBinding2.build(Uri.class, ParcelFileDescriptor.class), 0);
    }
}
