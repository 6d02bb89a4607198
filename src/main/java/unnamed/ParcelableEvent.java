package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.List;

/**
 * Event rebuilt from a Bundle. The type decides what payload holds: a single MediaEntry, a list of
 * them, or nothing.
 */
public final class ParcelableEvent {

  /** Key for the {@link #sequence} field in a {@link Bundle}. */
  public static final String keySequence = Integer.toString(0, 36);
  /** Key for the {@link #timestamp} field in a {@link Bundle}. */
  public static final String keyTimestamp = Integer.toString(1, 36);
  /** Key for the {@link #info} field in a {@link Bundle}. */
  public static final String keyInfo = Integer.toString(2, 36);
  /** Key for the {@link #payload} field in a {@link Bundle}. */
  public static final String keyPayload = Integer.toString(3, 36);
  /** Key for the {@link #type} field in a {@link Bundle}. */
  public static final String keyType = Integer.toString(4, 36);
  /** Key for the {@link #error} field in a {@link Bundle}. */
  public static final String keyError = Integer.toString(5, 36);

  /** Event code; a non-zero code builds {@link #error} when no error bundle is given. */
  public final int sequence;
  /** The time when the event happened, as returned by {@link SystemClock#elapsedRealtime()}. */
  public final long timestamp;
  /** The {@link EventInfo}. */
  public final EventInfo info;
  /** The {@link ErrorInfo}, if any. */
  public final ErrorInfo error;
  /** Payload: a single item for type 2, a list of items for type 3. */
  public final Object payload;
  /** Event type. */
  public final int type;

  public ParcelableEvent(
      int sequence,
      long timestamp,
      EventInfo info,
      ErrorInfo error,
      Object payload,
      int type) {
    this.sequence = sequence;
    this.timestamp = timestamp;
    this.info = info;
    this.error = error;
    this.payload = payload;
    this.type = type;
  }

  /**
   * Returns null for any type outside 1 to 4. A missing type reads as 0, so it also yields null.
   */
  public static ParcelableEvent fromBundle(int player, Bundle bundle) {
    int sequence = bundle.getInt(keySequence, /* defaultValue= */ 0);
    // A missing timestamp falls back to the time of reading, not the time of the event.
    long timestamp = bundle.getLong(keyTimestamp, SystemClock.elapsedRealtime());
    Bundle infoBundle = bundle.getBundle(keyInfo);
    EventInfo info = infoBundle == null ? null : EventInfo.fromBundle(infoBundle);
    Bundle errorBundle = bundle.getBundle(keyError);
    // An explicit error bundle wins. Without one, a non-zero sequence becomes an ErrorInfo, and
    // zero means no error.
    ErrorInfo error =
        errorBundle != null
            ? ErrorInfo.fromBundle(errorBundle)
            : (sequence != 0 ? new ErrorInfo(sequence) : null);
    int type = bundle.getInt(keyType);
    Object payload = null;
    switch (type) {
      case 2:
        Bundle mediaItemTransitionBundle = bundle.getBundle(keyPayload);
        if (mediaItemTransitionBundle != null) {
          payload = MediaEntry.fromBundle(player, mediaItemTransitionBundle);
        }
        break;
      case 3:
        // Type 3 carries its list through a binder rather than inline. A missing binder leaves
        // payload null.
        IBinder mediaItemsBundleBinder = bundle.getBinder(keyPayload);
        if (mediaItemsBundleBinder != null) {
          List mediaItemsBundles = BinderHelper.readBundles(mediaItemsBundleBinder);
          ImmutableListBuilder mediaItemsBuilder = ImmutableLists.builder();
          for (int i = 0; i < mediaItemsBundles.size(); i++) {
            Bundle mediaItemBundle = (Bundle) mediaItemsBundles.get(i);
            // Every element must be a non-null Bundle, or this throws NullPointerException.
            mediaItemBundle.getClass();
            mediaItemsBuilder.add(MediaEntry.fromBundle(player, mediaItemBundle));
          }
          payload = mediaItemsBuilder.build();
        }
        break;
      case 1:
      case 4:
        break; // No payload for these types.
      default:
        LogUtil.reportUnexpected();
        return null;
    }
    return new ParcelableEvent(sequence, timestamp, info, error, payload, type);
  }
}
