/*
 * A single Parcelable.Creator whose kind picks which of 30 types it builds. Kinds 0 to 28 map to
 * fixed types, and any other value maps to IntentSenderRequest. Many kinds come in pairs or
 * triples for the same class from different media packages (tv.teads exoplayer2, com.google
 * exoplayer2, androidx.media3), so a neighbouring kind gives an incompatible class.
 * createFromParcel and newArray must agree case by case: the array from newArray(kind) has to hold
 * what createFromParcel(kind) returns, so adding or renumbering a type means editing both switches
 * the same way.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.databinding.ObservableParcelable;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.material.badge.BadgeState;

import tv.teads.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import tv.teads.android.exoplayer2.metadata.emsg.EventMessage;
import tv.teads.android.exoplayer2.metadata.icy.IcyHeaders;
import tv.teads.android.exoplayer2.metadata.icy.IcyInfo;
import tv.teads.android.exoplayer2.metadata.id3.ApicFrame;
import tv.teads.android.exoplayer2.metadata.id3.BinaryFrame;
import tv.teads.android.exoplayer2.metadata.id3.ChapterFrame;
import tv.teads.android.exoplayer2.metadata.id3.ChapterTocFrame;
import tv.teads.android.exoplayer2.metadata.id3.CommentFrame;
import tv.teads.android.exoplayer2.metadata.id3.GeobFrame;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor. Each Parcelable type that uses this creator must be given the
     * kind for its own class, because nothing checks that the two match.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0:
                // The nested parcelable is read with this class's class loader and then wrapped in
                // an ObservableParcelable.
                return new ObservableParcelable(source.readParcelable(ParcelCreator.class.getClassLoader()));
            case 1:
                return new ActivityResult(source);
            case 2:
                return new ApicFrame(source);
            case 3:
                return new com.google.android.exoplayer2.metadata.id3.ApicFrame(source);
            case 4:
                // The string is read before the int, so the writer must have written them in that
                // order. The constructor takes them the other way round: the int first, then the
                // string.
                String readString = source.readString();
                // A null string throws NullPointerException here instead of building an object
                // with a null field.
                readString.getClass();
                return new AppInfoTable(source.readInt(), readString);
            case 5:
                String readString2 = source.readString();
                readString2.getClass();
                // Same read order and null check as kind 4, but builds the com.google exoplayer2
                // class.
                return new com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable(source.readInt(), readString2);
            case 6:
                return new BadgeState.State(source);
            case 7:
                return new BinaryFrame(source);
            case 8:
                return new com.google.android.exoplayer2.metadata.id3.BinaryFrame(source);
            case 9:
                return new ChapterFrame(source);
            case 10:
                return new com.google.android.exoplayer2.metadata.id3.ChapterFrame(source);
            case 11:
                return new ChapterTocFrame(source);
            case 12:
                return new com.google.android.exoplayer2.metadata.id3.ChapterTocFrame(source);
            case 13:
                return new ColorInfo(source);
            case 14:
                return new CommentFrame(source);
            case 15:
                return new com.google.android.exoplayer2.metadata.id3.CommentFrame(source);
            case 16:
                return new DefaultTrackSelector.Parameters(source);
            case 17:
                return new DefaultTrackSelector.SelectionOverride(source);
            case 18:
                // Kinds 18, 19 and 20 all build a DrmInitData, from the com.google exoplayer2,
                // tv.teads and androidx.media3 packages in that order.
                return new DrmInitData(source);
            case 19:
                return new tv.teads.android.exoplayer2.drm.DrmInitData(source);
            case 20:
                return new androidx.media3.common.DrmInitData(source);
            case 21:
                return new EventMessage(source);
            case 22:
                return new com.google.android.exoplayer2.metadata.emsg.EventMessage(source);
            case 23:
                return new GeobFrame(source);
            case 24:
                return new com.google.android.exoplayer2.metadata.id3.GeobFrame(source);
            case 25:
                return new IcyHeaders(source);
            case 26:
                return new com.google.android.exoplayer2.metadata.icy.IcyHeaders(source);
            case 27:
                return new IcyInfo(source);
            case 28:
                return new com.google.android.exoplayer2.metadata.icy.IcyInfo(source);
            default:
                // The default branch also catches negative and out-of-range kinds. A null parcel
                // throws NullPointerException here, before IntentSenderRequest is built.
                source.getClass();
                return new IntentSenderRequest(source);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ObservableParcelable[i];
            case 1:
                return new ActivityResult[i];
            case 2:
                return new ApicFrame[i];
            case 3:
                return new com.google.android.exoplayer2.metadata.id3.ApicFrame[i];
            case 4:
                return new AppInfoTable[i];
            case 5:
                return new com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable[i];
            case 6:
                return new BadgeState.State[i];
            case 7:
                return new BinaryFrame[i];
            case 8:
                return new com.google.android.exoplayer2.metadata.id3.BinaryFrame[i];
            case 9:
                return new ChapterFrame[i];
            case 10:
                return new com.google.android.exoplayer2.metadata.id3.ChapterFrame[i];
            case 11:
                return new ChapterTocFrame[i];
            case 12:
                return new com.google.android.exoplayer2.metadata.id3.ChapterTocFrame[i];
            case 13:
                return new ColorInfo[i];
            case 14:
                return new CommentFrame[i];
            case 15:
                return new com.google.android.exoplayer2.metadata.id3.CommentFrame[i];
            case 16:
                return new DefaultTrackSelector.Parameters[i];
            case 17:
                return new DefaultTrackSelector.SelectionOverride[i];
            case 18:
                return new DrmInitData[i];
            case 19:
                return new tv.teads.android.exoplayer2.drm.DrmInitData[i];
            case 20:
                return new androidx.media3.common.DrmInitData[i];
            case 21:
                return new EventMessage[i];
            case 22:
                return new com.google.android.exoplayer2.metadata.emsg.EventMessage[i];
            case 23:
                return new GeobFrame[i];
            case 24:
                return new com.google.android.exoplayer2.metadata.id3.GeobFrame[i];
            case 25:
                return new IcyHeaders[i];
            case 26:
                return new com.google.android.exoplayer2.metadata.icy.IcyHeaders[i];
            case 27:
                return new IcyInfo[i];
            case 28:
                return new com.google.android.exoplayer2.metadata.icy.IcyInfo[i];
            default:
                // Like createFromParcel, any kind outside 0 to 28 gets an IntentSenderRequest
                // array.
                return new IntentSenderRequest[i];
        }
    }
}
