/*
 * Collects up to 32 caption characters with position-tagged style changes, plus earlier rows in
 * lines, and turns them into a Cue. build() stacks every line and the styled current text, each
 * clipped to the columns left after indent and offset. It then derives a position fraction, an
 * alignment code and a row from indent, offset, mode, line and rowCount, while buildStyledText()
 * turns the style entries into spans.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionBuilder {
    /**
     * Entries are expected in ascending count order; deletion and span building both rely on it.
     */
    public final ArrayList<PositionInfo> styles = new ArrayList<PositionInfo>();
    public final ArrayList<CharSequence> lines = new ArrayList<CharSequence>();
    public final StringBuilder text = new StringBuilder();
    public int mode;
    public int line;
    public int indent;
    public int offset;
    public int rowCount;

    public CaptionBuilder(int mode, int rowCount) {
        this.mode = mode;
        this.styles.clear();
        this.lines.clear();
        this.text.setLength(0);
        this.line = 15;
        this.indent = 0;
        this.offset = 0;
        this.rowCount = rowCount;
    }

    public final void appendChar(char ch) {
        StringBuilder stringBuilder = this.text;
        // Characters past the 32nd are dropped without error.
        if (stringBuilder.length() < 32) {
            stringBuilder.append(ch);
        }
    }

    public final void deleteLastChar() {
        StringBuilder stringBuilder = this.text;
        int deleteStart = stringBuilder.length();
        if (deleteStart > 0) {
            stringBuilder.delete(deleteStart - 1, deleteStart);
            ArrayList<PositionInfo> arrayList = this.styles;
            // Moves back each trailing entry that began at the old end: text "abc" with counts 0,
            // 3, 3 becomes "ab" with counts 0, 2, 2.
            int iterator = arrayList.size() - 1;
            while (iterator >= 0) {
                PositionInfo positionInfo = arrayList.get(iterator);
                if (positionInfo.count == deleteStart) {
                    positionInfo.count = positionInfo.count - 1;
                    iterator += -1;
                    continue;
                }
                break;
            }
        }
    }

    public final boolean isEmpty() {
        boolean bl = this.styles.isEmpty() && this.lines.isEmpty() && this.text.length() == 0;
        return bl;
    }

    public final Cue build(int forceAlignmentFlag) {
        int maxColumnCount = this.indent + this.offset;
        int columnCount = 32 - maxColumnCount;
        SpannableStringBuilder outString = new SpannableStringBuilder();
        CharSequence limited;
        for (int i = 0; i < this.lines.size(); ++i) {
            limited = this.lines.get(i);
            if (limited.length() > columnCount) {
                limited = limited.subSequence(0, columnCount);
            }
            outString.append(limited);
            outString.append('\n');
        }
        limited = this.buildStyledText();
        if (limited.length() > columnCount) {
            limited = limited.subSequence(0, columnCount);
        }
        outString.append(limited);

        if (outString.length() == 0) {
            return null;
        }
        // With indent 2, offset 0 and one 10-character row, columnCount is 30, positionScale is 20
        // (newlines count too) and j is 2 - 20 = -18.
        int positionScale = columnCount - outString.length();
        int j = maxColumnCount - positionScale;
        int i = forceAlignmentFlag;
        // Without a forced code, only mode 2 picks 1 (j within 2 of zero, or overflow) or 2 (j
        // positive); the rest get 0. Code 1 centers at 0.5, and the example gets code 0 and 2/32 *
        // 0.8 + 0.1 = 0.15.
        if (i == Integer.MIN_VALUE) {
            if (this.mode == 2 && (Math.abs(j) < 3 || positionScale < 0)) {
                i = 1;
            } else if (this.mode == 2 && j > 0) {
                i = 2;
            } else {
                i = 0;
            }
        }
        float position = i != 1 ? (i == 2 ? (float)(32 - positionScale) : (float)maxColumnCount) / 32.0f * 0.8f + 0.1f : 0.5f;
        maxColumnCount = this.line;
        // Rows above 7, like the starting row 15, become line - 17, so 15 gives -2; otherwise mode
        // 1 subtracts rowCount - 1, so row 5 with rowCount 3 gives 3.
        maxColumnCount = maxColumnCount > 7 ? maxColumnCount - 17 : (this.mode == 1 ? maxColumnCount - (this.rowCount - 1) : maxColumnCount);
        return new Cue(outString, Layout.Alignment.ALIGN_NORMAL, null, null, maxColumnCount, 1, Integer.MIN_VALUE, position, i, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f);
    }

    /**
     * Each entry's style runs from its count to the next entry's count. For "Hello world" with
     * entries at 0 (color index 0) and 6 (index 7), color opens at 0 and italics at 6, and the
     * final steps span italics over 6..11 and color over 0..11.
     */
    public final SpannableString buildStyledText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(this.text);
        int end = builder.length();
        boolean italic = false;
        int underlineStartPosition = -1;
        int italicStartPosition = -1;
        int color = -1;
        int nextColor = -1;
        int colorStartPosition = 0;

        for (int i = 0; i < this.styles.size(); i++) {
            PositionInfo info = this.styles.get(i);
            boolean isUnderline = info.isFirst;
            // Index 8 keeps the previous style, 7 switches to italics without changing the color.
            if (info.index != 8) {
                italic = info.index == 7;
                if (info.index != 7) {
                    nextColor = StyleColors.colors[info.index];
                }
            }
            int colorEndPosition = info.count;
            int nextStart = i + 1 < this.styles.size() ? this.styles.get(i + 1).count : end;
            // Empty-range entries add no spans, but their italic flag and color stay in effect
            // unless the next entry changes them.
            if (colorEndPosition != nextStart) {
                if (underlineStartPosition != -1 && !isUnderline) {
                    builder.setSpan(new UnderlineSpan(), underlineStartPosition, colorEndPosition, 33);
                    underlineStartPosition = -1;
                } else if (underlineStartPosition == -1 && isUnderline) {
                    underlineStartPosition = colorEndPosition;
                }
                if (italicStartPosition != -1 && !italic) {
                    StringBuilderAppender.setSpan(2, builder, italicStartPosition, colorEndPosition, 33);
                    italicStartPosition = -1;
                } else if (italicStartPosition == -1 && italic) {
                    italicStartPosition = colorEndPosition;
                }
                if (nextColor != color) {
                    // Color -1 means none yet, so text before the first color entry gets no color
                    // span.
                    if (color != -1) {
                        builder.setSpan(new ForegroundColorSpan(color), colorStartPosition, colorEndPosition, 33);
                    }
                    color = nextColor;
                    colorStartPosition = colorEndPosition;
                }
            }
        }

        // Runs still open at the end are closed there unless they would be empty.
        if (underlineStartPosition != -1 && underlineStartPosition != end) {
            builder.setSpan(new UnderlineSpan(), underlineStartPosition, end, 33);
        }
        if (italicStartPosition != -1 && italicStartPosition != end) {
            StringBuilderAppender.setSpan(2, builder, italicStartPosition, end, 33);
        }
        if (colorStartPosition != end && color != -1) {
            builder.setSpan(new ForegroundColorSpan(color), colorStartPosition, end, 33);
        }
        return new SpannableString(builder);
    }
}
