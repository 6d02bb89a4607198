/*
 * Presents one of three sources as a collection, chosen by kind: 0 exposes the values of a
 * MutableMapView, 1 the groups of a regex match, and any other kind the values of a HashTrieMap.
 * Size, contains, isEmpty and iteration each switch on kind and forward to that source. The source
 * must be the type its kind expects, or the casts throw ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;

public final class MatchGroupCollection extends BaseCollection {

    public final int kind;
    public final Object source;

    public MatchGroupCollection(Object source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int getSize() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: return ((MutableMapView) source).getSize();
            // Group 0 is the whole match, so a pattern with two groups yields size 3.
            case 1: return ((RegexMatch) source).matcher.groupCount() + 1;
            default: return ((HashTrieMap) source).size;
        }
    }

    @Override
    public final boolean contains(Object o) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: return ((MutableMapView) source).containsValue(o);
            // Rejects null and non-MatchGroup objects; any other object goes to the base
            // collection's contains.
            case 1: return (o == null ? false : !(o instanceof MatchGroup))
                ? false : super.contains((MatchGroup) o);
            default: return ((HashTrieMap) source).containsValue(o);
        }
    }

    /**
     * Returns the text and index range of group i, or null when that group took no part in the
     * match.
     */
    public MatchGroup group(int i) {
        Matcher matcher = ((RegexMatch) source).matcher;
        // The range excludes its end, so a group matched from index 3 up to 5 covers indices 3 and
        // 4.
        IntRange range = RangesKt.until(matcher.start(i), matcher.end(i));
        // An unmatched group has a negative start
        if (range.getFirst() >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(i)), range);
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            // A match always has group 0, so this view is never empty.
            case 1: return false;
            default: return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        int i = 0;
        Object source = this.source;
        switch (kind) {
            case 0: return new MapIterator(((EntrySetView) ((MutableMapView) source).createEntrySet()).iterator(), 1);
            // Lazily maps each index from 0 to size - 1 through a FontKey bound to this
            // collection.
            case 1: return new FlowBuilder(new MappedSequence(new IterableSequence(new IntRange(0, size() - 1), 1),
                new FontKey(this, 20), 1));
            default:
                TrieNode values = ((HashTrieMap) source).root;
                TrieIteratorBase[] slots = new TrieIteratorBase[8];
                for (; i < 8; i++) {
                    slots[i] = new TrieNodeCursor(2);
                }
                return new TrieMapIterator(values, slots);
        }
    }
}
