/*
 * Holds start and end offsets, a transform matrix and a packed size, and updateState reports
 * whether a call changed any of them; scheduleSample updates a SampleHolder only when given a
 * later time.
 */
package unnamed;

public final class SampleQueueTracker {
   public final ItemQueue pendingQueue;
   public long lastTimestamp;
   public SampleHolder currentFormat;
   public long startOffset;
   public long endOffset;
   public float[] transformMatrix;
   public long packedSize;

   public SampleQueueTracker() {
      ItemQueue defaultQueue = ItemQueues.DEFAULT;
      this.pendingQueue = new ItemQueue();
      this.lastTimestamp = -1;
      this.startOffset = 0;
      this.endOffset = 0;
   }

   public final void scheduleSample(SampleHolder sampleHolder, long position, long size, float[] matrix, long time) {
      long timestamp = sampleHolder.timestamp;
      // Long.MIN_VALUE is tested on its own because time minus MIN_VALUE can overflow; timestamp
      // 100 and time 150 give 50, so the holder is updated.
      boolean latestSampleFirst = time - timestamp > 0 || timestamp == Long.MIN_VALUE;
      if (latestSampleFirst) {
         sampleHolder.timestamp = time;
         sampleHolder.update(sampleHolder.source, sampleHolder.target, position, size, matrix);
      }

   }

   public final boolean updateState(long limit, long offset, float[] destination, int destOffset, int length) {
      boolean same = PackedValues.areEqual(offset, this.startOffset);
      boolean changed;
      if (!same) {
         this.startOffset = offset;
         changed = true;
      } else {
         changed = false;
      }

      same = PackedValues.areEqual(limit, this.endOffset);
      if (!same) {
         this.endOffset = limit;
         changed = true;
      }

      // A non-null matrix counts as a change even if it holds the same values.
      if (destination != null) {
         this.transformMatrix = destination;
         changed = true;
      }

      // Both ints packed into one long
      long packed = (long)destOffset << 32 | (long)length & 4294967295L;
      // The earlier fields are already stored when this returns early, so no change is lost.
      if (packed != this.packedSize) {
         this.packedSize = packed;
         return true;
      }

      return changed;
   }
}
