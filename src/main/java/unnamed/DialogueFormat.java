package unnamed;

import android.text.TextUtils;

/**
 * Column positions of dialogue lines, taken from a "Format:" header.
 */
public final class DialogueFormat {

    /** The index at which the layer is indicated, or -1 if the layer is omitted. */
    public final int layerIndex;

    /** The index at which the start time is indicated. */
    public final int startTimeIndex;

    /** The index at which the end time is indicated. */
    public final int endTimeIndex;

    /** The index at which the style is indicated, or -1 if the style is omitted. */
    public final int styleIndex;

    /** The index at which the text is indicated. */
    public final int textIndex;

    /** The number of indices in the format */
    public final int length;

    public DialogueFormat(
            int layerIndex,
            int startTimeIndex,
            int endTimeIndex,
            int styleIndex,
            int textIndex,
            int formatKeyCount) {
        this.layerIndex = layerIndex;
        this.startTimeIndex = startTimeIndex;
        this.endTimeIndex = endTimeIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        // This counts every key in the header, recognised or not.
        this.length = formatKeyCount;
    }

    /**
     * Returns a {@link DialogueFormat} instance from a "Format:" line, or null if the
     * start, end or text index is missing.
     */
    public static DialogueFormat parse(String formatLine) {
        // The prefix is required. A line without it fails this check instead of returning null.
        Checks.checkArgument(formatLine.startsWith("Format:"));
        String[] keys = TextUtils.split(formatLine.substring("Format:".length()), ",");

        int layerIndex = -1;
        int startTimeIndex = -1;
        int endTimeIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < keys.length; i++) {
            // Keys are trimmed and matched case-insensitively. A repeated key keeps its last
            // position. Unknown keys are skipped but still count toward length. Example: "Format:
            // Layer, Start, End, Style, Name, Text" gives layer 0, start 1, end 2, style 3, text
            // 5, length 6.
            switch (TextUtil.toLowerInvariant(keys[i].trim())) {
                case "layer":
                    layerIndex = i;
                    break;
                case "start":
                    startTimeIndex = i;
                    break;
                case "end":
                    endTimeIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                default:
                    break;
            }
        }

        // Only start, end and text are mandatory. Layer and style may stay -1.
        if (startTimeIndex == -1 || endTimeIndex == -1 || textIndex == -1) {
            return null;
        }

        return new DialogueFormat(
                layerIndex, startTimeIndex, endTimeIndex, styleIndex, textIndex, keys.length);
    }
}
