/*
 * One Parcelable.Creator serving thirty parcelable classes, with the integer chosen at
 * construction picking the class in both newArray and createFromParcel. The same number selects
 * the matching class in both methods. Most cases hand the whole parcel to the target class's own
 * constructor, two convert a platform object, and the rest read primitive fields in a fixed order
 * and rebuild the object here. Any value outside 0 to 28 falls to the ParcelableVolumeInfo
 * default.
 */
package unnamed;

import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.ParcelableVolumeInfo;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.media3.session.legacy.MediaBrowserCompat$MediaItem;
import androidx.media3.session.legacy.MediaDescriptionCompat;
import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.MediaSessionCompat$QueueItem;
import androidx.media3.session.legacy.MediaSessionCompat$Token;
import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache$Key;

import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import java.util.LinkedHashMap;
import java.util.Objects;

import tv.teads.android.exoplayer2.metadata.Metadata;
import tv.teads.android.exoplayer2.metadata.id3.InternalFrame;
import tv.teads.android.exoplayer2.metadata.id3.MlltFrame;
import tv.teads.coil.size.OriginalSize;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Values 0 to 28 pick a specific class; any other value, negatives included, picks
     * ParcelableVolumeInfo.
     */
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new InternalFrame[i];
            case 1:
                return new com.google.android.exoplayer2.metadata.id3.InternalFrame[i];
            case 2:
                return new MediaBrowserCompat$MediaItem[i];
            case 3:
                return new android.support.v4.media.MediaBrowserCompat$MediaItem[i];
            case 4:
                return new MediaDescriptionCompat[i];
            case 5:
                return new android.support.v4.media.MediaDescriptionCompat[i];
            case 6:
                return new MediaMetadataCompat[i];
            case 7:
                return new android.support.v4.media.MediaMetadataCompat[i];
            case 8:
                return new MediaSessionCompat$QueueItem[i];
            case 9:
                return new android.support.v4.media.session.MediaSessionCompat$QueueItem[i];
            case 10:
                return new MediaSessionCompat$Token[i];
            case 11:
                return new android.support.v4.media.session.MediaSessionCompat$Token[i];
            case 12:
                return new MemoryCache$Key[i];
            case 13:
                return new Metadata[i];
            case 14:
                return new com.google.android.exoplayer2.metadata.Metadata[i];
            case 15:
                return new MlltFrame[i];
            case 16:
                return new com.google.android.exoplayer2.metadata.id3.MlltFrame[i];
            case 17:
                return new ObservableBoolean[i];
            case 18:
                return new ObservableByte[i];
            case 19:
                return new ObservableChar[i];
            case 20:
                return new ObservableDouble[i];
            case 21:
                return new ObservableFloat[i];
            case 22:
                return new ObservableInt[i];
            case 23:
                return new ObservableLong[i];
            case 24:
                return new ObservableShort[i];
            case 25:
                return new OriginalSize[i];
            case 26:
                return new ParcelImpl[i];
            case 27:
                return new ParcelableSparseBooleanArray[i];
            case 28:
                return new ParcelableSparseIntArray[i];
            default:
                return new ParcelableVolumeInfo[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // Cases 0 to 3, 6 to 9, 13 to 16, 26 and the default each pass the parcel to the
                // class's own constructor, which decides what to read.
                return new InternalFrame(parcel);
            case 1:
                return new com.google.android.exoplayer2.metadata.id3.InternalFrame(parcel);
            case 2:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 3:
                return new android.support.v4.media.MediaBrowserCompat$MediaItem(parcel);
            case 4:
                // Reads a platform MediaDescription with its own CREATOR and converts it, so the
                // parcel must hold the framework MediaDescription layout.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 5:
                return android.support.v4.media.MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 6:
                return new MediaMetadataCompat(parcel);
            case 7:
                return new android.support.v4.media.MediaMetadataCompat(parcel);
            case 8:
                return new MediaSessionCompat$QueueItem(parcel);
            case 9:
                return new android.support.v4.media.session.MediaSessionCompat$QueueItem(parcel);
            case 10:
                // A null class loader makes readParcelable use the default loader; requireNonNull
                // then turns a missing token into a NullPointerException instead of wrapping null.
                MediaSession.Token token = (MediaSession.Token) parcel.readParcelable((ClassLoader) null);
                Objects.requireNonNull(token);
                return new MediaSessionCompat$Token(token);
            case 11:
                return new android.support.v4.media.session.MediaSessionCompat$Token(parcel.readParcelable((ClassLoader) null));
            case 12:
                // Layout: a non-null string, an entry count, then that many key and value string
                // pairs. Each getClass() call makes a null string fail with NullPointerException.
                String readString = parcel.readString();
                readString.getClass();
                int entryCount = parcel.readInt();
                // A LinkedHashMap keeps the parcel's entry order, and a repeated key keeps its
                // last value. A negative count throws IllegalArgumentException from the map
                // constructor. With count 2, the loop reads four more strings.
                LinkedHashMap linkedHashMap = new LinkedHashMap(entryCount);
                for (int i = 0; i < entryCount; i++) {
                    String mapKey = parcel.readString();
                    mapKey.getClass();
                    String mapValue = parcel.readString();
                    mapValue.getClass();
                    linkedHashMap.put(mapKey, mapValue);
                }
                return new MemoryCache$Key(readString, linkedHashMap);
            case 13:
                return new Metadata(parcel);
            case 14:
                return new com.google.android.exoplayer2.metadata.Metadata(parcel);
            case 15:
                return new MlltFrame(parcel);
            case 16:
                return new com.google.android.exoplayer2.metadata.id3.MlltFrame(parcel);
            case 17:
                // Only exactly 1 reads as true; 0, 2 or -1 all give false.
                return new ObservableBoolean(parcel.readInt() == 1);
            case 18:
                return new ObservableByte(parcel.readByte());
            case 19:
                // The cast keeps the low 16 bits of the int, so 65601 becomes 'A' (65).
                return new ObservableChar((char) parcel.readInt());
            case 20:
                return new ObservableDouble(parcel.readDouble());
            case 21:
                return new ObservableFloat(parcel.readFloat());
            case 22:
                return new ObservableInt(parcel.readInt());
            case 23:
                return new ObservableLong(parcel.readLong());
            case 24:
                // The cast keeps the low 16 bits as a signed value: 70000 gives 4464, and 40000
                // gives -25536.
                return new ObservableShort((short) parcel.readInt());
            case 25:
                parcel.getClass();
                // One int is read and ignored, and every call returns the same
                // OriginalSize.INSTANCE.
                parcel.readInt();
                return OriginalSize.INSTANCE;
            case 26:
                return new ParcelImpl(parcel);
            case 27:
                // Layout: a count, a key int array, then a boolean array. Both arrays are
                // allocated at that count, so the stored arrays must have that same length.
                int booleanCount = parcel.readInt();
                ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(booleanCount);
                int[] booleanKeys = new int[booleanCount];
                boolean[] booleanValues = new boolean[booleanCount];
                parcel.readIntArray(booleanKeys);
                parcel.readBooleanArray(booleanValues);
                // Pairs are put by position, so keys[i] gets values[i], and a repeated key keeps
                // the later value.
                for (int i = 0; i < booleanCount; i++) {
                    parcelableSparseBooleanArray.put(booleanKeys[i], booleanValues[i]);
                }
                return parcelableSparseBooleanArray;
            case 28:
                // Same layout as case 27, with an int value array in place of the booleans.
                int intCount = parcel.readInt();
                ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(intCount);
                int[] intKeys = new int[intCount];
                int[] intValues = new int[intCount];
                parcel.readIntArray(intKeys);
                parcel.readIntArray(intValues);
                for (int i = 0; i < intCount; i++) {
                    parcelableSparseIntArray.put(intKeys[i], intValues[i]);
                }
                return parcelableSparseIntArray;
            default:
                // Reached for type 29 and for any value not matched above.
                return new ParcelableVolumeInfo(parcel);
        }
    }
}
