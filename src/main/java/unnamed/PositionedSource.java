/*
 * Immutable record of a segment with its start time and index; isLive copies the LiveSegment flag
 * and is false for any other segment type.
 */
package unnamed;

public final class PositionedSource {

   public final Segment segment;
   public final long startTime;
   public final int index;
   public final boolean isLive;

   public PositionedSource(Segment segment, long startTime, int index) {
      this.segment = segment;
      this.startTime = startTime;
      this.index = index;
      boolean live;
      if(segment instanceof LiveSegment) {
         live = ((LiveSegment)segment).isLive;
      } else {
         live = false;
      }

      this.isLive = live;
   }
}
