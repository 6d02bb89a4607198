/*
 * Holds a set of integer encoding codes and a maximum channel count, with two shared presets and a
 * fixed list of excluded codes. The constructor stores a sorted private copy of the array, so
 * equals and hashCode, which compare the arrays element by element, treat the same codes given in
 * any order as equal.
 */
package unnamed;

import java.util.Arrays;

public final class AudioCapabilities {
    public static final AudioCapabilities DEFAULT_AUDIO_CAPABILITIES = new AudioCapabilities(new int[]{2}, 8);
    public static final AudioCapabilities SURROUND_AUDIO_CAPABILITIES = new AudioCapabilities(new int[]{2, 5, 6}, 8);
    public static final int[] EXCLUDED_ENCODINGS = {5, 6, 18, 17, 14, 7, 8};
    public final int[] supportedEncodings;
    public final int maxChannelCount;

    /**
     * A null array becomes an empty one. Any other array is copied before sorting, so later
     * changes to the caller's array don't reach this object. Example: {6, 2, 5} and {2, 5, 6} both
     * store {2, 5, 6} and compare equal.
     */
    public AudioCapabilities(int[] iArr, int i) {
        if (iArr != null) {
            iArr = Arrays.copyOf(iArr, iArr.length);
            Arrays.sort(iArr);
        } else {
            iArr = new int[0];
        }
        this.supportedEncodings = iArr;
        this.maxChannelCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities audioCapabilities = (AudioCapabilities) obj;
        if (!Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings) || this.maxChannelCount != audioCapabilities.maxChannelCount) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so objects that compare equal always hash alike.
        return (Arrays.hashCode(this.supportedEncodings) * 31) + this.maxChannelCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioCapabilities[maxChannelCount=");
        sb.append(this.maxChannelCount);
        sb.append(", supportedEncodings=");
        sb.append(Arrays.toString(this.supportedEncodings));
        sb.append("]");
        return sb.toString();
    }
}
