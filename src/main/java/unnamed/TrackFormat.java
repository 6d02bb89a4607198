/*
 * Mutable set of properties describing a media track, filled in field by field.
 */
package unnamed;

import java.util.List;

import tv.teads.android.exoplayer2.drm.DrmInitData;
import tv.teads.android.exoplayer2.metadata.Metadata;

public final class TrackFormat {
    public int encoderDelay;
    public int encoderPadding;
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public String codecs;
    public Metadata metadata;
    public String containerMimeType;
    public String sampleMimeType;
    public List initializationData;
    public DrmInitData drmInitData;
    public int rotation;
    public byte[] projectionData;
    public ColorSettings colorSettings;
    public int bitrate;
    public int width;
    public int height;
    public long subsampleOffsetUs;
    public int pcmEncoding;
    public int channelCount;
    public float frameRate;
    public float scalingFactor;
    public int stereoMode;
    public int colorSpace;
    public int colorTransfer;
    public int colorRange;
    public int cryptoType;
    public int accessibilityChannel;

    /**
     * The no-argument constructor marks most numeric properties unset with -1, the subsample
     * offset with Long.MAX_VALUE, and the accessibility channel with 0. The scaling factor starts
     * at 1.0.
     */
    public TrackFormat() {
        this.bitrate = -1;
        this.width = -1;
        this.height = -1;
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.pcmEncoding = -1;
        this.channelCount = -1;
        this.frameRate = -1.0F;
        this.scalingFactor = 1.0F;
        this.stereoMode = -1;
        this.colorSpace = -1;
        this.colorTransfer = -1;
        this.colorRange = -1;
        this.cryptoType = -1;
        this.accessibilityChannel = 0;
    }

    /**
     * Leaves every field at its Java default: zero, null or false, including a scaling factor of 0
     * and a bitrate of 0, not -1.
     */
    public TrackFormat(int i) {
    }
}
