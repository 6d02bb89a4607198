/*
 * Rebuilds TimeSignalCommand objects from a Parcel for Android's Parcelable mechanism.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

public final class TimeSignalCommandCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The two longs must be read in the order they were written.
      return new TimeSignalCommand(parcel.readLong(), parcel.readLong(), null);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TimeSignalCommand[size];
   }
}
