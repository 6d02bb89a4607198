/*
 * Holds two shared instances, created once when the class loads, so callers reuse them instead of
 * building new ones.
 */
package unnamed;

public final class SharedDefaults2
{
    public static final ItemCollector emptyCollector;
    public static final AppCallbackHelper defaultCodec;
    
    static {
        emptyCollector = new ItemCollector(0);
        defaultCodec = new AppCallbackHelper(12);
    }
}
