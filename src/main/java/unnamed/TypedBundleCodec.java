/*
 * One class implements several callback and conversion interfaces. The int type fixed at
 * construction picks the branch that apply, fromBundle and createDefaultExtractors take, so each
 * instance acts as just one of several codecs. apply turns a TrackGroupState into a Bundle for
 * type 2, rebuilds one from a Bundle for type 3, and otherwise passes a byte array to
 * TransportClientModule.b. fromBundle reads values stored under base-36 index keys and rebuilds an
 * OverrideMap, a TrackOverride or a GroupSelection. Arrays that are missing are replaced by zeroed
 * defaults sized to the group.
 */
package unnamed;

import android.os.Bundle;
import android.view.WindowInsets;

import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.Headers;
import okhttp3.TrailersSource;

public final class TypedBundleCodec implements BundleCreator, ActionHandler, TrailersSource, ValueMapper, ValueConverter, ExtractorSetFactory {
    /**
     * The shared instances use types 6 to 10. None of these matches a case in apply, fromBundle or
     * createDefaultExtractors, so they always take the default branches.
     */
    public static final TypedBundleCodec TI = new TypedBundleCodec(10);
    public static final TypedBundleCodec TD = new TypedBundleCodec(9);
    public static final TypedBundleCodec TP = new TypedBundleCodec(8);
    public static final TypedBundleCodec TB = new TypedBundleCodec(7);
    public static final TypedBundleCodec AC_VIDEO = new TypedBundleCodec(6);
    public final int type;

