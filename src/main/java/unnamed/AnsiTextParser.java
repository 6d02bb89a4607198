/*
 * Builds styled text lines one character at a time. Callers append characters and report the
 * current colors and styles. Each style is kept as an open start offset in the buffer and becomes
 * a real span when it changes. A newline turns the buffer into a finished SpannableString, and
 * open styles carry on into the next line. The oldest lines are dropped so the history stays
 * short.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class AnsiTextParser {
    public static final int[] BACKGROUND_DEFAULTS;
    public static final int[] BACKGROUND_INDEXES;
    public static final int[] BLINK_STATES;
    public static final int[] BOLD_STATES;
    public static final int COLOR_BLACK_TRANSPARENT;
    public static final int COLOR_WHITE_TRANSPARENT;
    public static final boolean[] CONCEAL_STATES;
    public static final int[] FOREGROUND_DEFAULTS;
    public static final int[] ITALIC_STATES;
    public static final int[] SIZE_STATES;

    public final SpannableStringBuilder buffer = new SpannableStringBuilder();
    public int backgroundColor;
    public int backgroundStart;
    public int bgColorIndex;
    public int blinkState;
    public int boldStart;
    public int cursorColumn;
    public int cursorRow;
    public int defaultBackground;
    public int fgColorIndex;
    public int foregroundColor;
    public int foregroundStart;
    public int fontStyle;
    public boolean hasUnderlineState;
    public boolean isConcealed;
    public boolean isInverse;
    public int lineCount;
    public int maxLines;
    public int savedCursor;
    public int underlineStart;

    public final ArrayList<SpannableString> lines = new ArrayList<>();

    static {
        // The seven-entry tables are read in parallel by index. The foreground defaults are opaque
        // black except for the transparent color at 1 and 4. The background defaults are opaque
        // black except for the transparent color at 5 and 6.
        int[] backgroundDefaults = new int[7];
        int[] foregroundDefaults = new int[7];
        // makeColor(2, 2, 2, 0) gives opaque white, 0xFFFFFFFF, and makeColor(0, 0, 0, 0) gives
        // opaque black, 0xFF000000. clearColor, at opacity 3, is fully transparent, 0x00000000.
        COLOR_WHITE_TRANSPARENT = makeColor(2, 2, 2, 0);
        COLOR_BLACK_TRANSPARENT = makeColor(0, 0, 0, 0);
        int clearColor = makeColor(0, 0, 0, 3);
        BOLD_STATES = new int[]{0, 0, 0, 0, 0, 2, 0};
        ITALIC_STATES = new int[]{0, 0, 0, 0, 0, 0, 2};
        SIZE_STATES = new int[]{3, 3, 3, 3, 3, 3, 1};
        CONCEAL_STATES = new boolean[]{false, false, false, true, true, true, false};
        int color = COLOR_BLACK_TRANSPARENT;
        foregroundDefaults[0] = color;
        foregroundDefaults[1] = clearColor;
        foregroundDefaults[2] = color;
        foregroundDefaults[3] = color;
        foregroundDefaults[4] = clearColor;
        foregroundDefaults[5] = color;
        foregroundDefaults[6] = color;
        FOREGROUND_DEFAULTS = foregroundDefaults;
        BACKGROUND_INDEXES = new int[]{0, 1, 2, 3, 4, 3, 4};
        BLINK_STATES = new int[]{0, 0, 0, 0, 0, 3, 3};
        backgroundDefaults[0] = color;
        backgroundDefaults[1] = color;
        backgroundDefaults[2] = color;
        backgroundDefaults[3] = color;
        backgroundDefaults[4] = color;
        backgroundDefaults[5] = clearColor;
        backgroundDefaults[6] = clearColor;
        BACKGROUND_DEFAULTS = backgroundDefaults;
    }

    public AnsiTextParser() {
        reset();
    }

    // Each component is a two-bit level; levels above 1 map to full intensity.
    public static int makeColor(int red, int green, int blue, int opacity) {
        RangeChecks.checkIndex(red, 4);
        RangeChecks.checkIndex(green, 4);
        RangeChecks.checkIndex(blue, 4);
        RangeChecks.checkIndex(opacity, 4);
        // Opacity 0 or 1 gives alpha 255, opacity 2 gives 127 and opacity 3 gives 0.
        int alpha;
        if (opacity != 0 && opacity != 1) {
            if (opacity == 2) {
                alpha = 127;
            } else if (opacity == 3) {
                alpha = 0;
            } else {
                alpha = 255;
            }
        } else {
            alpha = 255;
        }
        return Color.argb(alpha, red > 1 ? 255 : 0, green > 1 ? 255 : 0, blue > 1 ? 255 : 0);
    }

    /**
     * An open span is a start offset, and -1 means none is open. A changed color closes the open
     * span at the buffer's end. A new span opens unless the color is the default (white
     * foreground, opaque black background), so default colors get no span. Example: red is open at
     * 3 and the buffer length is 8; a call with white makes red cover 3 to 8 and leaves nothing
     * open. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final void updateColors(int fgColor, int bgColor) {
        if (foregroundStart != -1 && foregroundColor != fgColor) {
            buffer.setSpan(new ForegroundColorSpan(foregroundColor), foregroundStart, buffer.length(), 33);
            foregroundStart = -1;
        }
        if (fgColor != COLOR_WHITE_TRANSPARENT && foregroundStart == -1) {
            foregroundStart = buffer.length();
            foregroundColor = fgColor;
        }
        if (backgroundStart != -1 && backgroundColor != bgColor) {
            buffer.setSpan(new BackgroundColorSpan(backgroundColor), backgroundStart, buffer.length(), 33);
            backgroundStart = -1;
        }
        if (bgColor != COLOR_BLACK_TRANSPARENT && backgroundStart == -1) {
            backgroundStart = buffer.length();
            backgroundColor = bgColor;
        }
    }

    /**
     * Uses the same open-start scheme with on/off flags. A span opens when a flag turns on and
     * closes at the buffer's end when it turns off. Repeating the same flag changes nothing.
     */
    public final void updateStyles(boolean isBold, boolean hasUnderline) {
        if (boldStart != -1) {
            if (!isBold) {
                buffer.setSpan(new StyleSpan(2), boldStart, buffer.length(), 33);
                boldStart = -1;
            }
        } else if (isBold) {
            boldStart = buffer.length();
        }
        if (underlineStart != -1) {
            if (!hasUnderline) {
                buffer.setSpan(new UnderlineSpan(), underlineStart, buffer.length(), 33);
                underlineStart = -1;
                return;
            }
            return;
        }
        if (hasUnderline) {
            underlineStart = buffer.length();
        }
    }

    /**
     * Closes every open span at the end of a copy, so the buffer and the open starts stay as they
     * are. An empty buffer gets no spans.
     */
    public final SpannableString buildSpannable() {
        SpannableStringBuilder sb = new SpannableStringBuilder(buffer);
        int end = sb.length();
        if (end > 0) {
            if (boldStart != -1) {
                sb.setSpan(new StyleSpan(2), boldStart, end, 33);
            }
            if (underlineStart != -1) {
                sb.setSpan(new UnderlineSpan(), underlineStart, end, 33);
            }
            if (foregroundStart != -1) {
                sb.setSpan(new ForegroundColorSpan(foregroundColor), foregroundStart, end, 33);
            }
            if (backgroundStart != -1) {
                sb.setSpan(new BackgroundColorSpan(backgroundColor), backgroundStart, end, 33);
            }
        }
        return new SpannableString(sb);
    }

    public final void appendChar(char c) {
        if (c == '\n') {
            SpannableString completedLine = buildSpannable();
            lines.add(completedLine);
            buffer.clear();
            // Styles still open continue on the next line, so their start moves to offset 0 of the
            // cleared buffer.
            if (boldStart != -1) {
                boldStart = 0;
            }
            if (underlineStart != -1) {
                underlineStart = 0;
            }
            if (foregroundStart != -1) {
                foregroundStart = 0;
            }
            if (backgroundStart != -1) {
                backgroundStart = 0;
            }
            // Removes lines until fewer than the smaller of maxLines and 15 remain, so at most 14
            // are kept: adding a 15th line leaves 14. maxLines must be at least 1; at 0 the loop
            // would empty the list and then remove from an empty list.
            while (lines.size() >= maxLines || lines.size() >= 15) {
                lines.remove(0);
            }
            lineCount = lines.size();
        } else {
            buffer.append(c);
        }
    }

    /**
     * Drops open spans without applying them. It restores a white foreground, an opaque black
     * background and a line cap of 15.
     */
    public final void reset() {
        lines.clear();
        buffer.clear();
        boldStart = -1;
        underlineStart = -1;
        foregroundStart = -1;
        backgroundStart = -1;
        lineCount = 0;
        hasUnderlineState = false;
        isConcealed = false;
        fontStyle = 4;
        isInverse = false;
        fgColorIndex = 0;
        bgColorIndex = 0;
        blinkState = 0;
        maxLines = 15;
        cursorRow = 0;
        cursorColumn = 0;
        savedCursor = 0;
        defaultBackground = COLOR_BLACK_TRANSPARENT;
        foregroundColor = COLOR_WHITE_TRANSPARENT;
        backgroundColor = defaultBackground;
    }
}
