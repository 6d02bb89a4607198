/*
 * A Parcelable creator that rebuilds SpliceInsertCommand objects from a Parcel and allocates typed
 * arrays of them, which Android parceling uses when reading them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import tv.teads.android.exoplayer2.metadata.scte35.SpliceInsertCommand;

public final class SpliceInsertCommandCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SpliceInsertCommand(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SpliceInsertCommand[i];
    }
}
