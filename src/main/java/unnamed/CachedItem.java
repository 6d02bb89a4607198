/*
 * Mutable holder pairing a key with a main-axis size; toString prints both fields, and POOL is one
 * static BuilderAppender shared by all instances.
 */
package unnamed;

public final class CachedItem {
    public static final BuilderAppender POOL = new BuilderAppender(5);

    public Object key;
    public int mainAxisSize;

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("CachedItem(key=").append(this.key).append(", mainAxisSize="), this.mainAxisSize, ')');
    }
}
