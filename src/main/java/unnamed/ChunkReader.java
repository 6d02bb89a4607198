/*
 * PayloadReader over a ChunkSource that holds two byte cursors, one sized by StartCodes.PREFIX and
 * one four bytes long, plus flag and counter fields.
 */
package unnamed;

public final class ChunkReader extends PayloadReader {

    public final ByteCursor keyBuffer = new ByteCursor(StartCodes.PREFIX);
    public final ByteCursor lengthBuffer = new ByteCursor(4);
    public boolean isEnabled;
    public boolean isFinal;
    public int sequence;
    public int chunkSize;

    public ChunkReader(ChunkSource chunkSource) {
        super(chunkSource);
    }
}
