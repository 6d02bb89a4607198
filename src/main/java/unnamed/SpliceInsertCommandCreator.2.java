/*
 * Parcelable creator for ExoPlayer's SpliceInsertCommand: it rebuilds an instance from a Parcel
 * and allocates arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;

public final class SpliceInsertCommandCreator
implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SpliceInsertCommand(parcel, null);
    }

    @Override
    public Object[] newArray(int n) {
        return new SpliceInsertCommand[n];
    }
}
