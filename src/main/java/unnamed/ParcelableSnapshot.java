/*
 * Rebuilds a snapshot from a Parcel by reading in a fixed order: the timestamp, three flags, a
 * counted list of SnapshotEntry pairs, the duration, a fourth flag, the position and three ints.
 * The writer must use the same order and types, or every later field is misread.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelableSnapshot {
    public final List entries;
    public final long durationMs;
    public final boolean flagTwo;
    public final boolean flagOne;
    public final boolean flagFour;
    public final boolean flagThree;
    public final int valueOne;
    public final long positionMs;
    public final int valueTwo;
    public final long timestampMs;
    public final int valueThree;

    public ParcelableSnapshot(Parcel parcel) {
        this.timestampMs = parcel.readLong();
        // A flag is true only for byte 1; 0, 2 or any other byte reads as false.
        this.flagOne = parcel.readByte() == 1;
        this.flagTwo = parcel.readByte() == 1;
        this.flagThree = parcel.readByte() == 1;
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        int itemCount = parcel.readInt();
        ArrayList<SnapshotEntry> entryList = new ArrayList(itemCount);

        for (int index = 0; index < itemCount; ++index) {
            entryList.add(new SnapshotEntry(parcel.readInt(), parcel.readLong()));
        }

        // Wrapped so the entries cannot be modified through this field.
        this.entries = Collections.unmodifiableList(entryList);
        this.durationMs = parcel.readLong();
        this.flagFour = parcel.readByte() == 1;
        this.positionMs = parcel.readLong();
        this.valueOne = parcel.readInt();
        this.valueTwo = parcel.readInt();
        this.valueThree = parcel.readInt();
    }
}
