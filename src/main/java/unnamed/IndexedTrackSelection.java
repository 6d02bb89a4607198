/*
 * Value that pairs a track group with a list of indices into it; the indices are checked on
 * construction, and both parts take part in equality and hashing.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class IndexedTrackSelection {
    public static final String FIELD_INDEX_0;
    public static final String FIELD_INDEX_1;

    public final FrozenList indices;
    public final TrackGroupInfo trackGroup;

    static {
        String ignored = RuntimeInfo.DESCRIPTION;
        // The base-36 forms of 0 and 1 are simply "0" and "1".
        FIELD_INDEX_0 = Integer.toString(0, 36);
        FIELD_INDEX_1 = Integer.toString(1, 36);
    }

    public IndexedTrackSelection(TrackGroupInfo trackGroupInfo, List list) {
        // Each index must lie between 0 and length minus 1. With length 3, [0, 2] passes, while
        // [3] or [-1] throws IndexOutOfBoundsException. An empty list skips the check.
        if (!list.isEmpty() && (((Integer) Collections.min(list)).intValue() < 0 || ((Integer) Collections.max(list)).intValue() >= trackGroupInfo.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.trackGroup = trackGroupInfo;
        this.indices = FrozenList.copyOf(list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any other class yields false; after that, both the group and the indices must be
        // equal.
        if (obj == null || IndexedTrackSelection.class != obj.getClass()) {
            return false;
        }
        IndexedTrackSelection indexedTrackSelection = (IndexedTrackSelection) obj;
        if (this.trackGroup.equals(indexedTrackSelection.trackGroup) && this.indices.equals(indexedTrackSelection.indices)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.indices.hashCode() * 31) + this.trackGroup.hashCode();
    }
}
