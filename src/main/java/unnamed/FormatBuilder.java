/*
 * Mutable builder that gathers media format attributes in public fields and passes itself to a new
 * androidx.media3.common.b when build is called. The no-argument constructor presets many numeric
 * fields to -1, pixelWidthHeightRatio and tileCountHorizontal to 1, and subsampleOffsetUs to
 * Long.MAX_VALUE. Fields it does not touch, such as encoderDelay, roleFlags and rotationDegrees,
 * stay at 0, and object fields stay null. The int constructor skips all presets, so there -1
 * fields read 0 and the ratio reads 0.0f. Callers set the fields they need and then call build;
 * the builder is never reset, so each build sees whatever values the fields hold at that moment.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

import java.util.List;

public final class FormatBuilder {
    public byte[] projectionData;
    public ColorDescription colorInfo;
    public int encoderDelay;
    public int encoderPadding;
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public String codecs;
    public EntryMetadata metadata;
    public String sourceId;
    public String containerMimeType;
    public String sampleMimeType;
    public List initializationData;
    public DrmInitData drmInitData;
    public boolean hasPrerollSamples;
    public int rotationDegrees;
    public FrozenList asInterface;
    public int averageBitrate;
    public int peakBitrate;
    public int maxInputSize;
    public int maxNumReorderSamples;
    public long subsampleOffsetUs;
    public int width;
    public int height;
    public int decodedWidth;
    public int decodedHeight;
    public float DEBUG_NAME;
    public float pixelWidthHeightRatio;
    public int stereoMode;
    public int maxSubLayers;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int accessibilityChannel;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public int cryptoType;
    public int cueReplacementBehavior;
    public int auxiliaryTrackType;

    public FormatBuilder() {
        FrozenListIterator emptyIterator = FrozenList.FINALLY;
        // Starts as the shared ArrayFrozenList.HandleHorizontalScrollingView instead of null, so
        // readers of asInterface get a list even when none was set.
        this.asInterface = ArrayFrozenList.HandleHorizontalScrollingView;
        this.averageBitrate = -1;
        this.peakBitrate = -1;
        this.maxInputSize = -1;
        this.maxNumReorderSamples = -1;
        // Long.MAX_VALUE is the starting value here, not 0, so an offset that was never set can be
        // told apart from an offset of zero.
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.width = -1;
        this.height = -1;
        this.decodedWidth = -1;
        this.decodedHeight = -1;
        this.DEBUG_NAME = -1.0f;
        this.pixelWidthHeightRatio = 1.0f;
        this.stereoMode = -1;
        this.maxSubLayers = -1;
        this.channelCount = -1;
        this.sampleRate = -1;
        this.pcmEncoding = -1;
        this.accessibilityChannel = -1;
        this.tileCountHorizontal = 1;
        this.tileCountVertical = -1;
        this.cryptoType = -1;
        this.cueReplacementBehavior = 0;
        this.auxiliaryTrackType = 0;
    }

    /**
     * Each call creates a new object and hands it this builder with its current field values.
     */
    public final androidx.media3.common.b build() {
        return new androidx.media3.common.b(this);
    }

    // Leaves every field at its Java default.
    public FormatBuilder(int i) {
    }
}
