/*
 * Value key made of six track-format fields. equals needs the same class, equal version ints and
 * matching strings through TextUtils.equals, which treats two nulls as equal. hashCode mixes the
 * same fields, so equal keys hash equally.
 */
package unnamed;

import android.text.TextUtils;

public final class TrackFormatKey {
    public final String codecName;
    public final String mimeType;
    public final String language;
    public final int majorVersion;
    public final int minorVersion;
    public final String label;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackFormatKey.class == obj.getClass()) {
            TrackFormatKey other = (TrackFormatKey) obj;
            if (this.majorVersion == other.majorVersion && this.minorVersion == other.minorVersion
                    && TextUtils.equals(this.codecName, other.codecName)
                    && TextUtils.equals(this.mimeType, other.mimeType)
                    && TextUtils.equals(this.language, other.language)
                    && TextUtils.equals(this.label, other.label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int versions = (this.majorVersion * 31) + this.minorVersion;
        String codec = this.codecName;
        // Each string hash is also multiplied by 31. With major 1, minor 2 and all strings null,
        // the steps give 33, 1023, 31713 and 983103, and that last value is the result. Overflow
        // wraps silently.
        int withCodec = (versions * 31) + ((codec != null ? codec.hashCode() : 0) * 31);

        String mime = this.mimeType;
        int withMime = (withCodec * 31) + ((mime != null ? mime.hashCode() : 0) * 31);

        String lang = this.language;
        int withLanguage = (withMime * 31) + ((lang != null ? lang.hashCode() : 0) * 31);

        String text = this.label;
        return withLanguage + (text != null ? text.hashCode() : 0);
    }

    public TrackFormatKey(String codecName, String mimeType, String language, int majorVersion, int minorVersion, String label) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.language = language;
        this.label = label;
    }}
