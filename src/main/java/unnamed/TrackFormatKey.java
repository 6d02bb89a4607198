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
        // Strings are compared with TextUtils.equals, so two nulls count as equal.
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackFormatKey.class == obj.getClass()) {
            TrackFormatKey trackFormatKey = (TrackFormatKey) obj;
            if (this.majorVersion == trackFormatKey.majorVersion && this.minorVersion == trackFormatKey.minorVersion
                    && TextUtils.equals(this.codecName, trackFormatKey.codecName)
                    && TextUtils.equals(this.mimeType, trackFormatKey.mimeType)
                    && TextUtils.equals(this.language, trackFormatKey.language)
                    && TextUtils.equals(this.label, trackFormatKey.label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same six fields as equals, so equal keys hash equally. Each string hash gets an
        // extra factor of 31, and overflow wraps. With all strings null and versions 1 and 2, the
        // steps give 33, 1023, 31713 and 983103.
        int i = (this.majorVersion * 31) + this.minorVersion;
        String str = this.codecName;
        int hashCode = (i * 31) + ((str != null ? str.hashCode() : 0) * 31);

        String str2 = this.mimeType;
        int hashCode2 = (hashCode * 31) + ((str2 != null ? str2.hashCode() : 0) * 31);

        String str3 = this.language;
        int hashCode3 = (hashCode2 * 31) + ((str3 != null ? str3.hashCode() : 0) * 31);

        String str4 = this.label;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    public TrackFormatKey(String str, String str2, String str3, int i, int i2, String str4) {
        this.majorVersion = i;
        this.minorVersion = i2;
        this.codecName = str;
        this.mimeType = str2;
        this.language = str3;
        this.label = str4;
    }}
