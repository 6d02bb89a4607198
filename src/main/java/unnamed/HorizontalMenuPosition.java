/*
 * Computes a popup menu's horizontal position from two alignments and an integer offset. The
 * anchor alignment picks a point across the anchor's width, the menu alignment picks a point
 * across the popup's width, and the offset is mirrored when the layout direction is not Ltr.
 * equals compares all three fields; hashCode mixes the two alignment biases and the offset.
 */
package unnamed;

public final class HorizontalMenuPosition implements MenuPositionProvider {
   public final HorizontalAligner anchorAlignment;
   public final HorizontalAligner menuAlignment;
   public final int offset;

   public HorizontalMenuPosition(HorizontalAligner menuAlignment, HorizontalAligner anchorAlignment, int offset) {
      this.menuAlignment = menuAlignment;
      this.anchorAlignment = anchorAlignment;
      this.offset = offset;
   }

   @Override
   public final int calculatePosition(AnchorBounds anchor, long windowSize, int popupWidth, WritingDirection layoutDirection) {
      // Both alignments are measured from 0, so these are positions within the anchor and within
      // the popup rather than window coordinates.
      int a = this.anchorAlignment.align(0, anchor.width(), layoutDirection);
      int anchorOffset = this.menuAlignment.align(0, popupWidth, layoutDirection);
      WritingDirection ltr = WritingDirection.Ltr;
      int offset = this.offset;
      int directedOffset = offset;
      // For example, an offset of 8 becomes -8 for any direction other than Ltr.
      if (layoutDirection != ltr) {
         directedOffset = -offset;
      }

      // combine receives the anchor's left edge, the anchor point, the negated popup point and the
      // direction-adjusted offset.
      return AnalyticsLogger.combine(anchor.left, a, -anchorOffset, directedOffset);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = false;
         if (other instanceof HorizontalMenuPosition) {
            HorizontalMenuPosition position = (HorizontalMenuPosition) other;
            if (this.menuAlignment.equals(position.menuAlignment) && this.anchorAlignment.equals(position.anchorAlignment) && this.offset == position.offset) {
               result = true;
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Starts from the menu bias times 31, mixes in the anchor bias through HashUtils.mixFloat,
      // then adds the offset's hash.
      int hash = Float.hashCode(this.menuAlignment.bias) * 31;
      int mixed = HashUtils.mixFloat(this.anchorAlignment.bias, hash, 31);
      return Integer.hashCode(this.offset) + mixed;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Horizontal(menuAlignment=");
      builder.append(this.menuAlignment);
      builder.append(", anchorAlignment=");
      builder.append(this.anchorAlignment);
      builder.append(", offset=");
      return StringHelpers.appendAndClose(builder, this.offset, ')');
   }
}
