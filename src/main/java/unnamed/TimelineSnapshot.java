/*
 * Mutable record of one timeline window: its media item, timing values, seekable and dynamic
 * flags, target settings, and first and last indices. set overwrites all fields at once and clears
 * placeholder, putting the static PLACEHOLDER item in place when none is given. equals and
 * hashCode cover every field except hasTargetSettings, which isTargetSettingsSet checks against
 * targetSettings.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class TimelineSnapshot implements SavableState {
    public static final Object UNSET_MARKER = new Object();
    public static final Object UNSET_MANIFEST = new Object();
    /**
     * Built once in the static block: a CacheKey tagged "Timeline" with an empty Uri, empty extras
     * and all-unset target settings.
     */
    public static final CacheKey PLACEHOLDER;

    public long startTime;
    public long windowStart;
    public long epochOffset;
    public boolean seekable;
    public boolean dynamic;
    public boolean hasTargetSettings;
    public TargetSettings targetSettings;
    public boolean placeholder;
    public long defaultPosition;
    public long duration;
    public int firstIndex;
    public int lastIndex;
    public long positionInFirst;
    /**
     * key starts as UNSET_MARKER; hashCode calls key.hashCode() with no null check, so set must
     * not be given a null key.
     */
    public Object key = UNSET_MARKER;
    public CacheKey item = PLACEHOLDER;

    static {
        TimestampTracker tracker = new TimestampTracker();
        DefaultEntry sharedEntry = DefaultEntries.INSTANCE;
        ExtraList extras = ExtraList.EMPTY;
        List list = Collections.EMPTY_LIST;
        ExtraList emptyExtras = ExtraList.EMPTY;
        Uri uri = Uri.EMPTY;
        SourceProperties properties = uri != null ? new SourceProperties(uri, null, null, list, null, emptyExtras) : null;
        // The three longs are the unset value -9223372036854775807 and both floats are
        // -Float.MAX_VALUE (-3.4028235E38).
        PLACEHOLDER = new CacheKey(
                "Timeline",
                new TrackerSettings(tracker),
                properties,
                new TargetSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f),
                Description.EMPTY
        );
    }

    public final boolean isTargetSettingsSet() {
        // Fails through checkState when the two fields disagree; set keeps them in step by
        // deriving the flag from the settings argument.
        StateCollector.checkState(this.hasTargetSettings == (this.targetSettings != null));
        return this.targetSettings != null;
    }

    public final void set(Object key, CacheKey item, long startTime, long windowStart, long epochOffset, boolean seekable,
            boolean dynamic, TargetSettings targetSettings, long defaultPosition, long duration, int firstIndex,
            int lastIndex, long positionInFirst) {
        this.key = key;
        // A null item becomes PLACEHOLDER, so item is never null after set and hashCode can call
        // item.hashCode().
        this.item = item != null ? item : PLACEHOLDER;
        if (item != null) {
            SourceProperties properties = item.sourceProperties;
        }
        this.startTime = startTime;
        this.windowStart = windowStart;
        this.epochOffset = epochOffset;
        this.seekable = seekable;
        this.dynamic = dynamic;
        this.hasTargetSettings = targetSettings != null;
        this.targetSettings = targetSettings;
        this.defaultPosition = defaultPosition;
        this.duration = duration;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.positionInFirst = positionInFirst;
        // Any snapshot filled by set counts as a real window, not a placeholder.
        this.placeholder = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so only another TimelineSnapshot can be equal.
        if (obj == null || !TimelineSnapshot.class.equals(obj.getClass())) {
            return false;
        }
        TimelineSnapshot snapshot = (TimelineSnapshot) obj;
        return ValueComparison.areEqual(this.key, snapshot.key) && ValueComparison.areEqual(this.item, snapshot.item) && ValueComparison.areEqual(this.targetSettings, snapshot.targetSettings) && this.startTime == snapshot.startTime && this.windowStart == snapshot.windowStart && this.epochOffset == snapshot.epochOffset && this.seekable == snapshot.seekable && this.dynamic == snapshot.dynamic && this.placeholder == snapshot.placeholder && this.defaultPosition == snapshot.defaultPosition && this.duration == snapshot.duration && this.firstIndex == snapshot.firstIndex && this.lastIndex == snapshot.lastIndex && this.positionInFirst == snapshot.positionInFirst;
    }

    @Override
    public final int hashCode() {
        // 217 is 7 * 31, the usual seed folded into the first step; multiplying by 961 (31 * 31)
        // advances two steps, so one slot between item and targetSettings adds nothing.
        int hashCode = (((this.key.hashCode() + 217) * 31) + this.item.hashCode()) * 961;
        TargetSettings settings = this.targetSettings;
        int hashCode2 = (hashCode + (settings == null ? 0 : settings.hashCode())) * 31;
        // Each long is folded as (int) (v ^ (v >>> 32)), as Long.hashCode does; e.g. 1L << 32
        // folds to 1.
        long start = this.startTime;
        long window = this.windowStart;
        long offset = this.epochOffset;
        int partial = (((((((((((hashCode2 + ((int) (start ^ (start >>> 32)))) * 31) + ((int) (window ^ (window >>> 32)))) * 31) + ((int) (offset ^ (offset >>> 32)))) * 31) + (this.seekable ? 1 : 0)) * 31) + (this.dynamic ? 1 : 0)) * 31) + (this.placeholder ? 1 : 0)) * 31;
        long position = this.defaultPosition;
        long length = this.duration;
        int partial2 = (((((((partial + ((int) (position ^ (position >>> 32)))) * 31) + ((int) (length ^ (length >>> 32)))) * 31) + this.firstIndex) * 31) + this.lastIndex) * 31;
        long inFirst = this.positionInFirst;
        return partial2 + ((int) (inFirst ^ (inFirst >>> 32)));
    }
}
