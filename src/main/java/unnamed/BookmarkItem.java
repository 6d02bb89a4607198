package unnamed;

/**
 * A bookmarked article as the bookmark calls send it: the sync list carries the guid alone; an
 * added bookmark also carries what the local table keeps.
 */
public final class BookmarkItem {
    public final String guid;
    public String title;
    public String channel;
    public Long id;
    public String thumb;

    public BookmarkItem(String guid) {
        this.guid = guid;
    }
}
