/*
 * Extracts encoder delay and padding from iTunSMPB metadata text into the two public fields.
 * parseGapless first tries comment entries described as iTunSMPB. Only if none of them parses does
 * it try internal entries in the com.apple.iTunes domain. It stops at the first text that
 * parseSmpb accepts, and both fields stay -1 when nothing matches.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * Matches a leading space and then three groups of eight hex digits; the second and third
     * groups give the delay and the padding.
     */
    public static final Pattern ITUNES_SMPB_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parseSmpb(String value) {
        Matcher matcher = ITUNES_SMPB_PATTERN.matcher(value);
        // find is used rather than matches, so text may follow the third group.
        if (matcher.find()) {
            try {
                // Eight hex digits can exceed Integer.MAX_VALUE, for example FFFFFFFF, in which
                // case parseInt throws and the text is rejected.
                int delay = Integer.parseInt(matcher.group(1), 16);
                int padding = Integer.parseInt(matcher.group(2), 16);
                // Delay and padding both zero carry no gap information, so the fields are left
                // unchanged and false is returned.
                if (delay > 0 || padding > 0) {
                    this.encoderDelay = delay;
                    this.encoderPadding = padding;
                    return true;
                }
            } catch (NumberFormatException unused) {
            }
        }
        return false;
    }

    public final void parseGapless(TrackMetadata metadata) {
        metadata.getClass();
        ListBuilder commentBuilder = FixedList.builder();
        for (MetadataEntry entry : metadata.entries) {
            MetadataEntry match = null;
            if (CommentEntry.class.isAssignableFrom(entry.getClass())) {
                MetadataEntry castEntry = (MetadataEntry) CommentEntry.class.cast(entry);
                CommentEntry comment = (CommentEntry) castEntry;
                if (comment.description.equals("iTunSMPB")) {
                    match = castEntry;
                }
            }
            if (match != null) {
                commentBuilder.add(match);
            }
        }
        // Comment entries take priority; the internal-entry search below runs only when none of
        // them parsed.
        FixedListIterator it = commentBuilder.build().listIterator(0);
        while (it.hasNext()) {
            if (parseSmpb(((CommentEntry) it.next()).text)) {
                return;
            }
        }
        ListBuilder internalBuilder = FixedList.builder();
        for (MetadataEntry entry2 : metadata.entries) {
            MetadataEntry match2 = null;
            if (InternalEntry.class.isAssignableFrom(entry2.getClass())) {
                MetadataEntry castEntry2 = (MetadataEntry) InternalEntry.class.cast(entry2);
                InternalEntry internal = (InternalEntry) castEntry2;
                if (internal.domain.equals("com.apple.iTunes") && internal.description.equals("iTunSMPB")) {
                    match2 = castEntry2;
                }
            }
            if (match2 != null) {
                internalBuilder.add(match2);
            }
        }
        FixedListIterator it2 = internalBuilder.build().listIterator(0);
        while (it2.hasNext()) {
            if (parseSmpb(((InternalEntry) it2.next()).text)) {
                return;
            }
        }
    }
}
