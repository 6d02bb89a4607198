/*
 * Decodes a metadata buffer into a SubtitleBundle in one of two ways, chosen by the type given at
 * construction. Type 0 walks a bit-packed table of nested, length-prefixed entries with a
 * BitReader and collects one TextEntry for each entry that has both a language string and a
 * payload string. Every other type reads a single SubtitleElement through a ByteCursor. Both paths
 * read the buffer's backing array up to its limit.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BoxParser extends BufferMetadataDecoder {
    public final int type;

    public BoxParser(int type) {
        this.type = type;
    }

    /**
     * Type 0 returns null when the table is rejected or yields no entries. Every other type wraps
     * exactly one element.
     */
    @Override
    public final SubtitleBundle parse(ParserContext context, ByteBuffer buffer) {
        switch (type) {
            case 0:
                return parseEbu3358(buffer);
            default:
                return new SubtitleBundle(readSubtitle(new ByteCursor(buffer.array(), buffer.limit())));
        }
    }

    /**
     * Reads the fields in a fixed order: two strings, then two longs. It then copies every byte
     * from the cursor's current position to its limit as the element's data. The getClass calls
     * throw NullPointerException if either string is null.
     */
    public static SubtitleElement readSubtitle(ByteCursor tokenBuffer) {
        String mimeTypeContent = tokenBuffer.readString();
        mimeTypeContent.getClass();
        String parent = tokenBuffer.readString();
        parent.getClass();
        long isPrivate = tokenBuffer.readLong();
        long EPSILON = tokenBuffer.readLong();
        byte[] data = Arrays.copyOfRange(tokenBuffer.data, tokenBuffer.position, tokenBuffer.limit);
        return new SubtitleElement(mimeTypeContent, parent, isPrivate, EPSILON, data);
    }

    private static SubtitleBundle parseEbu3358(ByteBuffer inputBuffer) {
        // Only tables with id 116 are parsed
        byte tableId = inputBuffer.get();
        if (tableId != 116) {
            return null;
        }

        BitReader reader = new BitReader(inputBuffer.array(), inputBuffer.limit(), 3, (byte) 0);
        reader.skipBits(12);
        int sectionLength = reader.readBits(12);
        // Byte offset at which the entry loop stops: the current byte position plus the section
        // length, minus the last 4 bytes. For example, at bit 24 (byte 3) with a length of 20,
        // entries are read until byte 19.
        int descriptorEnd = reader.getBitPosition() / 8 + sectionLength - 4;
        reader.skipBits(44);
        int programInfoLength = reader.readBits(12);
        reader.skipBytes(programInfoLength);
        reader.skipBits(16);

        List<TextEntry> subtitles = new ArrayList();
        while (reader.getBitPosition() / 8 < descriptorEnd) {
            // Each entry skips 48 bits and reads an 8-bit tag, which is kept as the component tag.
            // It then reads a 12-bit length that bounds the entry's inner descriptors.
            reader.skipBits(48);
            int componentTag = reader.readBits(8);
            reader.skipBits(4);
            int descriptorLength = reader.readBits(12);
            int descriptorsEnd = reader.getBitPosition() / 8 + descriptorLength;
            String language = null;
            String payload = null;

            while (reader.getBitPosition() / 8 < descriptorsEnd) {
                int descriptorTag = reader.readBits(8);
                int descLength = reader.readBits(8);
                // Byte offset just past this descriptor. It is used below to realign the reader,
                // whatever the branch read.
                int nextDescriptorOffset = reader.getBitPosition() / 8 + descLength;

                if (descriptorTag == 2) {
                    int dataComponentId = reader.readBits(16);
                    reader.skipBits(8);
                    if (dataComponentId == 3) {
                        // Reads ASCII strings, each with an 8-bit length prefix and each followed
                        // by a counted list of length-prefixed blocks that are skipped. The last
                        // string read becomes the language.
                        while (reader.getBitPosition() / 8 < nextDescriptorOffset) {
                            int additionalDataLength = reader.readBits(8);
                            Charset charset = StandardCharsets.US_ASCII;
                            byte[] charArray = new byte[additionalDataLength];
                            reader.readBytes(additionalDataLength, charArray);
                            language = new String(charArray, charset);
                            additionalDataLength = reader.readBits(8);

                            for (int j = 0; j < additionalDataLength; ++j) {
                                descLength = reader.readBits(8);
                                reader.skipBytes(descLength);
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    Charset charset = StandardCharsets.US_ASCII;
                    byte[] charArray = new byte[descLength];
                    reader.readBytes(descLength, charArray);
                    payload = new String(charArray, charset);
                }

                // Jumping to the computed offsets, rather than relying on how much was read, keeps
                // the reader aligned when a tag is not handled or a descriptor has extra bytes.
                reader.setBitPosition(nextDescriptorOffset * 8);
            }
            reader.setBitPosition(descriptorsEnd * 8);

            // An entry is kept only when both strings were found. Its text is the language
            // followed directly by the payload.
            if (language != null && payload != null) {
                String composedLanguage = language.concat(payload);
                subtitles.add(new TextEntry(componentTag, composedLanguage));
            }
        }
        // Returns null instead of an empty bundle when no entry qualified.
        return subtitles.isEmpty() ? null : new SubtitleBundle(subtitles);
    }
}
