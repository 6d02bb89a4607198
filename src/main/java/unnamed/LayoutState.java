/*
 * Carries the cursor for filling a list layout: currentPosition is the adapter position to fill
 * next and itemDirection the step between positions. next() hands out the view for
 * currentPosition, from scrapList when that list is set and otherwise from the recycler, stepping
 * the cursor. In scrap mode the cursor jumps to the nearest remaining scrapped position ahead, so
 * gaps in the scrap list are skipped.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LayoutState {

   public boolean enabled;
   public int offset;
   public int available;
   public int currentPosition;
   public int itemDirection;
   public int direction;
   public int scrollOffset;
   public int extraSpace;
   public int reservedSpace;
   public int lastDelta;
   /**
    * When non-null, next() reads only from this list and never from the recycler.
    */
   public List scrapList;
   public boolean unbounded;

   // Moves currentPosition to the closest scrapped view ahead in the item direction, or to -1 if none.
   public final void updateFromScrap(View ignored) {
      int size = this.scrapList.size();
      View closest = null;
      int closestDistance = Integer.MAX_VALUE;

      for(int i = 0; i < size; ++i) {
         View itemView = ((androidx.recyclerview.widget.l)this.scrapList.get(i)).itemView;
         ItemLayoutParams layoutParams = (ItemLayoutParams)itemView.getLayoutParams();
         // Removed holders and the view being excluded are skipped.
         if(itemView != ignored && !layoutParams.viewHolder.isRemoved()) {
            // Only views ahead count: e.g. currentPosition 5 with itemDirection -1 and a view at 3
            // gives (3 - 5) * -1 = 2, while a view at 7 gives -2 and is dropped.
            int distance = (layoutParams.viewHolder.getLayoutPosition() - this.currentPosition) * this.itemDirection;
            if(distance >= 0 && distance < closestDistance) {
               closest = itemView;
               // An exact match cannot be beaten, so the search stops.
               if(distance == 0) {
                  break;
               }

               closestDistance = distance;
            }
         }
      }

      // No scrapped view ahead sets the cursor to -1.
      if(closest == null) {
         this.currentPosition = -1;
         return;
      }

      this.currentPosition = ((ItemLayoutParams)closest.getLayoutParams()).viewHolder.getLayoutPosition();
   }

   // Returns the next view, from the scrap list when one is set, else from the recycler.
   public final View next(androidx.recyclerview.widget.h recycler) {
      List scrapList = this.scrapList;
      if(scrapList != null) {
         int size = scrapList.size();

         for(int i = 0; i < size; ++i) {
            View itemView = ((androidx.recyclerview.widget.l)this.scrapList.get(i)).itemView;
            ItemLayoutParams layoutParams = (ItemLayoutParams)itemView.getLayoutParams();
            if(!layoutParams.viewHolder.isRemoved() && this.currentPosition == layoutParams.viewHolder.getLayoutPosition()) {
               // Passing the returned view excludes it, so the cursor moves to the next nearest
               // scrapped position instead of staying put.
               this.updateFromScrap(itemView);
               return itemView;
            }
         }

         // A scrap list with no view at the current position yields null and leaves the cursor
         // unchanged.
         return null;
      } else {
         // E.g. position 4 with itemDirection 1 fetches view 4 and leaves the cursor at 5.
         View view = recycler.d(this.currentPosition);
         this.currentPosition += this.itemDirection;
         return view;
      }
   }
}
