/*
 * Parcelable creator that rebuilds PrivateCommand objects from a Parcel and allocates typed
 * PrivateCommand arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import tv.teads.android.exoplayer2.metadata.scte35.PrivateCommand;

public final class PrivateCommandCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new PrivateCommand(parcel, null);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PrivateCommand[size];
  }
}
