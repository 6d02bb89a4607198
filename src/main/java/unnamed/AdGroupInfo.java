/*
 * Immutable description of one ad group: its start time, expected ad count, per-ad states, media
 * items, durations, ids and ad info, plus builders that return changed copies. The constructor
 * checks that states, mediaItems and adInfos have equal lengths and derives one URI per media
 * item. withAdCount and withAdState return new instances whose arrays are grown through
 * padDurations and Arrays.copyOf, with new states padded with 0; arrays that need no change can be
 * shared between the old and new instance. nextAdIndex walks the states to find the next ad whose
 * state is 0 or 1.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroupInfo {

   /**
    * KEY_0 to KEY_11 are the base-36 strings of 0 to 11, so KEY_10 and KEY_11 are "a" and "b".
    */
   public static final String KEY_0;
   public static final String KEY_1;
   public static final String KEY_2;
   public static final String KEY_3;
   public static final String KEY_4;
   public static final String KEY_5;
   public static final String KEY_6;
   public static final String KEY_7;
   public static final String KEY_8;
   public static final String KEY_9;
   public static final String KEY_10;
   public static final String KEY_11;
   public final long timeUs;
   /**
    * Expected number of ads; -1 means the count is unknown, and withAdState then accepts any
    * index.
    */
   public final int count;
   public final int adGroupState;
   /**
    * Per-ad states; slots added when the group grows are filled with 0.
    */
   public final int[] states;
   public final AdMediaItem[] mediaItems;
   public final long[] durationsUs;
   public final long resumePositionUs;
   public final boolean serverSide;
   /**
    * Derived from mediaItems rather than passed in, and left out of equals and hashCode.
    */
   public final Uri[] uris;
   public final String[] ids;
   public final AdInfo[] adInfos;
   public final boolean placeholder;

   static {
      String tag = ExoUtil.VERSION_TAG;
      KEY_0 = Integer.toString(0, 36);
      KEY_1 = Integer.toString(1, 36);
      KEY_2 = Integer.toString(2, 36);
      KEY_3 = Integer.toString(3, 36);
      KEY_4 = Integer.toString(4, 36);
      KEY_5 = Integer.toString(5, 36);
      KEY_6 = Integer.toString(6, 36);
      KEY_7 = Integer.toString(7, 36);
      KEY_8 = Integer.toString(8, 36);
      KEY_9 = Integer.toString(9, 36);
      KEY_10 = Integer.toString(10, 36);
      KEY_11 = Integer.toString(11, 36);
   }

   public AdGroupInfo(long timeUs) {
      // Starts with count -1, state -1, empty arrays, no resume position and no placeholder flag.
      this(timeUs, -1, -1, new int[0], new AdMediaItem[0], new long[0], 0L, false, new String[0], new AdInfo[0], false);
   }

   public AdGroupInfo(long timeUs, int count, int adGroupState, int[] states, AdMediaItem[] mediaItems, long[] durationsUs, long resumePositionUs, boolean serverSide, String[] ids, AdInfo[] adInfos, boolean placeholder) {
      boolean matches;
      // states.length must equal both mediaItems.length and adInfos.length or checkArgument fails;
      // the lengths of durationsUs and ids are not checked here.
      if (states.length == mediaItems.length) {
         matches = true;
      } else {
         matches = false;
      }

      AmplificationUtils.checkArgument(matches);
      if (states.length == adInfos.length) {
         matches = true;
      } else {
         matches = false;
      }

      AmplificationUtils.checkArgument(matches);
      this.timeUs = timeUs;
      this.count = count;
      this.adGroupState = adGroupState;
      this.states = states;
      this.mediaItems = mediaItems;
      this.durationsUs = durationsUs;
      this.resumePositionUs = resumePositionUs;
      this.serverSide = serverSide;
      this.uris = new Uri[mediaItems.length];
      int index = 0;

      while(index < this.uris.length) {
         AdMediaItem item = mediaItems[index];
         Uri uri;
         // A null media item gives a null URI; a non-null item must have playback set, since
         // getClass throws otherwise.
         if (item == null) {
            uri = null;
         } else {
            PlaybackInfo playback = item.playback;
            playback.getClass();
            uri = playback.uri;
         }

         this.uris[index] = uri;
         index++;
      }

      this.ids = ids;
      this.adInfos = adInfos;
      this.placeholder = placeholder;
   }

   /**
    * Copies to max(size, length), so it never shrinks, and fills the added slots with the sentinel
    * duration. For example [5, 7] with size 4 gives [5, 7, sentinel, sentinel], and size 1 returns
    * an unchanged copy.
    */
   public static long[] padDurations(long[] durations, int size) {
      int length = durations.length;
      size = Math.max(size, length);
      durations = Arrays.copyOf(durations, size);
      Arrays.fill(durations, length, size, -9223372036854775807L);
      return durations;
   }

   /**
    * Returns the first index after the given one whose state is 0 or 1, or simply the next index
    * for a server-side group, and states.length when none remains; pass -1 to start from the
    * beginning. For example states [2, 0] from -1 skips index 0 and returns 1.
    */
   public final int nextAdIndex(int index) {
      int[] states;
      do {
         ++index;
         if (index >= this.states.length) {
            return index;
         }

         states = this.states;
      } while(states[index] != 0 && states[index] != 1 && !this.serverSide);

      return index;
   }

   public final boolean isEmptyPlaceholder() {
      boolean result;
      // Only a placeholder whose time is Long.MIN_VALUE and whose count is -1 qualifies.
      if (this.placeholder && this.timeUs == Long.MIN_VALUE && this.count == -1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean fallback = false;
         if (other == null) {
            return false;
         } else {
            Class otherClass = other.getClass();
            boolean result = fallback;
            // Requires exactly the same class and compares every field except uris, which follows
            // from mediaItems.
            if (AdGroupInfo.class == otherClass) {
               AdGroupInfo group = (AdGroupInfo)other;
               result = fallback;
               if (this.timeUs == group.timeUs) {
                  result = fallback;
                  if (this.count == group.count) {
                     result = fallback;
                     if (this.adGroupState == group.adGroupState) {
                        result = fallback;
                        if (Arrays.equals(this.mediaItems, group.mediaItems)) {
                           result = fallback;
                           if (Arrays.equals(this.states, group.states)) {
                              result = fallback;
                              if (Arrays.equals(this.durationsUs, group.durationsUs)) {
                                 result = fallback;
                                 if (this.resumePositionUs == group.resumePositionUs) {
                                    result = fallback;
                                    if (this.serverSide == group.serverSide) {
                                       result = fallback;
                                       if (Arrays.equals(this.ids, group.ids)) {
                                          result = fallback;
                                          if (Arrays.equals(this.adInfos, group.adInfos)) {
                                             result = fallback;
                                             if (this.placeholder == group.placeholder) {
                                                result = true;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            return result;
         }
      }
   }

   public final int hashCode() {
      // Combines the same fields as equals with multiplier 31, folding each long into an int by
      // XOR of its two halves, so equal groups hash alike.
      int hash = (this.count * 31 + this.adGroupState) * 31;
      long time = this.timeUs;
      int withItems = (Arrays.hashCode(this.mediaItems) + (hash + (int)(time ^ time >>> 32)) * 31) * 31;
      int withStates = (Arrays.hashCode(this.states) + withItems) * 31;
      int withDurations = (Arrays.hashCode(this.durationsUs) + withStates) * 31;
      long resume = this.resumePositionUs;
      int withIds = (((withDurations + (int)(resume >>> 32 ^ resume)) * 31 + (this.serverSide ? 1 : 0)) * 31 + Arrays.hashCode(this.ids)) * 31;
      return (Arrays.hashCode(this.adInfos) + withIds) * 31 + (this.placeholder ? 1 : 0);
   }

   /**
    * states, durationsUs and adInfos grow to at least newCount but never shrink, while mediaItems
    * and ids are sized to exactly newCount, so the constructor's length checks need newCount to be
    * at least the current states length.
    */
   public final AdGroupInfo withAdCount(int newCount) {
      int length = this.states.length;
      int size = Math.max(newCount, length);
      int[] newStates = Arrays.copyOf(this.states, size);
      Arrays.fill(newStates, length, size, 0);
      long[] newDurations = padDurations(this.durationsUs, newCount);
      AdMediaItem[] newItems = (AdMediaItem[])Arrays.copyOf(this.mediaItems, newCount);
      String[] newIds = (String[])Arrays.copyOf(this.ids, newCount);
      AdInfo[] newInfos = this.adInfos;
      newInfos = (AdInfo[])Arrays.copyOf(newInfos, Math.max(newCount, newInfos.length));
      boolean serverSide = this.serverSide;
      boolean placeholder = this.placeholder;
      return new AdGroupInfo(this.timeUs, newCount, this.adGroupState, newStates, newItems, newDurations, this.resumePositionUs, serverSide, newIds, newInfos, placeholder);
   }

   public final AdGroupInfo withAdState(int state, int adIndex) {
      int currentCount = this.count;
      boolean valid;
      // The index must be below count unless the count is unknown.
      if (currentCount == -1 || adIndex < currentCount) {
         valid = true;
      } else {
         valid = false;
      }

      AmplificationUtils.checkArgument(valid);
      int length = this.states.length;
      // States grow to adIndex + 1 with 0 padding, and the previous state must be 0, 1 or already
      // the target state.
      int size = Math.max(adIndex + 1, length);
      int[] newStates = Arrays.copyOf(this.states, size);
      Arrays.fill(newStates, length, size, 0);
      int previous = newStates[adIndex];
      if (previous == 0 || previous == 1 || previous == state) {
         valid = true;
      } else {
         valid = false;
      }

      AmplificationUtils.checkArgument(valid);
      // Each other array is copied only when its length differs; otherwise the same array object
      // is reused in the new group.
      long[] durations = this.durationsUs;
      long[] newDurations;
      if (durations.length != newStates.length) {
         newDurations = padDurations(durations, newStates.length);
      } else {
         newDurations = durations;
      }

      AdMediaItem[] items = this.mediaItems;
      AdMediaItem[] newItems;
      if (items.length != newStates.length) {
         newItems = (AdMediaItem[])Arrays.copyOf(items, newStates.length);
      } else {
         newItems = items;
      }

      String[] currentIds = this.ids;
      String[] newIds;
      if (currentIds.length != newStates.length) {
         newIds = (String[])Arrays.copyOf(currentIds, newStates.length);
      } else {
         newIds = currentIds;
      }

      // The state is written only into the fresh copy, so this group's states stay unchanged. For
      // example states [3] with count -1 and withAdState(2, 2) gives [3, 0, 2], with items and ids
      // padded with nulls.
      newStates[adIndex] = state;
      AdInfo[] infos = this.adInfos;
      AdInfo[] newInfos;
      if (infos.length != newStates.length) {
         newInfos = (AdInfo[])Arrays.copyOf(infos, Math.max(newStates.length, infos.length));
      } else {
         newInfos = infos;
      }

      boolean serverSide = this.serverSide;
      boolean placeholder = this.placeholder;
      return new AdGroupInfo(this.timeUs, this.count, this.adGroupState, newStates, newItems, newDurations, this.resumePositionUs, serverSide, newIds, newInfos, placeholder);
   }
}
