package unnamed;

/**
 * One row of the local bookmark table, as BookmarkDatabase reads it back.
 */
public final class BookmarkEntry {
    public long id;
    public String guid;
    public String channel;
    public String title;
    public String date;
    public String thumb;
}
