/*
 * Lists the device's media codecs for the CodecListSource interface. The MediaCodecList array is
 * loaded on the first call to getCodecInfoAt or getCodecCount and reused after that. The
 * constructor flags only pick which list kind is loaded, and feature queries go straight to the
 * capabilities object passed in.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecInfoProvider implements CodecListSource {
    public final int codecListKind;
    public MediaCodecInfo[] codecInfos;

    public CodecInfoProvider(boolean firstCondition, boolean secondCondition) {
        // Any true flag selects kind 1 (MediaCodecList.ALL_CODECS), otherwise 0 (REGULAR_CODECS);
        // e.g. (false, true) gives 1.
        this.codecListKind = (firstCondition || secondCondition) ? 1 : 0;
    }

    public CodecInfoProvider(boolean firstCondition, boolean secondCondition, boolean thirdCondition) {
        this.codecListKind = (firstCondition || secondCondition || thirdCondition) ? 1 : 0;
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.codecListKind).getCodecInfos();
        }
        // An index outside 0..getCodecCount()-1 throws ArrayIndexOutOfBoundsException.
        return this.codecInfos[index];
    }

    /**
     * mimeType is not consulted; only the capabilities object answers.
     */
    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(feature);
    }

    @Override
    public final boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public final int getCodecCount() {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.codecListKind).getCodecInfos();
        }
        return this.codecInfos.length;
    }

    /**
     * Always reports the source as usable; no device check is made.
     */
    @Override
    public final boolean isAvailable() {
        return true;
    }
}