    public TypedBundleCodec(int i) {
        this.type = i;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    // The helpers below only build a message and throw.
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwWriteFailure(int i, int index) {
        // The int is cast to char before it is joined in, so writing 65 at index 3 reads "Failed
        // writing A at index 3".
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) i + " at index " + index);
    }

    /**
     * Same message as the int overload, but the long index prints in full, e.g. 5000000000.
     */
    public static void throwWriteFailure(int i, long index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) i + " at index " + index);
    }

    public static void throwUtf8LengthOverflow(long length) {
        // The length stays a long in the message, so a value past Integer.MAX_VALUE such as
        // 3000000000 prints exactly.
        String message = "UTF-8 length does not fit in int: " + length;
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(Object first, int i, Object second, Object third, int i1) {
        // Parts are joined in the order first, second, i, third, i1, not in parameter order. The
        // leading empty string makes + build a string, so first "a", second "b", i 1, third "c",
        // i1 2 gives "ab1c2".
        String message = "" + first + second + i + third + i1;
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        // The four values are appended in order with no separators, e.g. "x", 1, 2, 3 gives
        // "x123".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIndexOutOfBounds(String format, Object[] args) {
        // Formatting runs before the throw, so a bad format string or missing argument raises
        // IllegalFormatException instead of the bounds exception.
        String message = String.format(format, args);
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void throwIllegalState(StringBuilder builder, Object value) {
        // Appends to the caller's builder, so that builder keeps the extra text after the
        // exception.
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(StringBuilder builder, Object first, Object second) {
        // first and then second are appended to the caller's builder, which stays changed.
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Throwable e) {
        // The throwable becomes the cause, and the message is taken from the cause's toString.
        throw new IllegalStateException(e);
    }

    public static void failWriting(int i, int index) {
        // Builds the same char-cast message as throwWriteFailure(int, int).
        String message = "Failed writing " + (char) i + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(message);
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 2:
                TrackGroupState state = (TrackGroupState) obj;
                // A null state throws NullPointerException here, before any Bundle is made.
                state.getClass();
                Bundle bundle = new Bundle();
                // The track group is stored as its own nested Bundle, produced by its FINALLY
                // method, under KEY_TRACK_GROUP.
                bundle.putBundle(TrackGroupState.KEY_TRACK_GROUP, state.trackGroup.FINALLY());
                bundle.putIntArray(TrackGroupState.KEY_SUPPORT_LEVELS, state.supportLevels);
                bundle.putBooleanArray(TrackGroupState.KEY_SELECTED, state.selectedFlags);
                bundle.putBoolean(TrackGroupState.KEY_ADAPTIVE, state.adaptive);
                return bundle;
            case 3:
                Bundle bundle2 = (Bundle) obj;
                Bundle bundle3 = bundle2.getBundle(TrackGroupState.KEY_TRACK_GROUP);
                // The nested group is required: if KEY_TRACK_GROUP is missing, getClass throws
                // NullPointerException.
                bundle3.getClass();
                TrackFormatGroup trackGroup = TrackFormatGroup.deserialise(bundle3);
                int[] intArray = bundle2.getIntArray(TrackGroupState.KEY_SUPPORT_LEVELS);
                // Missing support levels become all zeros and missing selection flags all false,
                // each sized by the group's priorityEntryBonusPercentage; a value of 3 gives
                // {0,0,0} and {false,false,false}.
                int[] defaultSupport = new int[trackGroup.priorityEntryBonusPercentage];
                if (intArray == null) {
                    intArray = defaultSupport;
                }
                boolean[] booleanArray = bundle2.getBooleanArray(TrackGroupState.KEY_SELECTED);
                boolean[] defaultSelected = new boolean[trackGroup.priorityEntryBonusPercentage];
                if (booleanArray == null) {
                    booleanArray = defaultSelected;
                }
                // The adaptive flag defaults to false when it is absent.
                return new TrackGroupState(trackGroup, bundle2.getBoolean(TrackGroupState.KEY_ADAPTIVE, false), intArray, booleanArray);
            default:
                // Every other type treats obj as a byte array, and any other object throws
                // ClassCastException.
                return TransportClientModule.b((byte[]) obj);
        }
    }

    @Override
    public Headers get() {
        return TrailersSource.i();
    }

    @Override
    public BundleConvertible fromBundle(Bundle bundle) {
        BundleConvertible result;
        int i = this.type;
        FrozenListIterator emptyIterator = FrozenList.FINALLY;
        // length is only used as the loop index in case 0.
        int length = 0;
        switch (i) {
            case 0:
                // Keys are field indices written in base 36: Integer.toString(0, 36) is "0", and
                // indices 1 to 3 give "1" to "3".
                ArrayList arrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // With no stored list the shared empty list stays, so the loop never runs and the
                // map is empty.
                ArrayFrozenList overrides = ArrayFrozenList.HandleHorizontalScrollingView;
                if (arrayList != null) {
                    overrides = BundleLists.fromBundleList(TrackOverride.getName, arrayList);
                }
                MapBuilder builder = new MapBuilder(4);
                while (length < overrides.size) {
                    TrackOverride override = (TrackOverride) overrides.get(length);
                    // Each override goes in under its own getMediaItem value, in list order.
                    builder.after(override.getMediaItem, override);
                    length++;
                }
                result = new OverrideMap(builder.BoundsIntersectKt(true));
                break;
            case 1:
                Bundle bundle2 = bundle.getBundle(Integer.toString(0, 36));
                // The format group bundle under "0" is required; if it is missing, getClass throws
                // NullPointerException.
                bundle2.getClass();
                StreamFormatCreator creator = StreamFormat.getText;
                ArrayList formatList = bundle2.getParcelableArrayList(Integer.toString(0, 36));
                FrozenCollection empty = ArrayFrozenList.HandleHorizontalScrollingView;
                // A missing format list yields a group with no formats instead of an error.
                FrozenCollection formats = formatList != null ? BundleLists.fromBundleList(creator, formatList) : empty;
                FormatGroup formatGroup = new FormatGroup((StreamFormat[]) formats.toArray(new StreamFormat[0]));
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                // Without an int array under "1", the one-argument TrackOverride is built;
                // otherwise fromSpannedOverloads converts the array and the result is passed
                // along.
                if (intArray == null) {
                    result = new TrackOverride(formatGroup);
                    break;
                } else {
                    result = new TrackOverride(formatGroup, MainHandlerHolder.fromSpannedOverloads(intArray));
                    break;
                }
            default:
                Bundle bundle3 = bundle.getBundle(Integer.toString(0, 36));
                FormatGroup group;
                // A missing group bundle leaves group null, and the getClass below then throws
                // NullPointerException, so the group is required here too.
                if (bundle3 == null) {
                    group = null;
                } else {
                    StreamFormatCreator formatCreator = StreamFormat.getText;
                    ArrayList groupFormats = bundle3.getParcelableArrayList(Integer.toString(0, 36));
                    // The shared empty list is passed as the other value to use in place of
                    // groupFormats.
                    List formatItems = BundleLists.fromBundleListOr(formatCreator, groupFormats, ArrayFrozenList.HandleHorizontalScrollingView);
                    group = new FormatGroup((StreamFormat[]) formatItems.toArray(new StreamFormat[0]));
                }
                group.getClass();
                int[] intArray2 = bundle.getIntArray(Integer.toString(1, 36));
                int i2 = group.priorityEntryBonusPercentage;
                // Missing arrays default as they do in apply: zeros and falses, sized by the
                // group's priorityEntryBonusPercentage.
                int[] defaultSupport2 = new int[i2];
                if (intArray2 == null) {
                    intArray2 = defaultSupport2;
                }
                // The int under key "2" reads -1 when it is absent.
                int i3 = bundle.getInt(Integer.toString(2, 36), -1);
                boolean[] booleanArray2 = bundle.getBooleanArray(Integer.toString(3, 36));
                boolean[] defaultSelected2 = new boolean[i2];
                if (booleanArray2 == null) {
                    booleanArray2 = defaultSelected2;
                }
                result = new GroupSelection(group, intArray2, i3, booleanArray2);
                break;
        }
        return result;
    }

    @Override
    public ContainerExtractor[] createDefaultExtractors() {
        switch (this.type) {
            // Type 13 returns one ConfiguredExtractor built with a zero time offset, paging info
            // holding the empty list, and the default preset. Every other type, including all the
            // shared instances, gets a single FallbackExtractor.
            case 13:
                TimeOffset timeOffset = new TimeOffset(0L);
                FrozenListIterator emptyIterator = FrozenList.FINALLY;
                ArrayFrozenList emptyList = ArrayFrozenList.HandleHorizontalScrollingView;
                PagingInfo pagingInfo = new PagingInfo(0, emptyList);
                Preset preset = PresetDefaults.DEFAULT_PRESET;
                return new ContainerExtractor[]{new ConfiguredExtractor(1, 1, preset, timeOffset, pagingInfo)};
            default:
                return new ContainerExtractor[]{new FallbackExtractor()};
        }
    }
}
