/*
 * Deferred callback on a LayoutLayer whose action code picks the work: 0 reapplies the owner's
 * layer parameters and scope through updateLayer, and any other value invalidates the wrapped
 * layer if one exists. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction extends ComposeLambdaBase implements Function0 {
   public final int action;
   public final LayoutLayer layer;

   public DeferredAction(LayoutLayer owner, int index) {
      super(0);
      this.action = index;
      this.layer = owner;
   }

   public final Object invoke() {
      if (this.action != 0) {
         LayoutLayer wrapped = this.layer.wrapped;
         if (wrapped != null) {
            wrapped.invalidateLayer();
         }

         return Unit.INSTANCE;
      } else {
         LayoutLayer owner = this.layer;
         LayerParams params = owner.layerParams;
         // getClass throws here when the layer parameters are unset.
         params.getClass();
         owner.updateLayer(params, owner.layerScope);
         return Unit.INSTANCE;
      }
   }
}
