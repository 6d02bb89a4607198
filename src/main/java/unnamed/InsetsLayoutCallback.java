/*
 * Four-argument lambda that takes left, top, right and bottom as numbers, builds a Rect from their
 * int values, and reports it with a fixed index to the owner's handler for the owner's target.
 */
package unnamed;

import android.graphics.Rect;

import kotlin.Unit;

public final class InsetsLayoutCallback extends ComposeLambdaBase implements ComposableFunction4 {

   public final int index;
   public final InsetsOwner owner;

   public InsetsLayoutCallback(InsetsOwner insetsInterceptor, int index) {
      super(4);
      this.index = index;
      this.owner = insetsInterceptor;
   }

   private Object onBounds(int left, int top, int right, int bottom) {
          owner.handler.onBoundsChanged(owner.target, this.index, new Rect(left, top, right, bottom));
          return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object left, Object top, Object right, Object bottom) {
          // intValue truncates any fractional number; an argument that is not a Number throws
          // ClassCastException.
          return this.onBounds(((Number)left).intValue(), ((Number)top).intValue(), ((Number)right).intValue(), ((Number)bottom).intValue());
   }
}
